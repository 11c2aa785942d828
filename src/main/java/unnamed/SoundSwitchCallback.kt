/*
 * Adapts the notification manager to a Kotlin (Int) -> Unit, so it can be passed where a lambda is
 * expected.
 */
package unnamed

import com.syvetor.drama.notification.DramaNotificationManagement

/** Told the drama source type: hands it to the notification's onSoundResult. */
class SoundSwitchCallback(private val management: DramaNotificationManagement) : (Int) -> Unit {
    override fun invoke(sourceType: Int) {
        management.onSoundResult(sourceType)
    }
}
