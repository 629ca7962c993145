package unnamed;

/**
 * Listener notified on close.
 */
public interface CloseListener {
    void onClose();
}
