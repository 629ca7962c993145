/*
 * Groups integer constants for ad status values and ad result codes.
 */
package unnamed;

public interface AdStatusCodes {

    int STATUS_FAILED = 5;
    int STATUS_CLOSED = 7;
    int STATUS_SHOWN = 6;

    int CODE_EXPIRED = 10;
    int CODE_SHOW_ERROR = 10029;
    int CODE_TIMEOUT = 10030;
}
