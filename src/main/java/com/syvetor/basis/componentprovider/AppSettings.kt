/*
 * Reads four SDK settings from the app's resources on every call, with no caching;
 * ComponentManager's configure uses all four to build AdConfig.
 */
package com.syvetor.basis.componentprovider

import android.content.Context
import com.syvetor.basis.R

/**
 * 启动时填入 AdConfig 的设置（res/values/infra_settings.xml）
 */
object AppSettings {
    fun getServerUrl(context: Context): String = context.getString(R.string.sdk_server_url)

    fun getEnvType(context: Context): Int = context.resources.getInteger(R.integer.sdk_env_type)

    fun getChannel(context: Context): String = context.getString(R.string.sdk_channel)

    fun isDebug(context: Context): Boolean = context.resources.getBoolean(R.bool.sdk_debug)
}
