/*
 * Connects a drama screen to the data and playback layers and reports every result through the
 * mutable listener property, so callbacks reach whichever listener is set when they fire.
 * requestDramaDetail fetches detail through DataCenter and forwards it. createDramaDetail first
 * fetches the drama config to pick a bottom margin, then asks the third-party drama service to
 * build the detail widget, which comes back through the listener. The three margins are converted
 * from pixel dimension resources to dp once, at construction, and destroy, pause and resume do
 * nothing.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DimenUtil
import unnamed.DramaDetailListener2
import unnamed.DramaItem
import unnamed.FileLogWriter
import unnamed.Presenter
import unnamed.lll11li

class CSJDramaPlayPresenter(listener: DramaDetailListener2?) : Presenter {

    private val smallMargin = SizeUtils.px2dp(DimenUtil.getDimension(R.dimen.gz_dp_10).toFloat())

    private val mediumMargin = SizeUtils.px2dp(DimenUtil.getDimension(R.dimen.gz_dp_20).toFloat())

    private val largeMargin = SizeUtils.px2dp(DimenUtil.getDimension(R.dimen.gz_dp_62).toFloat())

    var listener : DramaDetailListener2? = listener


    fun requestDramaDetail(dramaId : String) {
        DataCenter.getInstance().requestDramaDetail(dramaId) {
            FileLogWriter.log(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))
            // The message ends with whether the listener is null, since a null listener silently
            // drops the result on the next line.
            FileLogWriter.log(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + (listener == null))
            listener?.requestDramaDetailResult(it)
        }
    }

    fun createDramaDetail(context: Context,dramaItem : DramaItem) {
        DataCenter.getInstance().requestDramaConfig { flag, code ->
            var useMargin = mediumMargin

            // Only a successful config (flag true) whose code is 2 picks the larger margin; any
            // other code or a failed request keeps the medium one.
            if (flag && code == 2) {
                useMargin = largeMargin
            }

            ComponentManager.getThirdGGSdkService().getDramaService().createDramaDetailWidget(
                context,
                dramaItem.gzDrama,
                smallMargin,
                useMargin,
                null,
                listener?.requestDramaDetailOnIGZDPDramaListener(dramaItem),
                {
                    listener?.requestDramaDetailResultDpWidget(it)
                }
            )
        }
    }

    override fun destroy() {}

    override fun pause() {}

    override fun resume() {}

}
