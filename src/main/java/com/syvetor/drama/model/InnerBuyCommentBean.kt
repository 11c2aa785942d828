package com.syvetor.drama.model

import androidx.annotation.DrawableRes

/** One user comment on the membership page: avatar, name, text and when it was written. */
data class InnerBuyCommentBean(
    @DrawableRes val headResId: Int,
    val name: String,
    val comment: String,
    val time: String
)
