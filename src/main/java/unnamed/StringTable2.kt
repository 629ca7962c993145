/*
 * Holds four strings, each decoded once on first access to the object and exposed to Java as a
 * static field through @JvmField.
 */
package unnamed

object StringTable2 {
    @JvmField val textA: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val textB: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val textC: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField val textD: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
