/*
 * Holds drama metadata that fastjson maps to and from JSON through the @JSONField names. It also
 * offers a copy that starts again at episode 1, and a text form built from decoded fragments.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 剧集信息类，用于存储剧集相关数据
 */
public class DramaInfo {
    /**
     * Values used for status. The field starts at DISABLED, so JSON without a "status" key leaves
     * it at 0.
     */
    public static final int DISABLED = 0;
    public static final int ENABLED = 1;

    /**
     * Several JSON keys differ from the field names (total, current, desc, scriptAuthor,
     * csjDPDrama). Renaming a field leaves the JSON format unchanged, but editing a name attribute
     * changes it.
     */
    @JSONField(name = "id")
    public long dramaId;         // 剧集唯一标识

    @JSONField(name = "title")
    public String title;         // 剧集标题

    @JSONField(name = "coverImage")
    public String coverImage;    // 封面图片URL

    @JSONField(name = "status")
    public int status = DISABLED;

    @JSONField(name = "total")
    public int totalEpisodes;    // 总集数

    /**
     * Starts at 1 when the JSON carries no "current" key.
     */
    @JSONField(name = "current")
    public int currentEpisode = 1; // 当前选中集数

    @JSONField(name = "type")
    public String type;          // 类型

    @JSONField(name = "desc")
    public String description;   // 剧集简介

    @JSONField(name = "scriptName")
    public String scriptName;    // 剧集名称

    @JSONField(name = "scriptAuthor")
    public String author;        // 剧本作者

    /**
     * Typed as Object, so the copy helper shares this same reference rather than duplicating it.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDpDrama;      // 关联的短剧对象

    // 复制剧集信息，当前集数重置为1
    public static DramaInfo copy(DramaInfo source) {
        // A shallow field-by-field copy; a null source throws a NullPointerException on the first
        // field read.
        DramaInfo copy = new DramaInfo();
        copy.dramaId = source.dramaId;
        copy.title = source.title;
        copy.coverImage = source.coverImage;
        copy.status = source.status;
        copy.totalEpisodes = source.totalEpisodes;
        // The source's episode is ignored: a source at episode 5 still yields a copy at episode 1.
        copy.currentEpisode = 1;
        copy.type = source.type;
        copy.description = source.description;
        copy.scriptName = source.scriptName;
        copy.author = source.author;
        copy.csjDpDrama = source.csjDpDrama;
        return copy;
    }

    @Override
    public String toString() {
        // Covers every field except csjDpDrama, and puts a closing quote character after each
        // string field.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + dramaId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + status +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEpisode +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + type + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + description + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + author + '\'' +
                '}';
    }
}
