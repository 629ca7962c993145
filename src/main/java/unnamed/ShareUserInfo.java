/*
 * Eleven public string fields named only by position, each null until set. Keep the order when
 * adding fields, since position is the only thing that tells them apart.
 */
package unnamed;

/**
 * 第三方平台返回的用户资料（按平台字段顺序）
 */
public class ShareUserInfo {
    public String platformValue1;
    public String platformValue2;
    public String platformValue3;
    public String platformValue4;
    public String platformValue5;
    public String platformValue6;
    public String platformValue7;
    public String platformValue8;
    public String platformValue9;
    public String platformValue10;
    public String platformValue11;
}
