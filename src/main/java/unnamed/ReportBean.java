/*
 * Plain holder with public fields only, so JSON serializers read them directly.
 */
package unnamed;

/**
 * SDK 上报的一条状态：标签、状态码与原因
 */
public class ReportBean {
    public String tag;
    public String code;
    public String message;
}
