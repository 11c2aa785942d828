/*
 * A Kotlin function object that takes one Int and forwards it unchanged to the management's
 * onActiveVibrateResult.
 */
package unnamed

import com.syvetor.drama.notification.DramaNotificationManagement

/** Told the drama source type: hands it to the notification's onActiveVibrateResult. */
class NotificationEnabledCallback(private val management: DramaNotificationManagement) : (Int) -> Unit {
    override fun invoke(sourceType: Int) {
        management.onActiveVibrateResult(sourceType)
    }
}
