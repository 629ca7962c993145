package unnamed;

/**
 * Names a cache file after its URL (by default the URL's hash code).
 */
public interface FileNameGenerator {

    default String generate(String url) {
        // hashCode can be negative, so names may start with a minus sign. A null url throws.
        return String.valueOf(url.hashCode());
    }
}
