/*
 * Holds thirteen on/off view states in one mutable value object, with a bulk switch that turns on
 * a fixed subset and a hand-built text form that prints every flag.
 */
package unnamed

/**
 * Each property is a var, so one instance is changed in place; the generated equals, hashCode and
 * copy still cover all thirteen flags.
 */
data class ViewStateFlags(
    var showAnswer: Boolean = false,
    var enabled: Boolean = false,
    var visible: Boolean = false,
    var selected: Boolean = false,
    var collapsed: Boolean = false,
    var locked: Boolean = false,
    var expanded: Boolean = false,
    var highlighted: Boolean = false,
    var flagged: Boolean = false,
    var marked: Boolean = false,
    var hidden: Boolean = false,
    var checked: Boolean = false,
    var dirty: Boolean = false
) {
    /**
     * Sets only four flags to true and leaves the other nine as they are; nothing here ever resets
     * a flag to false.
     */
    fun activateAll() {
        showAnswer = true
        collapsed = true
        locked = true
        expanded = true
    }

    override fun toString(): String {
        // Builds the text by alternating a decoded segment with each flag's value in declaration
        // order, ending with a closing parenthesis.
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + showAnswer +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + enabled +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + visible +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + selected +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + collapsed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + locked +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + expanded +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + highlighted +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + flagged +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + marked +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + hidden +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + checked +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dirty + ")"
    }
}
