/*
 * Status type whose constructors pass an optional code and message to ValueHolder; SUCCESS is 0.
 */
package unnamed;

public class StatusCode extends ValueHolder {

    public static final int SUCCESS = 0;

    public StatusCode() {
        super();
    }

    public StatusCode(int code) {
        super(code);
    }

    public StatusCode(int code, String msg) {
        super(code, msg);
    }
}
