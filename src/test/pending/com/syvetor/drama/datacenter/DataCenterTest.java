package com.syvetor.drama.datacenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DramaInfo;
import unnamed.DramaItem;
import unnamed.HeatTypeGroup;
import unnamed.UserProfile;

/** The drama data hub with no backend and no content SDK answering: every request ends in its empty answer. */
@RunWith(RobolectricTestRunner.class)
public class DataCenterTest {

    private static final Object NOTHING = new Object();

    /** Runs the main looper (and the time the loaders wait between retries) until [ref] is answered. */
    private static <T> T await(AtomicReference<Object> ref) throws InterruptedException {
        for (int i = 0; i < 200 && ref.get() == NOTHING; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
        assertTrue("no answer", ref.get() != NOTHING);
        @SuppressWarnings("unchecked") T value = (T) ref.get();
        return value;
    }

    @Test
    public void dramaListByHeatTypeIsEmpty() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>(NOTHING);
        DataCenter.getInstance().requestAllDramaListByHeatType(groups -> { answer.set(groups); return Unit.INSTANCE; });
        List<HeatTypeGroup> groups = await(answer);
        assertTrue(groups.isEmpty());
    }

    @Test
    public void dramaDetailIsUnknown() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>(NOTHING);
        DataCenter.getInstance().requestDramaDetail("7", item -> { answer.set(item); return Unit.INSTANCE; });
        assertNull(await(answer));
    }

    @Test
    public void watchHistoryIsEmpty() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>(NOTHING);
        DataCenter.getInstance().requestDramaListHistory(0L, list -> { answer.set(list); return Unit.INSTANCE; });
        List<DramaItem> list = await(answer);
        assertTrue(list.isEmpty());
    }

    @Test
    public void balanceIsEmpty() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>(NOTHING);
        DataCenter.getInstance().getBalanceInfo(info -> { answer.set(info); return Unit.INSTANCE; });
        UserProfile.BalanceInfo info = await(answer);
        assertNotNull(info);
        assertEquals(0.0, info.balance, 0.0);
    }

    @Test
    public void noAnswerMakesNoMember() throws Exception {
        AtomicReference<Object> member = new AtomicReference<>(NOTHING);
        DataCenter.getInstance().checkMembership(b -> { member.set(b); return Unit.INSTANCE; });
        assertFalse(DataCenterTest.<Boolean>await(member));
        AtomicReference<Object> status = new AtomicReference<>(NOTHING);
        DataCenter.getInstance().checkMemberStatus(b -> { status.set(b); return Unit.INSTANCE; });
        assertFalse(DataCenterTest.<Boolean>await(status));
    }

    /** Unlocked entries ("n" or a range) and the first episodes every user gets are unlocked; the rest stay locked. */
    @Test
    public void unlockedRangesMarkTheEpisodes() throws Exception {
        DramaInfo info = new DramaInfo();
        info.id = 7;
        info.title = "t";
        info.total = 8;
        DramaItem item = new DramaItem();
        item.gzDrama = info;
        item.heatNum = 1;
        item.indexUnlock = 1;
        item.unlockEpisodes = new ArrayList<>(Arrays.asList("3", "5-6"));
        item.finishEpisodes = new ArrayList<>(Collections.singletonList("1"));

        AtomicReference<Object> answer = new AtomicReference<>(NOTHING);
        new DataCenterRequestDramaDetail3(Collections.singletonList("7"), DataCenter.getInstance(),
                list -> { answer.set(list); return Unit.INSTANCE; }).invoke(Collections.singletonList(item));
        List<DramaItem> built = await(answer);
        assertEquals(1, built.size());
        DramaItem drama = built.get(0);
        boolean[] locked = {false, true, false, true, false, false, true, true};
        assertEquals(8, drama.episodes.size());
        for (int i = 1; i <= 8; i++) {
            assertEquals("episode " + i, locked[i - 1], drama.isEpisodeLocked(i));
        }
        assertTrue(drama.getEpisode(1).finished);
        assertEquals(4, drama.unlockedEpisodeCount());
    }

    /** Withdrawable part and cash-back of an amount follow the withdraw config's ratios. */
    @Test
    public void withdrawAndCashBackFollowTheRatios() {
        UserProfile.BalanceInfo info = new UserProfile.BalanceInfo();
        info.cashbackRate = 0.1;
        info.userWithdrawInfo = new UserProfile.BalanceInfo.WithdrawConfig();
        info.userWithdrawInfo.withdrawRatio = 0.3;
        AtomicReference<Object> withdraw = new AtomicReference<>(NOTHING);
        new DealShowWithdrawBalanceCallback("10", s -> { withdraw.set(s); return Unit.INSTANCE; }, DataCenter.getInstance()).invoke(info);
        assertEquals("3.00", withdraw.get());
        AtomicReference<Object> fanli = new AtomicReference<>(NOTHING);
        new DealShowFanliCallback("10", s -> { fanli.set(s); return Unit.INSTANCE; }, DataCenter.getInstance()).invoke(info);
        assertEquals("1.00", fanli.get());
        info.userWithdrawInfo.cashbackRatio = 0.25;
        new DealShowFanliCallback("10", s -> { fanli.set(s); return Unit.INSTANCE; }, DataCenter.getInstance()).invoke(info);
        assertEquals("2.50", fanli.get());
    }
}
