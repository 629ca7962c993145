package unnamed;

/** One hook per ad event; each hook answers through the callback it is given ({@link NoOpAdListener}). */
public abstract class AdListener {

    /**
     * Each hook answers only through its callback, so it must call it when done.
     */
    public abstract void onClose(Callback callback);

    public abstract void onLoad(String uniqueId, LoadCallback callback);

    public abstract void onError(String uniqueId, Callback callback);

    /**
     * Skip gets the SkipNotifier listener besides the completion callback.
     */
    public abstract void onSkip(String uniqueId, SkipNotifier.Listener skip, Callback callback);

    public abstract void onCancel(String uniqueId, boolean c, Callback callback);

    public abstract void onShow(Callback callback);

    public interface Callback {
        void done();
    }

    public interface LoadCallback {
        void onResult(Object result);
    }
}
