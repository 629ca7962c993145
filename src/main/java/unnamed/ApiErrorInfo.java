/*
 * Holds an error code and message taken from a network error, with getters and setters to read or
 * change them later. fromVolleyError is the way in from Volley: it keeps the code and message only
 * for a YGServerError and gives any other error a fixed placeholder.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;

public class ApiErrorInfo {
    private String message;
    private int errorCode;

    public ApiErrorInfo(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * Only a YGServerError carries a server code. Any other VolleyError becomes code -1 with an
     * empty message, and so does null, because instanceof is false for null. So -1 marks an error
     * that did not come from the server error type.
     */
    public static ApiErrorInfo fromVolleyError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        ApiErrorInfo apiErrorInfo = null;
        if (error instanceof YGServerError) {
            apiErrorInfo = new ApiErrorInfo(((YGServerError) error).getErrorCode(), error.getMessage());
        } else {
            apiErrorInfo = new ApiErrorInfo(-1, "");
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429292L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apiErrorInfo;
    }

    public String getMessage() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.message;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429292L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the code set by the constructor or by setErrorCode, which is -1 for any non-server
     * error built by fromVolleyError.
     */
    public int getErrorCode2() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.errorCode;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429292L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void setMessage(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.message = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429292L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setErrorCode(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        this.errorCode = i;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429292L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
