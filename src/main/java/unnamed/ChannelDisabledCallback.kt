/*
 * Stateless singleton function: each call forwards its source type straight to the notification
 * manager's cancel method.
 */
package unnamed

import com.syvetor.drama.notification.DramaNotificationManagement

/** Told the drama source type after the notification was closed: cancels the notification. */
object ChannelDisabledCallback : (Int) -> Unit {
    override fun invoke(sourceType: Int) {
        DramaNotificationManagement.cancelNotificationOnResult(sourceType)
    }
}
