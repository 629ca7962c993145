/*
 * Holds a preferences file name and key, decoded once on first companion access.
 */
package unnamed

class KeyConstants2 {
    companion object {
        val prefsFile: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val prefsKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
