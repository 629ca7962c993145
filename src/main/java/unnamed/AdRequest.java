/*
 * Data object whose isMatch, owner and testName fields are mapped to same-named JSON keys by
 * fastjson; id, type, name and value carry no annotation.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdRequest {
    @JSONField(name = "isMatch")
    public int isMatch;
    @JSONField(name = "owner")
    public String owner;
    @JSONField(name = "testName")
    public String testName;
    /** 补发请求：去重键为 type + id，发送 name/type/value */
    public String id;
    public String type;
    public String name;
    public String value;

    @Override
    public String toString() {
        // Only isMatch, owner and testName appear in the string form.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + isMatch +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + owner + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + testName + '\'' +
                '}';
    }
}
