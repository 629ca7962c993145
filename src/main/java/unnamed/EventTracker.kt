/*
 * Sends analytics events through AnalyticsHelper.trackEvent, each with a JSON payload from
 * buildEvent that holds a message, a numeric type and EventTracker3's enabled state. Launch, info
 * and error reports go out at most once, each gated by its own AtomicBoolean, while result, status
 * and total reports go out on every call. Event names and payload keys all come from
 * StringDecoder.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

object EventTracker {
    /**
     * Each of these flags starts false and is never reset, so a report guarded by one runs at most
     * once for the object's lifetime.
     */
    private val launchReported = AtomicBoolean(false)
    private val infoReported = AtomicBoolean(false)
    private val errorReported = AtomicBoolean(false)
    private val exposeReported = AtomicBoolean(false)

    fun reportLaunchOnce() {
        // compareAndSet lets exactly one caller through even when threads race, and every later
        // call does nothing.
        if (launchReported.compareAndSet(false, true)) {
            val param = buildEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), 1
            )
            AnalyticsHelper.trackEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                param
            )
        }
    }

    /**
     * The type 4 message is count, then a decoded text, then one of two decoded texts chosen by
     * result. For example, count 3 gives "3" followed by those two parts.
     */
    fun reportResult(count: Int, result: Boolean) {
        val param = buildEvent(
            (count.toString() + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )) + (if (result) StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) else StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )), 4
        )
        AnalyticsHelper.trackEvent(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            param
        )
    }

    // Builds the event payload: message, event type and the current enabled state.
    private fun buildEvent(message: String, type: Int): JSONObject {
        val param = JSONObject()
        try {
            param.put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), message
            )
            param.put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), type
            )
            // The enabled state is read each time an event is built, so it reflects the moment of
            // sending.
            param.put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), EventTracker3.isEnabled()
            )
        } catch (e: JSONException) {
            // A failed put is only logged, and the partly filled object is still returned and
            // sent.
            e.printStackTrace()
        }
        return param
    }

    fun reportErrorOnce(message: String) {
        // Only the first message is sent, and later errors are dropped even when their text
        // differs.
        if (errorReported.compareAndSet(false, true)) {
            val param = buildEvent(message, 3)
            AnalyticsHelper.trackEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                param
            )
        }
    }

    /**
     * The type 6 message is count, then a decoded text, then a, b and result written as true or
     * false and joined by underscores. For example, 2, true, false, true ends in
     * "true_false_true".
     */
    fun reportStatus(count: Int, a: Boolean, b: Boolean, result: Boolean) {
        val param = buildEvent(
            (count.toString() + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
                    + a + "_" + b + "_" + result, 6
        )
        AnalyticsHelper.trackEvent(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), param
        )
    }

    fun reportInfoOnce(message: String) {
        // This follows the same once-only rule as errors, with type 2.
        if (infoReported.compareAndSet(false, true)) {
            val param = buildEvent(message, 2)
            AnalyticsHelper.trackEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                param
            )
        }
    }

    /**
     * The type 5 message is a decoded text followed by count, and it is sent on every call.
     */
    fun reportTotal(count: Int) {
        val param = buildEvent(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + count, 5
        )
        AnalyticsHelper.trackEvent(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            param
        )
    }
}
