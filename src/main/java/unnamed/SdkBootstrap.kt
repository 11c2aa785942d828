/*
 * Setup has two steps. Builder.build writes the application and key into this object, so the last
 * build wins. start then reads the stored application and starts the SDK through the component
 * service, at most once per process.
 */
package unnamed

import android.app.Application
import com.syvetor.basis.componentprovider.ComponentManager

/**
 * Start-up of the drama module's content SDK: [Builder] sets the application and the SDK key, [start] starts
 * the SDK once.
 */
object SdkBootstrap {

    var application: Application? = null
        private set
    var key: String = ""
        private set
    private var started = false

    class Builder(private val application: Application) {
        private var key: String = ""

        fun setKey(key: String): Builder {
            this.key = key
            return this
        }

        fun build(): SdkBootstrap {
            SdkBootstrap.application = application
            SdkBootstrap.key = key
            return SdkBootstrap
        }
    }

    /**
     * Synchronized so two threads cannot both pass the started check.
     */
    @Synchronized
    fun start() {
        // Without a prior build this returns before setting started, so a later start after build
        // still works.
        val app = application ?: return
        if (started) return
        // Set before the SDK call, so a call that throws is not retried.
        started = true
        ComponentManager.getInstance().getThirdGGSdkService().initPangle(app)
    }
}
