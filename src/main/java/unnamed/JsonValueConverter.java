/*
 * Static helpers behind typed getters. The lenient to* conversions return null when a value cannot
 * be converted, requireFinite rejects NaN and infinities, and the bad*Exception methods build the
 * error messages.
 */
package unnamed;

import org.json.JSONException;

/**
 * JsonArray / JsonObject 取值时的类型转换与错误
 */
public class JsonValueConverter {

    /**
     * Returns its argument unchanged when finite, so it can wrap an expression inline.
     */
    public static double requireFinite(double d) throws JSONException {
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            throw new JSONException("Forbidden numeric value: " + d);
        }
        return d;
    }

    public static Boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof String) {
            String s = (String) value;
            // Case-insensitive, so "TRUE" gives true; any other string, such as "yes", gives null.
            if ("true".equalsIgnoreCase(s)) {
                return true;
            } else if ("false".equalsIgnoreCase(s)) {
                return false;
            }
        }
        return null;
    }

    public static Double toDouble(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof String) {
            try {
                // Double.valueOf accepts forms such as "1e3" and "NaN"; unparseable text falls
                // through to null.
                return Double.valueOf((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    public static Integer toInteger(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof Number) {
            // Other Number types narrow with intValue, e.g. Long 4294967297 gives 1 and Double 3.9
            // gives 3.
            return ((Number) value).intValue();
        } else if (value instanceof String) {
            try {
                // Strings parse as double and are then truncated, so "3.9" gives 3, and values
                // past the int range clamp to Integer.MAX_VALUE or MIN_VALUE.
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    public static Long toLong(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        } else if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof String) {
            try {
                // Same as toInteger but to long, e.g. "1e3" gives 1000L.
                return (long) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    /**
     * Non-strings go through String.valueOf, e.g. 5 gives "5"; only null maps to null.
     */
    public static String toStringValue(Object value) {
        if (value instanceof String) {
            return (String) value;
        } else if (value != null) {
            return String.valueOf(value);
        }
        return null;
    }

    /**
     * Never returns normally: every path throws, and the return type lets a caller write throw
     * badValueException(...).
     */
    public static JSONException badValueException(int index, Object actual, String requiredType) throws JSONException {
        if (actual == null) {
            throw new JSONException("Value at " + index + " is null.");
        }
        throw new JSONException("Value " + actual + " at " + index + " of type " + actual.getClass().getName()
                + " cannot be converted to " + requiredType);
    }

    public static JSONException badTypeException(Object actual, String requiredType) throws JSONException {
        if (actual == null) {
            throw new JSONException("Value is null.");
        }
        throw new JSONException("Value " + actual + " of type " + actual.getClass().getName()
                + " cannot be converted to " + requiredType);
    }
}
