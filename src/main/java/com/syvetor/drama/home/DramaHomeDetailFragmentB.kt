/*
 * Shows one category's dramas as a two-column grid inside a home tab. newInstance stores the
 * category name and order in the arguments. onViewCreated reads them, sets up the RecyclerView,
 * then calls requestData. requestData either reuses a preassigned dramaList or asks the presenter
 * to load, and both paths end in allDramaListByHeatTypeCallback, which fills mDramaList and
 * refreshes the adapter. The adapter keeps pageItemViewHolder as the set of live holders, so
 * scroll-stop and resume events can be forwarded to them. Scrolling fades in the list background,
 * and DramaHolderB binds each card and may start the new-user guide.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DimenUtil
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.GuideAnimatorEvent
import unnamed.HeatTypeGroup
import unnamed.MediaLoader
import unnamed.StringDecoder

class DramaHomeDetailFragmentB  : BaseDramaHomeDetailFragment() {

    companion object {

        /**
         * Writes typeName and typeOrder into the arguments bundle, which onViewCreated reads back
         * by TYPE_NAME and TYPE_ORDER; if the keys differ, the fragment falls back to an empty
         * name and order 0.
         */
        fun newInstance(typeName: String, typeOrder: Int): DramaHomeDetailFragmentB {
            val fragment = DramaHomeDetailFragmentB()
            val bundle = Bundle().apply {
                putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeOrder)
            }
            fragment.arguments = bundle
            return fragment
        }

        @JvmField
        val TYPE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val TYPE_ORDER = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MY_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Lives in the companion, so it is shared by every instance of this fragment; once any
         * holder sets it, no later bind in any tab checks the guide again.
         */
        var isCheckNewUserAnimator = false;
    }

    /**
     * When assigned before the view is created, requestData feeds it straight to the callback and
     * skips the presenter.
     */
    var dramaList: List<HeatTypeGroup>? = null

    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null

    private var mTypeOrder = 0

    /**
     * Running sum of every dy from onScrolled, used as the vertical offset that drives the
     * background fade; reloading data does not reset it.
     */
    private var recyclerViewScrollY = 0

    private val mRecyclerView
        get() = view?.findViewById<RecyclerView>(R.id.recycler_view)

    //当前栏目名称
    var mTypeName = ""

    //记录holder
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()

    //记录滑动状态
    var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * Scroll distance in pixels over which the list background goes from fully transparent to
     * opaque.
     */
    private val gradientHeight = DimenUtil.getDimen(R.dimen.gz_dp_584)

    /**
     * Built on first use from the host activity, so the first access needs the fragment to be
     * attached.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(activity!!, ContextCompat.getColor(activity!!, R.color.color_ffffff)).apply {
            //设置点外面不能取消
            setCancelable(false)
        }
    }

    /**
     * Created lazily and bound to the looper of the thread that first touches it; it only delays
     * showing the dialog.
     */
    private val loadingV2DialogHandler by lazy {
        Handler()
    }

    /**
     * Clears any pending delayed show first, so a load that finishes within 300 ms never shows the
     * dialog; exceptions are swallowed.
     */
    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (ex: Exception) {
        }
    }

    /**
     * Cancels earlier pending shows before posting, so two quick calls leave one show, carrying
     * the latest hint, that runs 300 ms later.
     */
    private fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            //延迟显示加载框
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300L)
        } catch (ex: Exception) {
        }
    }

    /**
     * Needs the fragment's view to exist, because mRecyclerView looks it up each time; with no
     * view, nothing is set up and mAdapter stays null.
     */
    private fun initRecyclerView() {
        mRecyclerView?.apply {
            layoutManager = getGridLayoutManager(2)
            addItemDecoration(GridSpaceItemDecoration(2,
                    DimenUtil.getDimen(R.dimen.gz_dp_10),
                    DimenUtil.getDimen(R.dimen.gz_dp_4),
                    DimenUtil.getDimen(R.dimen.gz_dp_12),
                    DimenUtil.getDimen(R.dimen.gz_dp_12)))
            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {

                override fun getItemCount(): Int {
                    return mDramaList.size
                }

                // The base class decides per position whether a row is a normal drama card or the
                // case-number item.
                override fun getItemViewType(position: Int): Int {
                    return getRecyclerViewItemViewType(position)
                }

                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    if (holder is DramaHolderB) {
                        holder.onBind(mDramaList[position],
                                mTypeName, position)
                    } else {
                        holder.onBind(mDramaList[position], position)
                    }
                    // Removing before adding keeps each holder in the list only once, even when it
                    // is rebound many times.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                    val holder = if (isHolderTypeCaseNumber(viewType)) {
                        getDramaCaseNumberHolder(parent)
                    } else {
                        DramaHolderB(LayoutInflater.from(parent.context)
                                .inflate(R.layout.gz_drama_holder_home_detail_b, parent, false))
                    }
                    // Registered at creation; onBindViewHolder re-adds it without duplicating and
                    // onViewRecycled drops it.
                    pageItemViewHolder.add(holder)
                    holder.recyclerView = this@apply
                    return holder
                }

                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    // Recycled holders leave the list, so they no longer get onScrollStop or
                    // onResume calls.
                    pageItemViewHolder.remove(holder)
                }
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Holders get onScrollStop only on a change into idle from another state; repeated
                // idle reports are ignored, and the starting value -1 lets the first idle count.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    //上一个状态
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach {
                            ////调用停止滑动时holder中的函数
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewScrollY += dy
                    // Alpha grows linearly with integer division: with gradientHeight 1000 and a
                    // scroll of 250, alpha is 250*255/1000 = 63; past gradientHeight it stays 255.
                    val alpha = if (recyclerViewScrollY <= gradientHeight) {
                        recyclerViewScrollY * 255 / gradientHeight
                    } else {
                        255
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val scrollMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recyclerViewScrollY + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + gradientHeight + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + alpha
                    recyclerView.background?.alpha = alpha
                }
            })
            // Starts fully transparent to match a scroll offset of zero.
            mRecyclerView?.background?.alpha = 0
            adapter = mAdapter
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before the list is built and data is requested, since binding and
        // the data callback both match on mTypeName.
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?: ""
            mTypeOrder = it.getInt(TYPE_ORDER,0)
        }
        initRecyclerView()
        requestData()
    }

    override fun newBasePresenter(): DramaHomeDetailPresenter {
        // Stores the new presenter in the presenter field as well as returning it, and attaches
        // this fragment as its view.
        return DramaHomeDetailPresenter().also {
            presenter = it
            it.attachView(this)
        }
    }


    override fun onResume() {
        super.onResume()
        val resumeMessage = mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Forwards the resume only to holders that are currently bound and not recycled.
        pageItemViewHolder.forEach {
            //通知holder页面恢复
            it.onResume()
        }
    }

    private fun requestData() {
        // A preassigned list is used as-is, and no network load happens for this tab.
        if (dramaList != null) {
            dramaList?.let { allDramaListByHeatTypeCallback(it) }
            return
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val requestMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The presenter's result is expected to come back through allDramaListByHeatTypeCallback.
        presenter.loadData()
    }

    /**
     * Inner class, so it reads the fragment's mTypeOrder and mTypeName; its views are looked up
     * lazily and are null when the layout lacks them.
     */
    inner class DramaHolderB(itemView: View) : BaseViewHolder(itemView) {

        val coverRiv: ImageView? by lazy {
            itemView.findViewById<ImageView>(R.id.cover_riv)
        }

        val noV: View? by lazy {
            itemView.findViewById<View>(R.id.no_v)
        }

        val getMoneyDescTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.get_money_desc_tv)
        }

        val tipTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.tip_tv)
        }

        val titleTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.title_tv)
        }

        val descTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.desc_tv)
        }

        /**
         * The flag is set before the position test, so only the very first bind across all
         * instances is considered; the guide is posted only if that bind is position 0 of order 0
         * and the user-guide check reports step 2.
         */
        private fun checkNewUserAnimator(position: Int) {
            if(isCheckNewUserAnimator) {
                return
            }
            isCheckNewUserAnimator = true
            //新用户第一个位置显示动画
            if (mTypeOrder == 0 && position == 0) {
                UserUtil.needShowNewUserGuide { needShow, step ->
                    //可以指引 第二步
                    if (needShow && step == 2) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        EventBus.getDefault().post(GuideAnimatorEvent(itemView, DimenUtil.getDimenFloat(R.dimen.gz_dp_8).toInt()))
                    }
                }
            }
        }

        @SuppressLint("")
        fun onBind(item: DramaItem, typeName: String, position: Int) {
            // The base bind runs first; moduleName and moduleOrder are then set for this card,
            // with moduleOrder 1-based, so position 0 becomes 1.
            super.onBind(item, position)

            //首页第一个剧 放进自定义model
            if (mTypeOrder == 0 && position == 0) {
                // Only the first card of the first category is saved in DramaUtil.pendingPair,
                // together with its category name.
                DramaUtil.pendingPair = Pair(item, typeName)
            }

            //设置模块等参数
            moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            moduleOrder = position + 1

            //Badge徽标、类型标签
            if (position < 3) {
                noV?.background
            }
            // Badge visibility is decided by DramaUtil from the position alone.
            noV?.let { DramaUtil.setBadgeVisibility(it, position) }
            tipTv?.let {
                val type = item.gzType
                val typeLabel = item.gzDrama.type
                DramaUtil.setTypeLabel(it, type, typeLabel)
            }

            //封面图
            MediaLoader.loadImageDefault(itemView.context, coverRiv, item.gzDrama.coverImage)

            //标题
            titleTv?.text = item.gzDrama.title
            // When desc contains the marker string, the title is shown in its place.
            descTv?.apply {
                val desc = item.gzDrama.desc
                text = if (desc.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    item.gzDrama.title
                } else {
                    item.gzDrama.desc
                }
            }

            // The click reports, tracks, then opens the player, passing the same 1-based position
            // as moduleOrder.
            itemView.setOnClickListener {
                DramaTracker.reportBare(item, mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1)
                DramaEventTracker.trackDramaInfo(item)
                it?.let {
                    DramaPlayActivity.openDrama(item.gzDrama.id.toString(), mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1, "", itemView.context)
                }
            }

            //预估金额
            DataCenter.getInstance().observePrice { price ->
                getMoneyDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (item.gzDrama.total * price).toInt().toString() + ""
            }

            //校验动画
            checkNewUserAnimator(position)
        }

    }

    /**
     * Picks the group whose typeName equals mTypeName; a null or empty drama list leaves the shown
     * data unchanged, and if several groups match, the last non-empty one wins.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<HeatTypeGroup>) {
        dramaList.forEach {
            //找到本页对应的栏目
            if (it.typeName == mTypeName) {
                it.dramas?.let {
                    if (it.isNotEmpty()) {
                        mDramaList.clear()
                        mDramaList.addAll(it)
                        // Runs after the list is replaced and before notifyDataSetChanged, so any
                        // item it adds is included in the refreshed count.
                        checkCaseNumberItemAdd()
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

}
