/*
 * Holds an ad status code, none (0), loaded (1) or failed (2), plus an optional value, passing
 * both to ValueHolder.
 */
package unnamed;

public class AdStatus extends ValueHolder<Object> {

    public static final int STATUS_NONE = 0;
    public static final int STATUS_LOADED = 1;
    public static final int STATUS_FAILED = 2;

    public AdStatus(int type) {
        super(type);
    }

    public AdStatus(int type, Object value) {
        super(type, value);
    }

}
