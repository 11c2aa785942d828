/*
 * Shared base for the home and detail fragments that keeps the drama list and, when the component
 * config is enabled, turns its last entry into a case-number row. checkCaseNumberItemAdd appends a
 * placeholder item, getRecyclerViewItemViewType gives the last position the case-number type, and
 * getGridLayoutManager stretches that same position across the full row. All three check the same
 * config, so they agree only while the placeholder is the last item added. The case-number holder
 * fills its text from a RouteSettings listener and opens the route when tapped.
 */
package com.syvetor.drama.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import unnamed.DramaHomeDetailView
import unnamed.DramaItem
import unnamed.RouteSettings
import unnamed.StringDecoder

/**
 * 文件描述：首页与详情页的共通类
 */
abstract class BaseDramaHomeDetailFragment: BasePresenterFragment<DramaHomeDetailPresenter>(),DramaHomeDetailView {
    /**
     * Items the adapter shows; with the config enabled, the last element is drawn as the
     * case-number row, not as a drama.
     */
    val mDramaList = mutableListOf<DramaItem>()

    /**
     * View type ids returned by getRecyclerViewItemViewType; 2 marks the case-number row.
     */
    val holderTypeDefault = 1
    val holderTypeCaseNumber = 2

    /**
     * Appends an empty DramaItem as the case-number placeholder; call it after the real items,
     * since only the last position gets the special type and span. Calling it twice adds two
     * placeholders, and only the last one is drawn as the case number.
     */
    fun checkCaseNumberItemAdd () {
        if (ComponentManager.getInstance().getConfig().isEnabled()) {
            val data = DramaItem()
            mDramaList.add(data)
        }
    }

    fun isHolderTypeCaseNumber(viewType: Int): Boolean {
        return holderTypeCaseNumber == viewType
    }

    fun getDramaCaseNumberHolder(parent: ViewGroup): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_home_detail_case_number,parent,false)
        return  DramaCaseNumberHolder(view)
    }

    /**
     * With the config enabled, the last position takes every span. For example, spanCount 3 and 7
     * items gives position 6 a span of 3 and every other position 1. With the config off, the
     * default lookup stays.
     */
    fun getGridLayoutManager(spanCount:Int): GridLayoutManager {
        val layoutManager = GridLayoutManager(context, spanCount)
        if (ComponentManager.getInstance().getConfig().isEnabled()) {
            layoutManager.setSpanSizeLookup(object: GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (mDramaList.size > 0 && mDramaList.size - 1 == position) {
                        return layoutManager.spanCount
                    }
                    return 1
                }
            })
        }
        return layoutManager
    }

    // 开启时列表最后一项为 CaseNumber 条目
    fun getRecyclerViewItemViewType(position: Int): Int {
        if (ComponentManager.getInstance().getConfig().isEnabled()) {
            if (mDramaList.size > 0 && mDramaList.size - 1 == position) {
                return holderTypeCaseNumber
            } else {
                return holderTypeDefault
            }
        }
        return holderTypeDefault
    }

    inner class DramaCaseNumberHolder (itemView: View):BaseViewHolder(itemView) {
        val caseNumberTv:TextView? by lazy {
            itemView.findViewById<TextView>(R.id.tv_case_number)
        }

        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)

            // Every bind calls addListener again. The text and click handler are set only when the
            // listener runs, so until then the TextView keeps its layout text.
            RouteSettings.getInstance().addListener { caseFound ->
                val stringBuilder = StringBuilder()
                with (stringBuilder) {
                    // The text is a decoded prefix, then the value handed to the listener, then a
                    // decoded suffix.
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(caseFound).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                caseNumberTv?.text = stringBuilder.toString()
                caseNumberTv?.setOnClickListener {
                    RouteSettings.getInstance().navigateToRoute()
                }
            }
        }
    }
}
