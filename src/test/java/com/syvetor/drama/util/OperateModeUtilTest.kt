package com.syvetor.drama.util

import android.os.Looper
import org.junit.Assert.assertEquals
import com.syvetor.drama.datacenter.DataCenter
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OperateModeUtilTest {

    // a profile request an earlier test started ends on its main looper, which Robolectric empties between tests: the hub's single-flight flag would stay up
    @Before
    fun clearUnfinishedProfileRequest() = DataCenter.getInstance().running.set(false)

    /** N2: with no user mode from the backend and no membership the user runs the normal mode; the real mode falls to big cash-back. */
    @Test
    fun noUserModeResolvesToNormalMode() {
        var modes: Pair<Int, Int>? = null
        OperateModeUtil.getInstance().getAllOperateMode { mode, real -> modes = mode to real }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OperateModeUtil.MODE_NORMAL to OperateModeUtil.MODE_CASH_BACK, modes)
        assertEquals(true, OperateModeUtil.getInstance().isNormalMode())
    }
}
