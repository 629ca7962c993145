/*
 * Declares a constant holder that has no members and cannot be instantiated.
 */
package unnamed;

public final class AdConstants {
    private AdConstants() {}
}
