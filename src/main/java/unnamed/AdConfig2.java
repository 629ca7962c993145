/*
 * Global mutable switches for test and debug mode, both false by default.
 */
package unnamed;

public class AdConfig2 {
    public static boolean testMode;
    public static boolean debugMode;
}
