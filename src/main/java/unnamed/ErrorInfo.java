/*
 * Response model that fastjson fills from the error_type, error_src and result_info JSON keys, on
 * top of ResponseBase.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ErrorInfo extends ResponseBase {
    @JSONField(name = "error_type")
    public String errorType;

    @JSONField(name = "error_src")
    public String errorSrc;

    @JSONField(name = "result_info")
    public String resultInfo;
}
