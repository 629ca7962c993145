/*
 * One companion constant decoded at class initialization; without @JvmField, Java reads it through
 * a Companion getter.
 */
package unnamed

class SdkConstants2 {
    companion object {
        val defaultTag = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
