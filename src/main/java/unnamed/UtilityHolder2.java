/*
 * A final class with no members that cannot be instantiated.
 */
package unnamed;

public final class UtilityHolder2 {

    private UtilityHolder2() {
        // NO INSTANCE
    }
}
