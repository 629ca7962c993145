/*
 * Integer result codes for cancelled, failed and timed-out requests.
 */
package unnamed;

/**
 * 结果码
 */
public interface ResultCodes {

    int RESULT_CANCELLED = 10102;

    int RESULT_REQUEST_FAILED = 10103;

    int RESULT_TIMEOUT = 10129;
}
