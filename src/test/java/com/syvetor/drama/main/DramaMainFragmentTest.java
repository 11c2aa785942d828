package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.datacenter.DataHub;
import com.syvetor.drama.guide.GuideView;
import com.syvetor.drama.guide.GuideViewFragment;
import com.syvetor.drama.play.UnlockDramaDialog;
import com.syvetor.drama.util.UserUtil;
import com.syvetor.drama.view.DramaAdLoadingView;
import com.syvetor.drama.view.NewUserTipView;
import com.syvetor.drama.view.RequestDataCallback;
import com.syvetor.drama.web.DramaOverallWebView;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ContentDramaItem;
import unnamed.GuideAnimatorEvent;
import unnamed.TabMaskEvent;
import unnamed.UserProfile;

/**
 * The drama main page in the launcher. No backend answers here (its hosts are hidden strings), so the data hub
 * gives its empty answers: an ordinary user (operate mode 1, group 0, not new).
 */
@RunWith(RobolectricTestRunner.class)
public class DramaMainFragmentTest {

    // the data hub is one object for every test in the JVM: a request cut off at a test's end (its main looper is
    // emptied) keeps the single-flight flag up and its callers parked, to be called back in a later test
    @Before
    @After
    public void settleDataHub() {
        DataHub.settle();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** A3: the page sits in the launcher's container; its tab list stops at a hidden colour; the tab mask dims and clears. */
    @Test
    public void mainPageShowsInTheLauncherAndDimsItsTabBar() {
        try (MainPageHost host = new MainPageHost()) {
            assertSame(host.page, host.activity.getSupportFragmentManager().findFragmentById(com.pelrifen.mlyx.R.id.fra_container));
            assertNotNull(host.page.requireView().findViewById(R.id.view_pager));
            assertNotNull("the tab list stops at Color.parseColor of a hidden colour", host.tabStop);
            assertTrue(host.tabStop instanceof StringIndexOutOfBoundsException);

            View mask = host.page.requireView().findViewById(R.id.tab_container_mask);
            EventBus.getDefault().post(new TabMaskEvent(true, null, null, 100L));
            MainPageHost.idle(300);
            assertEquals(View.VISIBLE, mask.getVisibility());
            assertEquals(1f, mask.getAlpha(), 0.01f);

            EventBus.getDefault().post(new TabMaskEvent(false, null, null, 100L));
            MainPageHost.idle(300);
            assertEquals(View.GONE, mask.getVisibility());
        }
    }

    /** A3: a show event while the mask still fades out leaves the mask shown. */
    @Test
    public void tabMaskShownDuringItsFadeOutStaysShown() {
        try (MainPageHost host = new MainPageHost()) {
            View mask = host.page.requireView().findViewById(R.id.tab_container_mask);
            EventBus.getDefault().post(new TabMaskEvent(true, null, null, 100L));
            MainPageHost.idle(300);
            EventBus.getDefault().post(new TabMaskEvent(false, null, null, 1000L));
            EventBus.getDefault().post(new TabMaskEvent(true, null, null, 100L));
            MainPageHost.idle(300);
            assertEquals(View.VISIBLE, mask.getVisibility());
        }
    }

    /**
     * A4: the new-user red pocket dialog (what the presenter shows a new user) opens into the ad-loading view;
     * with no award from the backend the page goes back to its plain state, no success dialog.
     */
    @Test
    public void newUserRedPocketOpensIntoTheAdLoadingView() {
        try (MainPageHost host = new MainPageHost()) {
            List<Class<?>> added = new ArrayList<>();
            ViewGroup root = (ViewGroup) host.page.requireView();
            root.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                    added.add(child.getClass());
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                }
            });
            host.page.getPresenter().showNewUserRedPocketDialog(true);
            MainPageHost.idle(100);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof UnlockDramaDialog);
            assertTrue(dialog.isShowing());

            dialog.findViewById(R.id.iv_open).performClick();
            MainPageHost.idleLong();
            assertFalse(dialog.isShowing());
            assertTrue(added.contains(DramaAdLoadingView.class));
            assertNull("the loading view is gone once the award request has ended", find(root, DramaAdLoadingView.class));
            assertSame(dialog, ShadowDialog.getLatestDialog());
        }
    }

    /**
     * A5: closing the red pocket with the back key brings the new-user tip card (group code not 8); with no
     * recommended dramas from the backend the card takes itself down again.
     */
    @Test
    public void newUserTipCardComesAfterTheRedPocketAndStepsAsideWithoutDramas() {
        try (MainPageHost host = new MainPageHost()) {
            host.page.getPresenter().showNewUserRedPocketDialog(true);
            MainPageHost.idle(100);
            Dialog dialog = ShadowDialog.getLatestDialog();
            host.activity.getWindow().setNavigationBarColor(Color.WHITE);
            dialog.onBackPressed();
            MainPageHost.idleLong();
            assertFalse(dialog.isShowing());
            assertEquals("the tip card darkens the navigation bar", Color.BLACK, host.activity.getWindow().getNavigationBarColor());
            assertNull(find((ViewGroup) host.page.requireView(), NewUserTipView.class));
            assertFalse(host.page.onBackPressed());
        }
    }

    /**
     * A5: with two recommended dramas (what the backend's answer hands the tip card) the card shows them as pages of
     * its pager, put on the page as the page's tip listener puts it.
     */
    @Test
    public void newUserTipCardShowsTwoRecommendedDramasAsPages() {
        try (MainPageHost host = new MainPageHost()) {
            NewUserTipView tip = new NewUserTipView(host.activity);
            ((ViewGroup) host.page.requireView()).addView(tip, new ViewGroup.LayoutParams(-1, -1));
            for (String name : new String[] {"first", "second"}) {
                UserProfile.ConfigInfo.RecommendDramaConfig drama = new UserProfile.ConfigInfo.RecommendDramaConfig();
                drama.dramaName = name;
                drama.recommendation = name;
                NewUserTipView.Companion.getDramaList(tip).add(drama);
            }
            new RequestDataCallback(tip, 1).invoke(new ArrayList<>());
            MainPageHost.idle(100);
            RecyclerView pages = (RecyclerView) ((ViewPager2) tip.findViewById(R.id.view_pager)).getChildAt(0);
            assertEquals(2, pages.getAdapter().getItemCount());
            assertTrue(pages.getChildCount() > 0);
        }
    }

    /**
     * A5: a recommended drama the app holds no info of gets no page, so each page keeps its own drama: of two
     * recommended dramas (content SDK source, dramaSourceType 0) the first unknown, the one page is the second's.
     * No backend gives the profile here, so the test puts it in the data hub as a loaded one.
     */
    @Test
    public void newUserTipCardLeavesOutADramaWithoutInfo() throws Exception {
        UserProfile profile = new UserProfile();
        profile.dramaSourceType = 0;
        profile.configInfo = new UserProfile.ConfigInfo();
        for (String name : new String[] {"first", "second"}) {
            UserProfile.ConfigInfo.RecommendDramaConfig drama = new UserProfile.ConfigInfo.RecommendDramaConfig();
            drama.dramaName = name;
            drama.recommendation = name;
            profile.configInfo.recommendDramaConfigs.add(drama);
        }
        Field held = DataCenter.class.getDeclaredField("userProfile");
        held.setAccessible(true);
        DataCenter.getInstance().getKsDramaInfoMap().put("second", new ContentDramaItem());
        try (MainPageHost host = new MainPageHost()) {
            held.set(DataCenter.getInstance(), profile);
            DataCenter.getInstance().setUpdatedAt(SystemClock.elapsedRealtime());
            NewUserTipView tip = new NewUserTipView(host.activity);
            ((ViewGroup) host.page.requireView()).addView(tip, new ViewGroup.LayoutParams(-1, -1));
            tip.setListener(null);
            MainPageHost.idle(100);
            RecyclerView pages = (RecyclerView) ((ViewPager2) tip.findViewById(R.id.view_pager)).getChildAt(0);
            assertEquals(1, pages.getAdapter().getItemCount());
            TextView desc = pages.getChildAt(0).findViewById(R.id.drama_new_user_tip_desc_tv);
            assertEquals("second", desc.getText().toString());
        } finally {
            held.set(DataCenter.getInstance(), null);
            DataCenter.getInstance().setUpdatedAt(0L);
            DataCenter.getInstance().getKsDramaInfoMap().remove("second");
        }
    }

    /**
     * A6: the home list's guide event brings the guide overlay over the launcher; a tap on the mask ends it, and so
     * does the back key (which the launcher offers to the page on top of its container).
     */
    @Test
    public void guideOverlayPointsAtTheDramaHolderAndGoesOnTapOrBack() {
        try (MainPageHost host = new MainPageHost()) {
            GuideView mask = showGuide(host).requireView().findViewById(R.id.guide_view);
            assertEquals(View.VISIBLE, mask.getVisibility());

            long now = SystemClock.uptimeMillis();
            mask.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
            mask.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5f, 5f, 0));
            MainPageHost.idleLong();
            assertNull(findGuide(host));
            assertTrue(UserUtil.INSTANCE.getGuideShown());
        }
        try (MainPageHost host = new MainPageHost()) {
            showGuide(host);
            host.activity.onBackPressed();
            MainPageHost.idleLong();
            assertNull(findGuide(host));
            assertFalse(host.activity.isFinishing());
        }
    }

    private static GuideViewFragment showGuide(MainPageHost host) {
        EventBus.getDefault().post(new GuideAnimatorEvent(new View(host.activity), 8));
        MainPageHost.idleLong();
        GuideViewFragment guide = findGuide(host);
        assertNotNull(guide);
        return guide;
    }

    /** A7: the page asks for the floating web widget; it waits for the user's profile, which no backend gives here. */
    @Test
    public void floatWindowWaitsForTheProfile() {
        try (MainPageHost host = new MainPageHost()) {
            assertFalse(DataCenter.getInstance().isLoading());
            host.page.showFloatWindow();
            assertTrue("the widget asks for the profile", DataCenter.getInstance().isLoading());
            MainPageHost.idleLong();
            assertFalse(DataCenter.getInstance().isLoading());
            assertNull(find(host.activity.findViewById(android.R.id.content), DramaOverallWebView.class));
        }
    }

    private static GuideViewFragment findGuide(MainPageHost host) {
        for (Fragment f : host.activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GuideViewFragment) {
                return (GuideViewFragment) f;
            }
        }
        return null;
    }

    private static <T extends View> T find(ViewGroup root, Class<T> type) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
