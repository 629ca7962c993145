/*
 * Error response body whose two fields map to the JSON keys result_info and error_type.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ErrorResultInfo extends ResponseBase {
    @JSONField(name = "result_info")
    public String resultInfo;
    @JSONField(name = "error_type")
    public String errorType;
}
