/*
 * Decides, once the fast config for a new user arrives, whether the ad already loaded in dramaA is
 * shown, and when. The ad's eCPM is compared with the config's minimum. The part of the
 * presenter's timeout window that is left sets the delay: the outcome is posted to the main thread
 * after that delay, or handled at once if the window has run out. showAdCallback hears true just
 * before the ad is shown, or false when it is skipped. presenter.startTime and timeoutMillis must
 * be set before invoke runs.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import unnamed.AdLoaderWrapper
import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * 新用户广告加载完毕
 */
class NewUserAdLoadedCallback(private val dramaA: AdLoaderWrapper,
                              private val presenter: DramaMainPresenter,
                              private val showAdCallback: ((Boolean) -> Unit)?,
                              private val activity: Activity) : (UserProfile.FastAdConfig?) -> Unit {
    //用户快速转变配置
    override
    /**
     * The config may be null. Each call runs or schedules exactly one of four outcomes.
     */
    fun invoke(fastAdConfig: UserProfile.FastAdConfig?) {
        // A missing config or minimum gives 0.0, so any ad whose eCPM is at least zero passes the
        // check below.
        val needEcpm = fastAdConfig?.firstAdMinEcpm ?: 0.0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val ecpmLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.adInfo.getEcpm() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + needEcpm
        // Used only to build showLog; timeDiff takes its own reading of the clock.
        val currentTimeMillis = System.currentTimeMillis()
        //时间差
        val timeDiff =
            presenter.timeoutMillis - (System.currentTimeMillis() - presenter.startTime)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val showLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                TimeUtils.millis2String(presenter.startTime) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                TimeUtils.millis2String(currentTimeMillis) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeDiff +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (dramaA.adInfo.getEcpm() >= needEcpm) {
            // A positive timeDiff means the window is still open. For example, timeoutMillis 5000
            // with 3200 ms elapsed gives 1800, so showing is posted 1800 ms later. Zero or
            // negative shows at once.
            if (timeDiff > 0L) {
                MainThreadExecutor.postDelayedOnce(
                    {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val showMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                dramaA.requestParams.getAdId()
                        // true is reported before show is called; a null callback still lets the
                        // ad show.
                        showAdCallback?.invoke(true)
                        dramaA.show(activity)
                    },
                    timeDiff
                )
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val showMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        dramaA.requestParams.getAdId()
                showAdCallback?.invoke(true)
                dramaA.show(activity) //直接展示
            }
        } else {
            // A failed eCPM check also waits out the rest of the window before reporting false, so
            // the timing matches a success.
            if (timeDiff > 0L) {
                MainThreadExecutor.postDelayedOnce(
                    {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        showAdCallback?.invoke(false)
                    },
                    timeDiff
                )
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                showAdCallback?.invoke(false)
            }

        }
    }

}
