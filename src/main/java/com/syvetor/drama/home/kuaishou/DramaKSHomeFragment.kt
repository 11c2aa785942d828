/*
 * Shows a home screen that hosts a content page from the drama service inside its container,
 * alongside the user's balance and a withdraw action. Once the view exists, it shows a loading
 * indicator and fetches the global unlocked-episode count, then membership status, in nested
 * callbacks. It then builds the content page and swaps the page's fragment into the container
 * before hiding the loading indicator. Each resume re-activates the hosted page and asks the
 * presenter for the balance, which returns through balanceInfoCallback.
 */
package com.syvetor.drama.home.kuaishou

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.AppInfoProvider
import unnamed.BaseView
import unnamed.HomeView
import unnamed.StringDecoder
import unnamed.UserProfile

class DramaKSHomeFragment : BasePresenterFragment<DramaKSHomePresenter>(), HomeView, BaseView {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each view is looked up on first access and cached, so a first access before the view exists
     * caches null permanently.
     */
    private val myPocketTextTv: TextView? by lazy { view?.findViewById(R.id.my_pocket_text_tv) }
    private val amountTv: TextView? by lazy { view?.findViewById(R.id.amount_tv) }
    private val amountUnitTv: TextView? by lazy { view?.findViewById(R.id.amount_unit_tv) }
    private val withdrawTv: TextView? by lazy { view?.findViewById(R.id.withdraw_tv) }
    private val containerLayout: View? by lazy { view?.findViewById(R.id.container_layout) }
    private val pageLoadingView: View? by lazy { view?.findViewById(R.id.page_loading) }
    /**
     * Set only when createContentPage returns; stays null if creation throws, and onResume checks
     * for that.
     */
    private var ksTubePageFragment: Fragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_ks_home_fragment
    }

    /**
     * Links the presenter both ways so its balance results reach balanceInfoCallback on this
     * fragment.
     */
    override fun newBasePresenter(): DramaKSHomePresenter {
        val presenter = DramaKSHomePresenter()
        this.presenter = presenter
        presenter.view = this
        return presenter
    }

    private fun initView() {
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Opens the withdraw page, then reports the click to the analytics helper.
        withdrawTv?.setOnClickListener {
            DramaRouterPath.openWithdrawPage(activity)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()

        requestData()
    }

    private fun requestData() {
        DataCenter.getInstance().requestGlobalUnlockEpisode { globalUnlockEpisode ->
            //用户会员状态
            DataCenter.getInstance().checkMembership{ isMember ->
                try {
                    // Members get an unbounded scope; for example, a non-member with
                    // globalUnlockEpisode 5 passes 5.
                    val scope = if (isMember) Int.MAX_VALUE else globalUnlockEpisode
                    ComponentManager.getInstance().getDramaKSService().createContentPage(context, AppInfoProvider.getInstance().getConfig().getContentPageId(), scope, 1) { data ->
                        data?.let {
                            // Opens playback only for non-null data and only while the fragment
                            // still has a context.
                            context?.apply { DramaPlayActivity.openDramaFromConfig(this, it) }
                        }
                    }.apply { ksTubePageFragment = this.fragment }
                    ksTubePageFragment?.apply {
                        // Allowing state loss lets the swap happen even if the callbacks finish
                        // after the fragment's state was saved.
                        this@DramaKSHomeFragment.childFragmentManager.beginTransaction().replace(R.id.container_layout, this).commitAllowingStateLoss()
                    }
                }catch (error: Exception){
                }
                // Sits outside the try, so the loading indicator is hidden even when page creation
                // throws.
                hideLoading()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The hosted page only receives the resume call and the visible hint once it has been
        // added to a fragment manager.
        if (ksTubePageFragment?.isAdded == true) {
            ksTubePageFragment?.onResume()
            ksTubePageFragment?.userVisibleHint = true
        }
        // Refreshes the balance on every resume, not only on first display.
        presenter.requestBalanceInfo()

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun getDramaDataTop(): Int {
        // Returns the container's top offset within its parent, or 0 when the container can't be
        // found.
        return containerLayout?.top ?: 0
    }

    override fun balanceInfoCallback(balanceInfo: UserProfile.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = balanceInfo.showBalance
    }
}
