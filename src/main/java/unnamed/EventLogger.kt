/*
 * Builds JSON events and sends them through SensorsTracker.trackEvent, each carrying a value
 * string, a numeric code from 1 to 6 and the EventTracker.isFeatureEnabled flag. Start, warning
 * and error reports go out at most once per process, while progress, result and state reports go
 * out on every call. All of these paths share buildEvent.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

object EventLogger {
    /**
     * Each flag moves from false to true only once, so only the first caller sends, even across
     * threads; nothing resets them.
     */
    private val startReported = AtomicBoolean(false)
    private val warningReported = AtomicBoolean(false)
    private val errorReported = AtomicBoolean(false)
    private val eventSent = AtomicBoolean(false)

    private fun buildEvent(value: String, result: Int): JSONObject {
        val event = JSONObject()
        try {
            event.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            event.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), result)
            event.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), EventTracker.isFeatureEnabled())
        } catch (e: JSONException) {
            // A failed put is only printed, and the partly filled event is still returned and
            // sent.
            e.printStackTrace()
        }
        return event
    }

    fun reportError(value: String) {
        if (errorReported.compareAndSet(false, true)) {
            val event = buildEvent(value, 2)
            SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
        }
    }

    fun reportWarning(value: String) {
        if (warningReported.compareAndSet(false, true)) {
            val event = buildEvent(value, 3)
            SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
        }
    }

    fun reportStart() {
        if (startReported.compareAndSet(false, true)) {
            val event = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
        }
    }

    fun reportProgress(progress: Int) {
        // Progress 40 yields the decoded prefix followed by 40, sent with code 5.
        val event = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + progress, 5)
        SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }

    fun reportResult(percentage: Int, success: Boolean) {
        // The percentage, a decoded separator, then one of two decoded strings chosen by success;
        // sent with code 4.
        val value = "$percentage" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            if (success) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val event = buildEvent(value, 4)
        SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }

    fun reportState(message: Int, isStable: Boolean, hasData: Boolean, isCharging: Boolean) {
        // For 7, true, false, true this gives 7, a decoded separator, then true_false_true.
        val sb = StringBuilder()
        sb.append(message)
        sb.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        sb.append(isStable)
        sb.append("_")
        sb.append(hasData)
        sb.append("_")
        sb.append(isCharging)
        
        val event = buildEvent(sb.toString(), 6)
        SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }
}
