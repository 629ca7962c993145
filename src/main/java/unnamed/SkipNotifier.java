package unnamed;

/** Skip notices; its Listener is handed to {@link AdListener#onSkip} (nothing calls members of it). */
public class SkipNotifier {

    /**
     * Listener declares no methods and only serves as a type.
     */
    public interface Listener {
    }
}
