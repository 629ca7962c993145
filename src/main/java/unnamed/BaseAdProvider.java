/*
 * Base for ad providers: it keeps the application context and a Volley request queue from
 * RequestQueueProvider, and subclasses supply the template key that getTemplateName also returns.
 * After release both fields are null, so cancelRequests then does nothing.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

public abstract class BaseAdProvider {
    public Context context;

    public RequestQueue requestQueue;

    public abstract String getTemplateKey();

    public String getTemplateName() {
        return getTemplateKey();
    }

    public BaseAdProvider(Context context) {
        this.context = context.getApplicationContext();
        requestQueue = RequestQueueProvider.getQueue(this.context);
    }

    public void release() {
        if (requestQueue != null) {
            requestQueue = null;
        }

        context = null;
    }

    public void cancelRequests(Object tag) {
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }
}
