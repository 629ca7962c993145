// Stand-in for the push service's entry point (push SDK served by no registry): there is no push service on the
// device, so init starts nothing and reports success (code 0) to the listener.
package unnamed;

public final class Logger {
    private Logger() {
    }

    public static void init(InitListener listener) {
        listener.onInitResult(0, null);
    }
}
