package com.syvetor.drama.util

import android.os.Looper
import com.syvetor.drama.datacenter.DataHub
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaItem
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class DramaUtilTest {

    @Before
    fun clearUnfinishedProfileRequest() = DataHub.settle()

    /**
     * N5: recommended dramas of the config become drama items of their source (CSJ or Kuaishou); a list shorter than
     * the ids asked is filled up from the first heat column, which stays empty without a backend answer.
     */
    @Test
    fun recommendConfigsBecomeDramaItems() {
        val config = UserProfile.ConfigInfo.RecommendDramaConfig().apply {
            dramaId = "7003"; dramaName = "Night Shift Detective"; coverUrl = "cover"; heatNum = 88L
        }
        val csj = DramaUtil.toDramaItems(1, listOf(config)).single()
        assertEquals(7003L, csj.gzDrama.id)
        assertEquals("Night Shift Detective", csj.gzDrama.title)
        assertEquals(88L, csj.heatNum)
        val ks = DramaUtil.toDramaItems(2, listOf(config)).single()
        assertEquals(2, ks.dramaSourceType)
        assertEquals(7003L, ks.gzKsDrama.detail.id)

        var filled: List<DramaItem>? = null
        DramaUtil.fetchUpDramaAtEnd(listOf("7003", "7001"), listOf(csj), 3) { filled = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(csj), filled)
    }

    /** A Kuaishou drama (no CSJ drama) without heat copies, its heat taken from its own title. */
    @Test
    fun kuaishouItemCopies() {
        val config = UserProfile.ConfigInfo.RecommendDramaConfig().apply { dramaId = "1001"; dramaName = "Tube" }
        val ks = DramaUtil.toDramaItem(2, config).apply { heatNum = 0L }
        val copy = DramaItem.copy(ks)
        assertEquals(DramaItem.normalizeHeat("Tube".hashCode()), copy.heatNum)
        assertEquals(ks.gzKsDrama, copy.gzKsDrama)
    }
}
