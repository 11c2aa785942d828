/*
 * A function object: invoking it with the loaded dramas forwards them, together with the boolean
 * listener, to the notification's remote views.
 */
package unnamed

import com.syvetor.drama.notification.DramaNotificationRemoteViews

/** Told the drama list: the notification shows its first drama. */
class DramaListCallback(
    private val remoteViews: DramaNotificationRemoteViews,
    private val callback: BooleanListener<Boolean>
) : (List<DramaItem>) -> Unit {
    override fun invoke(dramaList: List<DramaItem>) {
        remoteViews.onDramaList(callback, dramaList)
    }
}
