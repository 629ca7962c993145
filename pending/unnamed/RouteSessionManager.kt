/*
 * Keeps one shared route value, cached in memory and persisted under storeName and valueKey.
 * observeValue drives the chain. getCachedValue fills the memory copy from the store,
 * fetchComponentValue is asked only when that is still empty, and saveValue writes a non-empty
 * result to both. navigate separately opens a route built from fixed strings, carrying
 * pendingPath, which callers must set first.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class RouteSessionManager private constructor() {

    val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    val initialized = AtomicBoolean(false)

    /**
     * navigate does nothing while this is empty.
     */
    var pendingPath: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // Loads the value from the component provider when nothing is cached yet, then hands the cached value over
    fun observeValue(callback: (String) -> Unit) {
        // If the provider returns null, saveValue skips the empty result and the callback gets an
        // empty string, so the next call asks the provider again.
        if (getCachedValue().isEmpty()) {
            val value = fetchComponentValue()
            saveValue(value)
        }
        callback(getCachedValue())
    }

    fun removeListener(callback: (String) -> Unit) {
        // Removal goes by equals, so the same lambda instance must be passed; an absent one is
        // ignored.
        listeners.remove(callback)
    }

    fun navigate() {
        if (pendingPath.isNotEmpty()) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pendingPath)
                .navigation()
        }
    }

    fun saveValue(value: String) {
        // Empty values are dropped so they never overwrite a stored one.
        if (value.isNotEmpty()) {
            cachedValue = value
            MmkvUtils.getMmkv(storeName).encode(valueKey, value)
        }
    }

    fun getCachedValue(): String {
        // An empty cache means a store read on every call until some value is saved.
        if (cachedValue.isEmpty()) {
            cachedValue = MmkvUtils.getMmkv(storeName).decodeString(valueKey, "") ?: ""
        }
        return cachedValue
    }

    private fun fetchComponentValue(): String {
        return ComponentManager.getInstance().getIRouterStart().getRouteValue() ?: ""
    }

    private var cachedValue: String = ""

    companion object {
        private object InstanceHolder {
            val INSTANCE = RouteSessionManager()
        }

        @JvmStatic
        val instance: RouteSessionManager = InstanceHolder.INSTANCE

        val storeName: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val valueKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
