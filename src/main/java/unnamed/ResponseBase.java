package unnamed;

/**
 * Base of the server's JSON reply beans (ErrorInfo, ErrorResultInfo).
 */
public class ResponseBase {
}
