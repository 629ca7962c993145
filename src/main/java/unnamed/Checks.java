/*
 * Null checks that throw a bare NullPointerException and otherwise return the argument;
 * checkNotNull just delegates to requireNonNull.
 */
package unnamed;

/**
 * Argument checks.
 */
public final class Checks {

    private Checks() {
    }

    public static <T> T requireNonNull(T obj) {
        if (obj == null) throw new NullPointerException();
        return obj;
    }

    public static <T> T checkNotNull(T obj) {
        return requireNonNull(obj);
    }
}
