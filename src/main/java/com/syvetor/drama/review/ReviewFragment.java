/*
 * Builds a bottom-tab screen: a ViewPager of child fragments plus three hand-made tab buttons
 * (shoutianxia, shouzixun, mine) whose icon and label selection mirrors the current page.
 * onViewCreated binds the views, asks ARouter for the first and last page fragments, and inserts a
 * TabBaiduNewsFragment page between them unless RestrictionChecker reports a restricted device, in
 * which case the shouzixun button is hidden. Page changes from swiping go through onPageSelected,
 * and taps go through setCurrentItem, and both end in refreshUI. The button index 2 always means
 * the last page, whether the pager holds two or three pages.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebugFlags;
import unnamed.DeviceInfoHelper;
import unnamed.RestrictionChecker;
import unnamed.StatusBarUtils;
import unnamed.StringDecoder;
import unnamed.TabEntry;

@Route(path = "/Drama/ReviewFragment")
public class ReviewFragment extends LayoutBaseFragment {
    /**
     * Each tab is a container that takes the click, plus an icon and a label whose selected state
     * refreshUI sets.
     */
    private LinearLayout shoutianxia;
    private ImageView ivShoutianxia;
    private TextView tvShoutianxia;

    private LinearLayout shouzixun;
    private ImageView ivShouzixun;
    private TextView tvShouzixun;

    private LinearLayout mine;
    private ImageView ivMine;
    private TextView tvMine;
    private ViewPager viewPager;
    private CommonFragmentAdapter<TabEntry<LayoutBaseFragment>> commonFragmentAdapter;

    /**
     * Must run before refreshUI or any click listener, because they dereference these fields
     * without null checks; each label gets its text from StringDecoder.
     */
    private void initView(View view) {
        shoutianxia = view.findViewById(R.id.shoutianxia);
        ivShoutianxia = view.findViewById(R.id.iv_shoutianxia);
        tvShoutianxia = view.findViewById(R.id.tv_shoutianxia);
        tvShoutianxia.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        shouzixun = view.findViewById(R.id.shouzixun);
        ivShouzixun = view.findViewById(R.id.iv_shouzixun);
        tvShouzixun = view.findViewById(R.id.tv_shouzixun);
        tvShouzixun.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        mine = view.findViewById(R.id.mine);
        ivMine = view.findViewById(R.id.iv_mine);
        tvMine = view.findViewById(R.id.tv_mine);
        tvMine.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Takes a button index, not a page index: 0, 1 and 2 select exactly one icon/label pair and
     * clear the others, and any other value leaves every selection as it was.
     */
    private void refreshUI(int currentItem) {
        switch (currentItem) {
            case 0:
                ivShoutianxia.setSelected(true);
                tvShoutianxia.setSelected(true);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 1:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(true);
                tvShouzixun.setSelected(true);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 2:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(true);
                tvMine.setSelected(true);
                break;
        }
    }

    /**
     * Updates the buttons before moving the pager, so the highlight follows the tapped index even
     * when the pager has fewer pages than that index.
     */
    private void setCurrentItem(int currentItem) {
        refreshUI(currentItem);
        viewPager.setCurrentItem(currentItem);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

        StatusBarUtils.setStatusBarLightMode(getActivity());
        StatusBarUtils.setTopMarginToStatusBar(getActivity(), view);

        // Looked up after initView, but before any listener that calls setCurrentItem can fire.
        viewPager = view.findViewById(R.id.viewPager);

        List<TabEntry<LayoutBaseFragment>> data = new ArrayList<>();
        // ARouter navigation returns the routed fragment as Object, so it is cast. Both outer
        // pages are built here, before the restriction check, so the middle page can be inserted
        // between them in order.
        LayoutBaseFragment firstTabFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSourceName(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        LayoutBaseFragment lastTabFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{})
        , DeviceInfoHelper.getSourceName(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabEntry<LayoutBaseFragment> fragmentTabEntry = new TabEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), firstTabFragment);
        data.add(fragmentTabEntry);
        
        // 手资讯是否隐藏
        if (RestrictionChecker.isRestrictedDevice(getContext())) {
            // With the button GONE it can never be tapped, so index 1 is only reached through the
            // pager when the middle page exists.
            shouzixun.setVisibility(View.GONE);
        } else {
            shouzixun.setVisibility(View.VISIBLE);
            TabEntry entry = new TabEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance());
            data.add(entry);
        }
        
        // Always added last, so its page index is data.size() - 1: 2 with the middle page, or 1
        // without it.
        TabEntry<LayoutBaseFragment> lastTabEntry = new TabEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), lastTabFragment);
        data.add(lastTabEntry);

        commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), data);
        viewPager.setAdapter(commonFragmentAdapter);
        // Keeps every page attached instead of recreating it when swiped away: three pages give a
        // limit of 2, and two pages give 1.
        viewPager.setOffscreenPageLimit(data.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the last page to button index 2. For example, on a restricted device with
                // two pages, position 1 becomes 2 and highlights mine, while position 0 stays 0.
                refreshUI(position == data.size() - 1 ? 2 : position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each tap moves to the page and then reports the click to the SensorsData analytics
        // helper.
        shoutianxia.setOnClickListener(view1 -> {
            setCurrentItem(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });

        shouzixun.setOnClickListener(view1 -> {
            setCurrentItem(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });

        // On a restricted device the pager has only two pages; ViewPager clamps the requested item
        // 2 to index 1, the last page, and refreshUI(2) highlights mine.
        mine.setOnClickListener(view1 -> {
            setCurrentItem(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });

        // Sets the first button as selected at start-up, matching the pager's initial page 0
        // without moving it.
        refreshUI(0);
    }
}
