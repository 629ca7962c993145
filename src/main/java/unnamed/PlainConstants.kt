/*
 * Exposes one decoded string as a static field, computed when the companion initializes.
 */
package unnamed

class PlainConstants {
    companion object {
        @JvmField val constantText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
