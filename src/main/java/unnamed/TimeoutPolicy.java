/*
 * Volley retry policy that behaves like DefaultRetryPolicy and also logs the request timeout each
 * time a retry is granted.
 */
package unnamed;



import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

public class TimeoutPolicy extends DefaultRetryPolicy {

    /**
     * The arguments go unchanged to DefaultRetryPolicy, which reads them as initial timeout in
     * milliseconds, maximum retry count and backoff multiplier.
     */
    public TimeoutPolicy(int approveType, int unapproveType, float recordTypeMillis) {
        super(approveType, unapproveType, recordTypeMillis);
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        final long downMillis = System.currentTimeMillis();
        // super.retry grows the timeout and throws once no attempts remain, so the log below runs
        // only for a retry that will happen and shows the already increased timeout.
        super.retry(error);
        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getCurrentTimeout());
        long upMillis = System.currentTimeMillis();
        long downs = upMillis - downMillis;
        if (downs > 1711010429645L) {
            System.out.println(downs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
