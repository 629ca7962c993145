/*
 * A singleton that wraps one int as {"value": n} and sends it through EventTracker2, passing the
 * two Kotlin lambdas on as its success and error callbacks.
 */
package com.syvetor.basis.statistics

import com.android.volley.VolleyError
import org.json.JSONObject
import unnamed.EventTracker2

/**
 * 统计数值上报到 SDK 后台（经 EventTracker2 发送，带结果回调）
 */
class StatisticNetModel private constructor() {

    companion object {
        private val instance = StatisticNetModel()

        @JvmStatic
        fun getInstance(): StatisticNetModel = instance
    }

    fun reportValue(value: Int, success: (JSONObject) -> Unit, error: (VolleyError) -> Unit) {
        val json = JSONObject()
        json.put("value", value)
        EventTracker2.getInstance().trackWithCallbacks(json, { success(it) }, { error(it) })
    }
}
