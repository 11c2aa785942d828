/*
 * Hosts a drama feed widget built by the drama component provider inside this routed fragment's
 * layout. Once the view exists, the provider is asked for the widget, passing a listener whose
 * only real work is to supply an empty container view. The provider returns a fragment through a
 * callback. That fragment is stored and placed into the container as a child fragment.
 * onVideoResume and onVideoPause then pass visibility changes to it, and they do nothing until
 * that callback has run.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import unnamed.DrawListener

@Route(path = "/Drama/CSJVideoFragment")
class CSJVideoFragment : LayoutBaseFragment() {

    override fun layoutResID(): Int {
        return R.layout.gz_csj_video_fragment
    }

    /**
     * Stays null until the provider callback in buildDrawWidget delivers the widget fragment, so
     * resume and pause calls made before then are ignored.
     */
    private var csjFragment: Fragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        buildDrawWidget()
    }

    /**
     * Visibility is signalled through onHiddenChanged rather than lifecycle changes; false tells
     * the child it is shown again.
     */
    fun onVideoResume() {
        csjFragment?.let {
            it.onHiddenChanged(false)
        }
    }

    fun onVideoPause() {
        csjFragment?.let {
            it.onHiddenChanged(true)
        }
    }

    /**
     * replace removes any fragment already in R.id.container, and commitAllowingStateLoss lets the
     * commit run even after state was saved, at the cost of that change not being restored.
     */
    private fun addFragment(fragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    private fun buildDrawWidget() {
        ComponentManager.getInstance().getDramaProvider()
            .buildDrawWidget(context, true,
                2,
                CSJDrawListener(),
                { fragment, _ ->
                    csjFragment = fragment
                    // The reference is kept before the transaction so the resume and pause hooks
                    // reach the same instance that is shown.
                    addFragment(fragment)
                })
    }

    /**
     * 绘制组件的监听，只提供一个空的容器视图
     */
    private class CSJDrawListener : DrawListener {
        override fun requestVideos(
            child: View,
            videoId: List<String>,
            videoPosition: Int,
            loadCount: Int,
            callback: DrawListener.Callback,
            extra: Map<String, Any>
        ) {
        }

        override fun onError(errorCode: Int, extra: Map<String, Any>?) {
        }

        override fun onComplete(extra: Map<String, Any>?) {
        }

        override fun onShow(extra: Map<String, Any>) {
        }

        override fun onHide(extra: Map<String, Any>) {
        }

        /**
         * Gives the widget a bare FrameLayout with the group's context and no content of its own.
         */
        override fun createView(group: ViewGroup): View {
            return FrameLayout(group.context)
        }

        override fun onRelease() {

        }
    }
}
