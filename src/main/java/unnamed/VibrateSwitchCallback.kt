/*
 * As an (Int) -> Unit it can be passed wherever such a lambda is expected; invoke forwards the int
 * unchanged.
 */
package unnamed

import com.syvetor.drama.notification.DramaNotificationManagement

/** Told the drama source type: hands it to the notification's onVibrateResult. */
class VibrateSwitchCallback(private val management: DramaNotificationManagement) : (Int) -> Unit {
    override fun invoke(sourceType: Int) {
        management.onVibrateResult(sourceType)
    }
}
