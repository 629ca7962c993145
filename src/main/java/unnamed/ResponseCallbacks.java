package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley's reply listeners under the names the SDK's requests call them by: a request hands them to
 * Volley as they are, and Volley's onResponse/onErrorResponse reach onSuccess/onError. The reply
 * itself (parseNetworkResponse) is Volley's own {@link Response}.
 */
public final class ResponseCallbacks {

    private ResponseCallbacks() {
    }

    /**
     * Implement onSuccess only, because the default onResponse forwards Volley's call to it.
     */
    public interface SuccessListener<T> extends Response.Listener<T> {
        void onSuccess(T response);

        @Override
        default void onResponse(T response) {
            onSuccess(response);
        }
    }

    /**
     * Implement onError only, because Volley's onErrorResponse forwards to it.
     */
    public interface ErrorListener extends Response.ErrorListener {
        void onError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }
}
