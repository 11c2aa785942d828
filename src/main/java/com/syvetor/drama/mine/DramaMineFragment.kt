/*
 * Hosts a child page obtained through an ARouter route and keeps a process-wide loaded signal that
 * other code can wait on. onViewCreated clears the shared flag, builds the child with the mine
 * page URL and a boolean extra set to true, and adds it into the container. When that child starts
 * and is a CommonWebViewFragment, a WebLoadFinishCallback is attached to its web view.
 * notifyLoadFinished and whenLoadFinished share a flag and a queue in the companion. Callbacks
 * registered before the signal are held and run when it arrives, and callbacks registered after it
 * run at once.
 */
package com.syvetor.drama.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.StringDecoder

class DramaMineFragment : LayoutBaseFragment() {

    private var mineFragment: LayoutBaseFragment? = null

    override fun layoutResID(): Int = R.layout.gz_drama_mine_fragment

    /**
     * Delegates back handling to the hosted child and reports false when no child has been stored.
     */
    override fun onBackPressed(): Boolean {
        return mineFragment?.onBackPressed() ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared on each view creation so that callers of whenLoadFinished queue their callbacks
        // until the new child signals again.
        isFragmentLoadFinish.set(false)

        val fragment = ARouter.getInstance().build(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ).withString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DramaRouterPath.getMinePageUrl()
        ).withBoolean(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), true
        ).navigation() as LayoutBaseFragment

        mineFragment = fragment

        fragment?.let {
            addFragment(it)
        }
    }

    private fun addFragment(fragment: Fragment) {

        // Registered before the transaction so the started event of this child is seen. The false
        // argument limits it to direct children of childFragmentManager.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {

                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStarted(fm, f)

                    if (fragment == f && f is CommonWebViewFragment) {
                        // 监听webview加载完成
                        f.mQuanWebView.setLoadFinishCallback(WebLoadFinishCallback())
                    }

                }
            }, false
        )

        // setMaxLifecycle caps the child at RESUMED, and commitAllowingStateLoss commits even if
        // the host's state has already been saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    companion object {

        private val isFragmentLoadFinish = AtomicBoolean(false)
        fun getLoadFinishFlag() = isFragmentLoadFinish

        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()

        /**
         * Both methods lock the companion, so a callback cannot be queued between the loop and the
         * clear and then be dropped without running.
         */
        fun notifyLoadFinished() = synchronized(this) {

            if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                for (callback in fragmentLoadFinishCallbacks) {
                    callback.invoke()
                }
            }
            fragmentLoadFinishCallbacks.clear()
            getLoadFinishFlag().set(true)
        }

        fun whenLoadFinished(q: () -> Unit) = synchronized(this) {
            if (getLoadFinishFlag().get()) {
                q.invoke()
            } else {
                fragmentLoadFinishCallbacks.add(q)
            }
        }

    }

}
