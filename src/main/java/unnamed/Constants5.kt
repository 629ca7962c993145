/*
 * Groups three store name and key strings, each decoded once when the companion object is first
 * accessed.
 */
package unnamed

class Constants5 {
    companion object {
        val storeName: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val storeKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val storeExtra: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
