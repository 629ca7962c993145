package unnamed;

/**
 * Flags that EventReporter3 looks up by reflection; no flag field is declared.
 */
public class FeatureFlags {

    public static class Flags {
    }
}
