/*
 * Builds an immersive video-feed widget through the DPSdk factory and wraps it in a session that
 * tracks the current page. loadDrawFeed creates the session first so that DrawFeedListener can
 * write each page change into pageIndex. The widget and its fragment are stored afterwards. The
 * session's nextPage and previousPage then move the widget one page from that index.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget

class DrawFeedLoader {

    /**
     * showRefresh and pageStyle feed enableRefresh and progressBarStyle; the remaining feed
     * options are fixed here.
     */
    fun loadDrawFeed(showRefresh: Boolean = true, pageStyle: Int = 2, fragmentParams: DrawListener): DrawFeedSession {
        val session = DrawFeedSession()
        val IDPWidget = DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain()
                .enableRefresh(showRefresh)
                .progressBarStyle(pageStyle)
                .drawContentType(1)
                .drawChannelType(1)
                .showGuide(false)
                .hideFollow(true)
                .hideChannelName(true)
                .hideClose(true, null)
                .listener(DrawFeedListener(fragmentParams, session))
                .adListener(DrawAdListener())
        )
        // The result is handled as nullable; if it is null, widget and fragment stay null and the
        // paging calls do nothing.
        session.widget = IDPWidget
        session.fragment = IDPWidget?.fragment
        return session
    }

    class DrawFeedSession : DrawListener.PageControl {

        var widget: IDPWidget? = null

        /**
         * This is -1 until the first onDPPageChange, so nextPage before any change requests page
         * 0.
         */
        var pageIndex = -1

        var fragment: Fragment? = null

        override fun nextPage() {
            try {
                widget?.setCurrentPage(pageIndex + 1)
            } catch (e: Exception) {
            }
        }

        override fun previousPage() {
            try {
                widget?.setCurrentPage(pageIndex - 1)
            } catch (e: Exception) {
            }
        }

        override fun resume() {
        }

        override fun pause() {
        }
    }

    /** 沉浸式视频流的事件：记下当前页，供会话翻页 */
    class DrawFeedListener(val listener: DrawListener, private val session: DrawFeedSession) : IDPDrawListener() {
        override fun onDPPageChange(position: Int) {
            session.pageIndex = position
        }
    }

    /** 视频流里广告的事件（用 SDK 的默认处理） */
    class DrawAdListener : IDPAdListener()
}
