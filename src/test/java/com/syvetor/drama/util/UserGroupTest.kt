/*
 * Checks the group-test and user-group answers when no backend is reachable. The config handed to
 * the main business service lands in the session store. A device with no stored id gets the
 * no-value check digit and belongs to no test group. The asynchronous user queries answer false.
 * Each asynchronous answer is read only after the main looper has been run.
 */
package com.syvetor.drama.util

import android.os.Looper
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataHub
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppSessionStore
import unnamed.ChecksumUtils

@RunWith(RobolectricTestRunner::class)
class UserGroupTest {

    @Before
    fun clearUnfinishedProfileRequest() = DataHub.settle()

    /**
     * N3: the group-test config the main business service is given is kept (session store); a device with no stored
     * id has no check digit and is in no test group. With no backend answer the user is no new user, sees no guide
     * and is in none of the withdraw-guide groups.
     */
    @Test
    fun groupTestConfigAndUserGroupCodes() {
        // The service is looked up through the component manager, and the !! fails the test at
        // once if none is registered.
        ComponentManager.getInstance().getMainBusinessService()!!
            .applyUserGroupConfig(JSONObject().put("", JSONObject().put("", "1,3,5")))
        // The stored group key is the inner value exactly as given, commas included.
        assertEquals("1,3,5", AppSessionStore.getGroupKey())
        assertEquals(ChecksumUtils.NO_VALUE, ChecksumUtils.currentCheckDigit())
        val groupTest = UserGroupTestManager.getInstance()
        assertFalse(groupTest.isInTestGroup())
        assertFalse(groupTest.isFullWidthGroup())

        var newUser: Boolean? = null
        var guide: Pair<Boolean, Int>? = null
        var withdrawGuideGroup: Boolean? = null
        // isNewUser is run to completion first. The guide and withdraw-guide queries are then
        // started together and settled by one looper run.
        UserUtil.isNewUser { newUser = it }
        shadowOf(Looper.getMainLooper()).idle()
        UserUtil.needShowNewUserGuide { show, step -> guide = show to step }
        UserUtil.isWithdrawGuideTestGroup { withdrawGuideGroup = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, newUser)
        assertEquals(false to 0, guide)
        // The !! fails the test if the withdraw-guide callback never came during that looper run.
        assertFalse(withdrawGuideGroup!!)
    }
}
