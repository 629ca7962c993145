/*
 * Exposes one StringDecoder constant, built at class initialization, as a Java static field.
 */
package unnamed

class ValueKeys {
    companion object {
        @JvmField
        val key = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
