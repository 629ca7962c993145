/*
 * Maps a primitive long to an int without boxing either value.
 */
package unnamed;

public interface LongToIntFunction {
    int apply(long value);
}
