package unnamed;

/** The fallback source an {@link AdSourcePair} event carries (nothing reads members of it). */
public class FallbackAdSource {
}
