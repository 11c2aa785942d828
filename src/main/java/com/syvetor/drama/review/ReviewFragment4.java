/*
 * Builds a bottom-tab screen in which a horizontal RecyclerView acts as the tab bar and a
 * ViewPager holds one child fragment per tab. On view creation the views are looked up first. Then
 * the TabItem list is assembled, with the news tab added only when the restriction checks allow
 * it. The same list feeds both the tab adapter and the pager adapter. Tapping a tab moves the
 * pager and flips the `selected` flags on the shared TabItem objects, and only the rows whose flag
 * changed are redrawn.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.DeviceInfoHelper;
import unnamed.TabSpec;
import unnamed.RestrictionChecker;
import unnamed.DebugFlags;
import unnamed.AppConstants5;
import unnamed.StringDecoder;
import unnamed.StatusBarUtils;

/**
 * Fragment reachable through ARouter at its route path. Its layout supplies the `viewPager` and
 * `rl_tab` views used below.
 */
@Route(path = "/Drama/ReviewFragment4")
public class ReviewFragment4 extends LayoutBaseFragment {
    private ViewPager viewPager;
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;
    /**
     * Shared by the tab adapter's diff data and the pager adapter, so the index of a tab is also
     * the index of its page.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();

    /**
     * Needs `rlTab` and `viewPager` already set by initView. The tab order is topic, optional
     * news, text, mine, so the text tab is at index 2 when news is shown and at index 1 when it is
     * hidden.
     */
    private void initData() {
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // Each routed page is built with one string extra (the source name plus a decoded suffix)
        // and two boolean extras. The result of navigation() is cast to LayoutBaseFragment.
        LayoutBaseFragment topicFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).
                withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSourceName(DebugFlags.isEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{})).
                withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).
                withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).navigation();
        TabItem<LayoutBaseFragment> topic = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), topicFragment);
        topic.selectedIconRes = R.drawable.review4_topic_sel;
        topic.normalIconRes = R.drawable.review4_topic_nor;
        tabs.add(topic);

        // The news tab is skipped if group C is listed, or if isKsdjZiXunHideChannel holds. For
        // example, a non-matching channel in group A still shows it, while the matching channel in
        // group A hides it.
        if (!RestrictionChecker.isListedGroupC(getContext()) && !isKsdjZiXunHideChannel()) {
            TabItem<LayoutBaseFragment> feel = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment4.newInstance());
            feel.selectedIconRes = R.drawable.review4_new_sel;
            feel.normalIconRes = R.drawable.review4_new_nor;
            tabs.add(feel);
        }

        LayoutBaseFragment textFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).
                withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSourceName(DebugFlags.isEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{})).
                withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).
                withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).navigation();
        TabItem<LayoutBaseFragment> text = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), textFragment);
        text.selectedIconRes = R.drawable.review4_text_sel;
        text.normalIconRes = R.drawable.review4_text_nor;
        tabs.add(text);

        // Unlike the topic and text pages, this one passes its two boolean extras as true then
        // false.
        LayoutBaseFragment mineFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).
                withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSourceName(DebugFlags.isEnabled()) + StringDecoder.decode(new byte[]{}, new byte[]{})).
                withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).
                withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabItem<LayoutBaseFragment> mine = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mineFragment);
        mine.selectedIconRes = R.drawable.review4_mine_sel;
        mine.normalIconRes = R.drawable.review4_mine_nor;
        tabs.add(mine);

        // One span per tab lays the bar out as a single row of 3 or 4 equal columns. The list is
        // never empty here because three tabs are always added.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));

        // Both callbacks compare with TabItem.equals, which includes the `selected` flag, so an
        // item whose flag differs counts as a different item.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        // The child fragment manager makes the pages children of this fragment. Each TabItem
        // exposes its page and title through TabSpec.
        CommonFragmentAdapter<TabItem<LayoutBaseFragment>> mCommonFragmentAdapter =
                new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(mCommonFragmentAdapter);
        // With a limit of size minus one, every page stays alive: with 4 tabs the limit is 3, so
        // no page is destroyed when the user jumps from the first tab to the last.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 设置TabBar点击事件
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap goes through setCurrentItem so that the pager and the tab highlight move
                // together. initData ends with setCurrentItem(0), because every TabItem starts
                // with `selected` false and would otherwise draw no tab as highlighted.
                setCurrentItem(position);
            }
        });

        //选中menu click 的 status
        setCurrentItem(0);
    }

    /**
     * Must run before initData, which dereferences both views.
     */
    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    // 渠道匹配且命中任一实验分组时隐藏资讯tab
    private boolean isKsdjZiXunHideChannel() {
        // True only when the build channel equals a decoded string and at least one of the four
        // restriction groups A to D is listed for this context.
        return AppConstants5.channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                (RestrictionChecker.isListedGroupB(getContext()) || RestrictionChecker.isListedGroupC(getContext()) || RestrictionChecker.isListedGroupD(getContext()) || RestrictionChecker.isListedGroupA(getContext()));
    }


    // 刷新Tab界面UI选中状态
    private void refreshTabUI(final int currentPosition) {
        // Mutates the shared TabItems in place and notifies the adapter directly instead of
        // submitting a new diff. Moving from tab 0 to tab 2 redraws only rows 0 and 2, and
        // selecting the already current tab redraws nothing.
        for (int index = 0; index < tabs.size(); index++) {
            if (index == currentPosition) {
                if (!tabs.get(index).selected) {
                    tabs.get(index).selected = true;
                    tabAdapter.notifyItemChanged(index, null);
                }
            } else {
                if (tabs.get(index).selected) {
                    tabs.get(index).selected = false;
                    tabAdapter.notifyItemChanged(index, null);
                }
            }
        }
    }

    // 设置当前选中Tab
    private void setCurrentItem(final int currentPosition) {
        // The pager switches first, then the highlight follows. The position is assumed to be
        // within 0 to tabs.size() minus 1.
        viewPager.setCurrentItem(currentPosition);
        refreshTabUI(currentPosition);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_4;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setStatusBarLightMode(getActivity());
        // Order matters: initView fills the fields that initData uses.
        initView(view);
        initData();
    }

    /**
     * Each row shows a title, a text colour and an icon, all chosen by the item's `selected` flag.
     * It starts empty until initData supplies the diff data.
     */
    public final static class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_4_tab, new ArrayList<>());
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            // After the base handling, the row is rebound exactly as in convert, so a payload
            // update and a full bind give the same result.
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            // The selected and normal colours are decoded strings passed to Color.parseColor,
            // which throws if a string is not a valid colour.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.normalIconRes);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.normalIconRes);
        }
    }

    /**
     * Holds a tab's page fragment, title and icon pair, plus a mutable `selected` flag that both
     * adapters read.
     */
    public final static class TabItem<T extends BaseFragment> implements TabSpec {
        public final String tabTitle;
        // 选中的Icon
        @DrawableRes
        public int selectedIconRes;
        // 默认的Icon
        @DrawableRes
        public int normalIconRes;
        public boolean selected;
        /**
         * Kept final so the page bound to a tab never changes after construction.
         */
        private final T fragment;

        public TabItem(String title, T fragment) {
            this.tabTitle = title;
            this.fragment = fragment;
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return tabTitle;
        }

        //todo 注意： 这里有必要添加上新增的成员变量比较，否则不会触发diffUtil callback

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            // Compares every field, including the mutable `selected`, so the same tab compares
            // unequal before and after its selection changes.
            return selectedIconRes == tabItem.selectedIconRes &&
                    normalIconRes == tabItem.normalIconRes &&
                    selected == tabItem.selected &&
                    Objects.equals(tabTitle, tabItem.tabTitle) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields that equals compares, keeping the two consistent.
            // Because `selected` is included, the hash of a TabItem changes whenever its selection
            // flips.
            return Objects.hash(tabTitle, fragment, selectedIconRes, normalIconRes, selected);
        }
    }
}
