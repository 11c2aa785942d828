package com.syvetor.drama.play

/** The user mode (DataCenter.getUserMode) as the player's branches read it: its number, 0 while unknown. */
internal val String?.mode: Int
    get() = this?.toIntOrNull() ?: 0
