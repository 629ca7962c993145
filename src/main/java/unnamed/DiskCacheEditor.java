package unnamed;

/**
 * Listener of a disk-cache write (bytes copied so far, total); returning false stops the copy.
 */
public final class DiskCacheEditor {

    /**
     * Not instantiable. Only the nested Entry type is used.
     */
    private DiskCacheEditor() {
    }

    public interface Entry extends StreamUtils.ProgressCallback {
    }
}
