/*
 * Holds either a primary or a secondary entry, depending on which constructor built it; the other
 * field stays null unless assigned later.
 */
package unnamed;

public class ValueHolder2 {

    public PrimaryEntry primary;

    public SecondaryEntry secondary;

    public ValueHolder2(PrimaryEntry olFlags) {
        this.primary = olFlags;
    }

    public ValueHolder2(SecondaryEntry newFlags) {
        this.secondary = newFlags;
    }
}
