/*
 * Binds one FragmentState per bottom tab into the tab item layout, using its tag as the label and
 * picking text color and icon by whether that fragment is visible.
 */
package com.syvetor.drama.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.drama.R
import unnamed.FragmentState

class MainTabAdapter : BaseQuickAdapter<FragmentState, BaseViewHolder>(R.layout.gz_drama_main_tab_item) {

    public override fun convert(holder: BaseViewHolder, bean: FragmentState) {
        holder.setText(R.id.drama_tab_text, bean.tag)
        // When visible, bean.page is the color and bean.count the icon; otherwise bean.limit and
        // bean.offset.
        holder.setTextColor(R.id.drama_tab_text, if (bean.isVisible) bean.page else bean.limit)
        holder.setImageResource(
            R.id.drama_tab_icon, if (bean.isVisible) bean.count else bean.offset
        )
    }
}
