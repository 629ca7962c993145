/*
 * Maps null to an empty string; any other string is returned as is.
 */
package unnamed;

/**
 * 空字符串保护
 */
public class NullSafeStrings {
    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
