/*
 * Pushes exam item state into a WebView by serializing the item with fastjson into a JSONObject
 * with extra fields, wrapping the JSON text between a decoded prefix and ")" and loading the
 * result as a URL. The singleton keeps two pieces of shared state: sendGroupState updates the last
 * group and its change time, and notifyWebView only reads that time to report elapsed
 * milliseconds. So the duration field appears only after sendGroupState has seen a group change.
 */
package unnamed

import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.bean.ExamGroupDto
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.json.JSONException

object WebViewBridge {

    /**
     * Epoch millis of the latest group change seen by sendGroupState; it stays zero until the
     * first change.
     */
    private var lastChangeTime: Long = 0
    /**
     * Last non-empty playUrl passed to sendGroupState, compared on each call to detect a switch of
     * group.
     */
    private var lastGroupName: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private fun dispatchLog(name: String, json: JSONObject) {
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + name + JsonUtils.formatJson(json.toJSONString())
    }

    fun sendGroupState(
        view: WebView?,
        examItem: ExamGroupDto.ExamItem?,
        flag: Boolean
    ) {
        // A null view or item returns before any shared state is touched, so the timestamp and
        // stored group stay unchanged.
        if (view == null || examItem == null) {
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // A null playUrl becomes the empty string, which counts as a change against any non-empty
        // stored group.
        val group = examItem.playUrl ?: ""
        val changed = group != lastGroupName
        if (changed) {
            lastChangeTime = System.currentTimeMillis()
        }

        try {
            val item = JSON.toJSON(examItem)

            val json = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), item)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), flag)
                // True when the group matches the previous call, telling the page this is a repeat
                // of the same group.
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), !changed)
            }

            val url =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + json.toString() + ")"

            view.loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(view, url)

            dispatchLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Runs even after a caught JSONException. Empty groups never replace the stored one: for
        // playUrl "a", then null, then "a", the second call counts as a change and resets the
        // timestamp, while the third matches "a" again.
        if (group.isNotEmpty()) {
            lastGroupName = group
        }
    }

    /**
     * Sends the item with its index, position and four flags, flag3 defaulting to false; it reads
     * the shared timestamp but never changes it or the stored group.
     */
    fun notifyWebView(
        view: WebView?,
        examItem: ExamGroupDto.ExamItem?,
        index: Int,
        position: Int,
        flag: Boolean,
        flag1: Boolean,
        flag2: Boolean,
        flag3: Boolean = false
    ) {
        if (view == null || examItem == null) {
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        try {
            val item = JSON.toJSON(examItem)

            val json = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), item)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), position)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), flag)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), flag1)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), flag2)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), flag3)
                // Adds elapsed time only once a change was recorded: a change at 10,000 ms and
                // this call at 12,500 ms yields 2,500.
                if (lastChangeTime > 0L) {
                    val duration = System.currentTimeMillis() - lastChangeTime
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), duration)
                }
            }

            // Same construction as in sendGroupState: decoded prefix, JSON text, closing
            // parenthesis.
            val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + json.toString() + ")"

            // The same URL is handed both to the WebView and to the analytics helper.
            view.loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(view, url)

            dispatchLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
