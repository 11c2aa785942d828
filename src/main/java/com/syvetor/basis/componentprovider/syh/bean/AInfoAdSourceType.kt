/*
 * Maps each ad kind to a fixed int code, with -1 for an error and 0 for any kind not listed.
 */
package com.syvetor.basis.componentprovider.syh.bean

/** The kind of ad an ad info comes from, as the business layer sees it; [type] is its code. */
enum class AInfoAdSourceType(val type: Int) {
    ERROR(-1),
    OTHER(0),
    REWARD_VIDEO(1),
    FULL_VIDEO(2),
    FEED(3),
    INTERACTION(4),
    SPLASH(5),
    BANNER(6),
    NOTIFICATION(7)
}
