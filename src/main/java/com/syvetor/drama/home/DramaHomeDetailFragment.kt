/*
 * Shows one heat category of dramas as a two-column grid, using the type name passed in the
 * fragment arguments. On view creation the fragment reads that name, builds the grid and its
 * adapter, then fills the shared mDramaList either from a preset dramaList or through the
 * presenter's callback. Bound holders are tracked in pageItemViewHolder so the fragment can pass
 * scroll-stop and resume events on to them. The summed scroll offset fades the list background
 * from transparent to opaque.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration

import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.HeatTypeGroup
import unnamed.MathUtils
import unnamed.MediaLoader
import unnamed.StringDecoder

class DramaHomeDetailFragment : BaseDramaHomeDetailFragment() {
    /**
     * Looked up on every access, so it is null before the view exists and after it is destroyed.
     */
    private val mRecyclerView: RecyclerView?
        get() = view?.findViewById(R.id.recycler_view)
    /**
     * Null until initRecyclerView runs, and the data callback skips the refresh while it is null.
     */
    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null
    /**
     * If this is set before onViewCreated, requestData filters it directly and makes no presenter
     * request.
     */
    var dramaList: List<HeatTypeGroup>? = null
    /**
     * Filled from the arguments in onViewCreated and matched exactly against each group's
     * typeName.
     */
    var mTypeName: String = ""
    /**
     * Holds the holders that are currently live, in order of their most recent bind, so that
     * scroll-stop and resume events can reach them.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()
    /**
     * Running sum of every dy since the listener was added; changing the data does not reset it.
     */
    private var recyclerViewScrollY = 0
    /**
     * Starts at -1 so that the first IDLE state counts as a transition into idle.
     */
    var recyclerViewOnScrollStateChangedLastState = -1
    private val gradientHeight = DimenUtil.dimenPx(R.dimen.gz_dp_584)

    private fun initRecyclerView() {
        mRecyclerView?.let { rv ->
            rv.layoutManager = getGridLayoutManager(2)
            rv.addItemDecoration(
                GridSpaceItemDecoration(
                    spanCount = 2,
                    spacing = DimenUtil.dimenPx(R.dimen.gz_dp_10),
                    vSpacing = DimenUtil.dimenPx(R.dimen.gz_dp_4),
                    headerNum = DimenUtil.dimenPx(R.dimen.gz_dp_12),
                    footerNum = DimenUtil.dimenPx(R.dimen.gz_dp_12)
                )
            )
            // The adapter reads mDramaList at bind time, so replacing the list's contents only
            // needs a notify.
            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
                override fun getItemCount(): Int = mDramaList.size

                override fun getItemViewType(position: Int): Int {
                    return getRecyclerViewItemViewType(position)
                }

                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    // Only DramaHolder needs the type name for its module label; other holders get
                    // the base bind.
                    if (holder is DramaHolder) {
                        holder.onBind(mDramaList[position], mTypeName, position)
                    } else {
                        holder.onBind(mDramaList[position], position)
                    }
                    // Removing before adding keeps one entry per holder, moved to the end, even
                    // when a holder is rebound.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                    val baseViewHolder =
                        if (isHolderTypeCaseNumber(viewType)) {
                            getDramaCaseNumberHolder(parent)
                        } else {
                            DramaHolder(
                                LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_home_detail, parent, false)
                            )
                        }
                    // Added at creation; the remove-then-add in onBindViewHolder stops it from
                    // being listed twice.
                    pageItemViewHolder.add(baseViewHolder)
                    baseViewHolder.recyclerView = rv
                    return baseViewHolder
                }

                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    // Recycled holders stop receiving onScrollStop and onResume.
                    pageItemViewHolder.remove(holder)
                }
            }

            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only when the state moves into IDLE from another state, so a repeated
                    // IDLE does not notify twice.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewScrollY += dy
                    // Multiplying before dividing keeps integer precision: with gradientHeight 500
                    // and an offset of 250, alpha is 255*250/500 = 127; at 500 or beyond it stays
                    // 255.
                    val alpha = if (recyclerViewScrollY > gradientHeight) {
                        255
                    } else {
                        255 * recyclerViewScrollY / gradientHeight
                    }

                    // unused debug text
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val debugText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recyclerViewScrollY +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + gradientHeight +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + alpha
                    recyclerView.background?.alpha = alpha
                }
            })

            // The background starts fully transparent before any scrolling.
            mRecyclerView?.background?.alpha = 0
            rv.adapter = mAdapter

        }

    }


    /**
     * The preset list is used synchronously; otherwise the presenter is asked to load all
     * heat-type groups.
     */
    private fun requestData() {
        if (dramaList != null) {
            allDramaListByHeatTypeCallback(dramaList!!)
        } else {
            // unused debug text
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val debugText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            presenter.requestAllDramaListByHeatType()
        }

    }


    companion object {
        @JvmField
        val TYPE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val MY_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * The type name travels in the argument bundle so it is available again in onViewCreated.
         */
        fun newInstance(typeName: String): DramaHomeDetailFragment {
            val dramaHomeDetailFragment = DramaHomeDetailFragment()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
            dramaHomeDetailFragment.arguments = bundle
            return dramaHomeDetailFragment
        }
    }

    /**
     * Each group whose name matches replaces the list, so if several match, the last non-empty one
     * wins. A group with null or empty dramas leaves the current list untouched.
     */
    override fun allDramaListByHeatTypeCallback(typeDramaList: List<HeatTypeGroup>) {
        for (ii in typeDramaList) {
            if (ii.typeName == mTypeName) {
                if (ii.dramas?.isNotEmpty() == true) {
                    mDramaList.clear()
                    mDramaList.addAll(ii.dramas!!)
                    // Runs after the refill and before the notify, so any added case-number entry
                    // is included in the item count.
                    checkCaseNumberItemAdd()
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // unused debug text
        val debugText = mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Passes the fragment's resume on to every live holder.
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    /**
     * An inner class, so the click listener can read the fragment's current mTypeName.
     */
    inner class DramaHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Each view is found once on first access and then cached; the value is null if the layout
         * lacks that id.
         */
        val coverRiv: ImageView? by lazy { itemView.findViewById(R.id.drama_cover_riv) }
        val hotTv: TextView? by lazy { itemView.findViewById(R.id.drama_hot_tv) }
        val noV: View? by lazy { itemView.findViewById(R.id.drama_no_img_v) }
        val tipTv: TextView? by lazy { itemView.findViewById(R.id.drama_tip_tv) }
        val titleTv: TextView? by lazy { itemView.findViewById(R.id.drama_title_tv) }
        val descTv: TextView? by lazy { itemView.findViewById(R.id.drama_desc_tv) }

        @SuppressLint("")
        fun onBind(drama1: DramaItem, typeName: String, position: Int) {
            super.onBind(drama1, position)
            moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The order is one-based: position 0 is reported as 1.
            moduleOrder = position + 1
            if (position < 3) {
                noV?.background
            }
            noV?.let {
                // The badge depends on the position in the list, not on the drama itself.
                DramaUtil.setBadgeVisibility(view = it, type = position)

            }

            tipTv?.let {
                val currentType = drama1.gzType
                val curType = drama1.gzDrama.type
                DramaUtil.setTypeLabel(view = it, currentType, curType)
            }

            MediaLoader.loadImageDefault(itemView.context, coverRiv, drama1.gzDrama.coverImage)
            hotTv?.text = MathUtils.formatCount(drama1.heatNum)

            titleTv?.text = drama1.gzDrama.title
            descTv?.let {
                val originDesc = drama1.gzDrama.desc
                val regex = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // When the description contains the decoded text, the title is shown in its place.
                val result = originDesc.contains(regex)
                it.text = if (result) drama1.gzDrama.title else drama1.gzDrama.desc
            }
            // Binding again replaces the listener, so a click always uses the drama and position
            // from the latest bind.
            itemView.setOnClickListener { v ->
                DramaTracker.reportBare(
                    drama1,
                    mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    position + 1
                )
                v?.let {
                    // Passes the same one-based position that was sent to the tracker.
                    DramaPlayActivity.openDrama(
                        drama1.gzDrama.id.toString(),
                        mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        position + 1,
                        "",
                        context = itemView.context
                    )
                }

            }
        }
    }

    override fun newBasePresenter(): DramaHomeDetailPresenter {
        val dramaPresenter = DramaHomeDetailPresenter()
        // Assigned and attached before returning, so the view is bound before the presenter is
        // used.
        presenter = dramaPresenter
        dramaPresenter.attachView(this)
        return dramaPresenter
    }

    override fun layoutResID(): Int = R.layout.gz_drama_home_detail_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initRecyclerView and requestData, because the data callback filters by
        // mTypeName.
        val bundle = arguments
        if (bundle != null) {
            mTypeName = bundle.getString(TYPE_NAME) ?: ""
        }
        initRecyclerView()
        requestData()
    }
}
