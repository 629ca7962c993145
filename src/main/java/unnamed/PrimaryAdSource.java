package unnamed;

/** The primary source an {@link AdSourcePair} event carries (nothing reads members of it). */
public class PrimaryAdSource {
}
