/*
 * ValueHolder for an Integer mode, with MODE_RIGHT as 1 and MODE_LEFT as 2.
 */
package unnamed;

public class IntModeHolder extends ValueHolder<Integer>{
    public static final int MODE_RIGHT = 1;
    public static final int MODE_LEFT = MODE_RIGHT + 1;


    public IntModeHolder(int value) {
        super(value);
    }
}
