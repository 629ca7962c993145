/*
 * Stores one shared nullable flag; observeFlag calls the callback once, at call time, and only
 * when the flag is non-null.
 */
package unnamed

/**
 * 简单的可空 Boolean 观察容器。
 */
object NullableBooleanHolder {
    private var storedFlag: Boolean? = null

    fun observeFlag(callback: (Boolean) -> Unit) {
        storedFlag?.let(callback)
    }

    fun setStoredFlag(flag: Boolean?) {
        storedFlag = flag
    }

    fun getStoredFlag(): Boolean? = storedFlag
}
