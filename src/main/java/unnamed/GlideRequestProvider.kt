/*
 * Returns a Glide RequestManager for a Context. Requests from an Activity follow the application
 * lifecycle, so they are not stopped when that Activity stops or is destroyed.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object GlideRequestProvider {
    // Activities load through the application's request manager
    fun getRequestManager(context: Context): RequestManager {
        return if (context is Activity) {
            Glide.with(context.application)
        } else {
            Glide.with(context)
        }
    }
}
