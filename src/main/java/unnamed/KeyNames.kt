/*
 * Five string constants, each decoded once by StringDecoder when the object is first accessed;
 * @JvmField lets Java read them as static fields without getters.
 */
package unnamed

object KeyNames {
    @JvmField
    val keyFirst: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val keySecond: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val keyThird: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val keyFourth: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val keyFifth: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
}
