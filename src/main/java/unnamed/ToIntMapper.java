package unnamed;

/**
 * Maps a T to an int.
 */
public interface ToIntMapper<T> {
    /**
     * Returns a primitive int, so no Integer is boxed per call.
     */
    int applyAsInt(T value);
}
