package unnamed;

import com.android.volley.Request;

import java.util.List;

/**
 * Utility class for cancelling Volley requests safely.
 */
public class RequestCanceller {

    private final Request request;  // Reference to the Volley request to manage

    public RequestCanceller(Request request) {
        this.request = request;
    }

    /**
     * Cancels all requests in the provided list, handling any exceptions silently.
     */
    public static void cancelAll(List<RequestCanceller> requests) {
        for (RequestCanceller canceller : requests) {
            cancelSafely(canceller);
        }
    }

    /**
     * Safely cancels a RequestCanceller instance, catching and printing any exceptions.
     */
    public static void cancelSafely(RequestCanceller canceller) {
        if (canceller != null) {
            try {
                canceller.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps a Volley Request into a RequestCanceller instance.
     */
    public static RequestCanceller wrap(Request request) {
        return new RequestCanceller(request);
    }

    /**
     * Cancels the request if it's not null.
     */
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }
}
