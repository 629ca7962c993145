/*
 * A singleton that sends one Sensors Data event, mustang_ad, for three steps: shown as 1, exposed
 * as 2 and position as 3. Each call builds fresh properties from the step, the controller's simple
 * class name and the position key.
 */
package com.syvetor.basis.statistics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 测试设备上的广告展示追踪（神策）：展示、曝光、按位置记录三步
 */
class SensorsMustangAD private constructor() {

    companion object {
        private val instance = SensorsMustangAD()

        @JvmStatic
        fun getInstance(): SensorsMustangAD = instance
    }

    /** 广告已展示 */
    fun trackShown(adController: Any?) {
        track(1, adController, null)
    }

    /** 广告已曝光 */
    fun trackExposed(adController: Any?) {
        track(2, adController, null)
    }

    /** 按广告位记录 */
    fun trackPosition(adController: Any?, key: String?) {
        track(3, adController, key)
    }

    private fun track(step: Int, adController: Any?, key: String?) {
        val properties = JSONObject()
        properties.put("step", step)
        properties.put("controller", adController?.javaClass?.simpleName)
        // JSONObject.put with null removes the key, so shown and exposed events, which pass a null
        // key, carry no position property; a null controller likewise drops controller.
        properties.put("position", key)
        SensorsDataAPI.sharedInstance().track("mustang_ad", properties)
    }
}
