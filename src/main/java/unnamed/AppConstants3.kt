/*
 * Groups constant values into nested classes: two integer status codes and a set of strings, each
 * produced by StringDecoder.decode from two byte arrays. Each string field is computed once, when
 * its companion object is initialized, and is never reassigned. The classes keep no mutable state.
 * Their only dependency in the document is StringDecoder.
 */
package unnamed

class AppConstants3 {
    /**
     * These are const val compile-time constants, so they are copied into each caller. A changed
     * value only takes effect in code that is recompiled against it.
     */
    class StatusCodes {
        companion object {
            const val STATUS_ONE     = 1
            const val STATUS_TWO     = 2
        }
    }

    class StringKeys {
        companion object {
            /**
             * The fields initialize in declaration order during StringKeys' static initialization.
             * An exception thrown by StringDecoder.decode in any of them makes the whole class
             * fail to initialize, and then none of its fields can be read.
             */
            @JvmField val encodedText00: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText01: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText02: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText03: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText04: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText05: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText06: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText07: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText08: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText09: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText10: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText11: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText12: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText13: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText14: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText15: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText16: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText17: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText18: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText19: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText20: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText21: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText22: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText23: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText24: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText25: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText26: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText27: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText28: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText29: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField val encodedText30: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * This initializes separately from the nested classes. Loading StringKeys does not compute
     * label, and reading label does not compute the StringKeys fields.
     */
    companion object {
        @JvmField val label: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
