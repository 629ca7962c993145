/*
 * Holds one string, decoded once when the object first initializes.
 */
package unnamed

object ConstantHolder {
    /**
     * Java callers read this as a plain static field, without a getter.
     */
    @JvmField
    val decodedText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
