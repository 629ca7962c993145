package unnamed;

/**
 *  更新信息
 */
public class UpdateInfo {
    // app ID
    public String appId;
    // 包名
    public String packageName;
    // 版本号
    public String versionName;
    // 下载地址
    public String downloadUrl;
    // 描述
    public String description;
    // apk MD5
    public String md5;
    // apk 文件名
    public String fileName;
    // apk 文件路径
    public String filePath;
}
