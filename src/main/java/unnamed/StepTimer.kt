/*
 * Measures the time between successive logStep calls, numbering each step after the first.
 */
package unnamed

object StepTimer {
    private var stepCount = 1
    private var lastTimestamp: Long = 0

    val logTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun logStep(title: String) {
        val currentTime = System.currentTimeMillis()
        // Zero marks the first call, which only records the start time; e.g. calls at 1000 and
        // 1250 ms give step 2 with 250 ms elapsed.
        if (lastTimestamp == 0L) {
            lastTimestamp = currentTime
            title + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            stepCount++
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + stepCount + "," + title + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (currentTime - lastTimestamp)
        }
        lastTimestamp = currentTime
    }
}
