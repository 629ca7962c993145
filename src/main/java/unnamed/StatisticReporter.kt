/*
 * Passes a value to StatisticNetModel only when it exceeds the last successfully reported value.
 * Each successful report becomes the new threshold, held in memory and in the default MMKV store
 * under thresholdKey. A failed report leaves the threshold unchanged, so the same value can be
 * sent again.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object StatisticReporter {
    const val CODE_UNKNOWN  = -1
    const val CODE_ERROR    = -2
    const val CODE_DISABLED = -3
    const val CODE_LIMIT    = -4

    @JvmField val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val thresholdKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * -5 means the threshold has not been loaded yet. It is also the fallback when MMKV has no
     * entry or no default instance, and in that case the store is read again on each call.
     */
    private var cachedThreshold = -5

    fun report(originTb: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + originTb + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadThreshold()
        // Equal values are skipped as well. With a threshold of 10, report(10) returns here, while
        // report(12) goes on to reportValue.
        if (originTb <= loadThreshold()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // Only exceptions thrown while calling reportValue are caught. They are not rethrown, and
        // the threshold stays as it was.
        try {
            StatisticNetModel.getInstance().reportValue(
                originTb,
                { jsonObject -> onReportSuccess(originTb, jsonObject) },
                { error -> onReportError(originTb, error) }
            )
        } catch (e: Exception) {
            e.stackTrace
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e
        }
    }

    private fun onReportSuccess(originTb: Int, it: JSONObject) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + originTb
        saveThreshold(originTb)
    }

    private fun onReportError(originTb: Int, it: VolleyError) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + originTb
    }

    private fun saveThreshold(originTb: Int) {
        // Memory is updated first, so later calls in this process see the new threshold even when
        // defaultMMKV() returns null and nothing is persisted.
        cachedThreshold = originTb
        MMKV.defaultMMKV()?.putInt(thresholdKey, originTb)
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + originTb
    }

    private fun loadThreshold(): Int {
        if (cachedThreshold == -5) {
            cachedThreshold = MMKV.defaultMMKV()?.getInt(thresholdKey, -5) ?: -5
        }
        return cachedThreshold
    }
}
