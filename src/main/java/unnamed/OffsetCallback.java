package unnamed;

/**
 * Callback that EmptyOffsetCallback implements empty; the files name no member of it.
 */
public interface OffsetCallback {
}
