/*
 * Hosts a routed web fragment as its child and keeps a process-wide flag for whether that content
 * has finished loading. onViewCreated clears the flag, asks DramaRouterPath for a URL, builds the
 * child through ARouter and adds it; when the child starts, its web view gets a
 * QuanWebViewListener. Other code queues work with whenLoadFinished, and notifyLoadFinish runs
 * that queue and sets the flag.
 */
package com.syvetor.drama.fuli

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
import unnamed.isFragmentInactive
import unnamed.StringDecoder

class DramaFuliFragment : LayoutBaseFragment() {
    private var fuliFragment: LayoutBaseFragment? = null

    override fun layoutResID(): Int = R.layout.gz_drama_fuli_fragment

    override fun onBackPressed(): Boolean {
        // Returns false until the URL callback has created a child.
        return fuliFragment?.onBackPressed() ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared first so whenLoadFinished queues work until the new page reports finished.
        getLoadFinishFlag().set(false)
        DramaRouterPath.requestFuliUrl { url ->
            fuliFragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation() as LayoutBaseFragment?
            fuliFragment?.let { addFragment(it) }
        }
    }

    private fun addFragment(fragment: LayoutBaseFragment) {
        // Returns without registering a listener or committing when isFragmentInactive reports
        // true.
        if(isFragmentInactive(this, parentFragment)) return
        // 福利页启动后为其网页设置监听
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                // The callback is registered non-recursively and matches only the exact instance
                // being added.
                if(fragment == f && f is CommonWebViewFragment) {
                    f.mQuanWebView.setWebViewListener(QuanWebViewListener())
                }
            }
        }, false)
        // setMaxLifecycle caps the child at RESUMED; commitAllowingStateLoss lets the commit run
        // even after state was saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    companion object {
        fun notifyLoadFinish() {
            // Holding the companion lock makes running, clearing and setting the flag one step
            // against whenLoadFinished, so each queued callback runs here or is run immediately
            // there, never left waiting.
            synchronized(this) {
                if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                    for (callback in fragmentLoadFinishCallbacks) {
                        callback.invoke()
                    }
                }
                fragmentLoadFinishCallbacks.clear()
                getLoadFinishFlag().set(true)
            }
        }

        fun getLoadFinishFlag(): AtomicBoolean {
            return isFragmentLoadFinish
        }

        fun whenLoadFinished(q: () -> Unit) {
            synchronized(this) {
                if (getLoadFinishFlag().get()) {
                    q.invoke()
                    return
                }
                fragmentLoadFinishCallbacks.add(q)
            }
        }

        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<() -> Unit>()
        private val isFragmentLoadFinish = AtomicBoolean(false)
    }
}
