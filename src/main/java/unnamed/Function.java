package unnamed;

/**
 * Maps a T to an R.
 */
public interface Function<T, R> {
    R apply(T value);
}
