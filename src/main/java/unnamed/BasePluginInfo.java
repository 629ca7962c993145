/*
 * Holds an ad plugin's online download URL, local path and download state, where the state is
 * meant to take one of the Status codes below.
 */
package unnamed;

/**
 * 广告    基础插件信息
 *
 */
public class BasePluginInfo extends BaseAdInfo {
    /**
     * 在线插件下载地址
     */
    public String url;
    /**
     * 本地路径
     */
    public String path;
    /**
     * 插件状态
     */
    public int state;

    /**
     * These are plain int constants, so nothing checks state against them; a new object starts
     * with state 0, which equals NONE.
     */
    public interface Status {

        /**
         * 下载前，默认值
         */
        int NONE = 0;
        /**
         * 下载中
         */
        int LOADING = 1;
        /**
         * 下载成功
         */
        int SUCCESS = 2;
        /**
         * 下载失败
         */
        int FAILED = 3;
    }
}
