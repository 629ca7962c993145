/*
 * Holds the data of one available update: whether it is forced or ignored, its download URL,
 * version code and name, title, content text and an md5 value. The getters and setters read and
 * write each field directly, with no checks. Strings stay null and versionCode stays 0 until they
 * are set. toString prints most fields but leaves out updateTitle and md5.
 */
package unnamed;

public class UpdateInfo2 {

    private boolean forced;

    private String updateUrl;

    private int versionCode;

    private String updateContent;

    private String updateTitle;

    private String versionName;

    /**
     * Only stored and returned by this class; nothing here acts on the flag.
     */
    private boolean ignore;

    /**
     * Kept exactly as given; nothing in this class compares it with downloaded data.
     */
    private String md5;


    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public boolean isIgnore() {
        return ignore;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForced() {
        return forced;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public String toString() {
        // Because updateTitle and md5 are left out, two instances that differ only in those fields
        // print the same text.
        return "Update{" +
                ", forced=" + forced +
                ", updateContent='" + updateContent + '\'' +
                ", updateUrl='" + updateUrl + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", ignore=" + ignore +
                '}';
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
