/*
 * Measures the time between successive logStep calls and numbers the steps. The first call only
 * records the time; each later call increments the step and computes the gap in milliseconds since
 * the previous call.
 */
package unnamed

object TimingLogger {

    @JvmField
    val logTag = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())

    private var stepCounter = 1

    private var lastTimeMillis: Long = 0

    fun logStep(message: String) {
        val currentTimeMillis = System.currentTimeMillis()
        if (lastTimeMillis == 0L) {
            lastTimeMillis = currentTimeMillis
            message.plus(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))
        } else {
            stepCounter++
            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()).plus(stepCounter).plus(",").plus(message)
                .plus(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())).plus(currentTimeMillis - lastTimeMillis)
        }
        lastTimeMillis = currentTimeMillis
    }
}
