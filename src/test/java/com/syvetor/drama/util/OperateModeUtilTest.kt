/*
 * Checks how the operate mode resolves with no backend answer and no membership. The callback
 * gives the user's mode and the real mode, and afterwards the singleton must also report normal
 * mode.
 */
package com.syvetor.drama.util

import android.os.Looper
import com.syvetor.drama.datacenter.DataHub
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OperateModeUtilTest {

    @Before
    fun clearUnfinishedProfileRequest() = DataHub.settle()

    /** N2: with no user mode from the backend and no membership the user runs the normal mode; the real mode falls to big cash-back. */
    @Test
    fun noUserModeResolvesToNormalMode() {
        var modes: Pair<Int, Int>? = null
        // The callback may come only after queued main-thread work runs, so modes is read after
        // the looper has been idled.
        OperateModeUtil.getInstance().getAllOperateMode { mode, real -> modes = mode to real }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OperateModeUtil.MODE_NORMAL to OperateModeUtil.MODE_CASH_BACK, modes)
        assertEquals(true, OperateModeUtil.getInstance().isNormalMode())
    }
}
