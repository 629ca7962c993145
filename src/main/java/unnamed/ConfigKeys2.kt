/*
 * Holds two companion constants, each built once by StringDecoder when the class initializes;
 * @JvmField exposes them to Java as static fields.
 */
package unnamed

class ConfigKeys2 {
    companion object {
        @JvmField
        val primaryKey = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val secondaryKey = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
