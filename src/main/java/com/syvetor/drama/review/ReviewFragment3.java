/*
 * Builds a review screen with a one-row grid tab bar above a ViewPager, both fed from the same
 * tabs list. onViewCreated finds the two views, then initData fills tabs with four or five page
 * fragments, sizes the grid to the tab count and attaches both adapters. A tab click goes through
 * setCurrentItem, which moves the pager and then flips the selected flags that the tab adapter
 * reads to choose each row's colour and icon.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

@Route(path = "/Drama/ReviewFragment3")
public class ReviewFragment3 extends LayoutBaseFragment {
    private ViewPager viewPager;
    private RecyclerView rlTab;
    /**
     * Shared by the tab bar and the pager adapter, so a tab's index is also its page index.
     */
    private List<ReviewTabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    /**
     * Created in initData, so it is null until the view has been set up.
     */
    private ReviewTabAdapter tabAdapter;
    private AsyncListDiffer<ReviewTabItem<LayoutBaseFragment>> diffUtil;

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_3;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setStatusBarLightMode(getActivity());
        // initView has to run first because initData uses both rlTab and viewPager.
        initView(view);
        initData();
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab =
            view.findViewById(R.id.rl_tab);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The list is a field, so clearing it stops a second onViewCreated from adding tabs on top
        // of the earlier ones.
        tabs.clear();
        tabAdapter = new ReviewTabAdapter();
        rlTab.setAdapter(tabAdapter);

        //第1个TAB
        LayoutBaseFragment tqFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{},new byte[]{})).withString(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfoHelper.getSourceName(DebugFlags.isDebugEnabled())+StringDecoder.decode(new byte[]{},new byte[]{}))
            .withBoolean(StringDecoder.decode(new byte[]{},new byte[]{}),false)
            .withBoolean(StringDecoder.decode(new byte[]{},new byte[]{}),true)
            .navigation();
        // The fragment above comes from the router's navigation(), which for a fragment route
        // returns the fragment instance. Each tab pairs that page with a title and two drawables,
        // and the adapter picks between the drawables by the item's selected flag.
        ReviewTabItem tqTab = new ReviewTabItem<>(StringDecoder.decode(new byte[]{},new byte[]{}), tqFragment);
        tqTab.selectedIcon = R.drawable.review2_tab_look_tq_select;
        tqTab.unselectedIcon = R.drawable.review2_tab_look_tq_unselect;
        tabs.add(tqTab);

        //第2个TAB
        LayoutBaseFragment ysFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{},new byte[]{})).withString(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfoHelper.getSourceName(DebugFlags.isDebugEnabled())+StringDecoder.decode(new byte[]{},new byte[]{}))
            .withBoolean(StringDecoder.decode(new byte[]{},new byte[]{}),true)
            .withBoolean(StringDecoder.decode(new byte[]{},new byte[]{}),false)
            .navigation();
        ReviewTabItem ysTab = new ReviewTabItem<>(StringDecoder.decode(new byte[]{},new byte[]{}), ysFragment);
        ysTab.selectedIcon = R.drawable.review2_tab_look_ys_select;
        ysTab.unselectedIcon = R.drawable.review2_tab_look_ys_unselect;
        tabs.add(ysTab);

        // The news tab is added only with a non-empty key and when neither restriction check
        // matches, so the list ends with five tabs or four.
        if (!TextUtils.isEmpty(AppConstants5.baiduAppKey)&&
                !RestrictionChecker.isRestricted(getContext())
                && !RestrictionChecker.isListedGroupB(getContext())) {//无Key不加载百度新闻
            //第3个TAB百度新闻
            ReviewTabItem boutiqueNewsTab = new ReviewTabItem<>(StringDecoder.decode(new byte[]{},new byte[]{}), TabBaiduNewsFragment.newInstance(true));
            boutiqueNewsTab.selectedIcon = R.drawable.review2_tab_look_sj_select;
            boutiqueNewsTab.unselectedIcon = R.drawable.review2_tab_look_sj_unselect;
            tabs.add(boutiqueNewsTab);
        }

        //第4个TAB
        LayoutBaseFragment mwFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{},new byte[]{})).withString(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfoHelper.getSourceName(DebugFlags.isDebugEnabled())+StringDecoder.decode(new byte[]{},new byte[]{}))
            .withBoolean(StringDecoder.decode(new byte[]{},new byte[]{}),true)
            .withBoolean(StringDecoder.decode(new byte[]{},new byte[]{}),false)
            .navigation();
        ReviewTabItem mwTab = new ReviewTabItem<>(StringDecoder.decode(new byte[]{},new byte[]{}), mwFragment);
        mwTab.selectedIcon = R.drawable.review2_tab_look_mw_select;
        mwTab.unselectedIcon = R.drawable.review2_tab_look_mw_unselect;
        tabs.add(mwTab);

        //第5个TAB
        LayoutBaseFragment wdFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{},new byte[]{})).withString(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfoHelper.getSourceName(DebugFlags.isDebugEnabled())+StringDecoder.decode(new byte[]{},new byte[]{}))
            .withBoolean(StringDecoder.decode(new byte[]{},new byte[]{}),true)
            .withBoolean(StringDecoder.decode(new byte[]{},new byte[]{}),false)
            .navigation();
        ReviewTabItem wdTab = new ReviewTabItem<>(StringDecoder.decode(new byte[]{},new byte[]{}), wdFragment);
        wdTab.selectedIcon = R.drawable.review2_tab_look_wd_select;
        wdTab.unselectedIcon = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(wdTab);

        // One column per tab keeps every tab on a single row with equal widths, for example five
        // columns for five tabs or four when the news tab is skipped. This must come after the
        // last tabs.add.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both callbacks use ReviewTabItem.equals, which also compares the selected flag and the
        // icons.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<ReviewTabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull ReviewTabItem<LayoutBaseFragment> oldItem, @NonNull ReviewTabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull ReviewTabItem<LayoutBaseFragment> oldItem, @NonNull ReviewTabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        // The pager reads fragments and titles from the same tabs list, so any change to it must
        // keep the tab bar and the pages in step.
        CommonFragmentAdapter pagerAdapter = new CommonFragmentAdapter(getChildFragmentManager(), tabs);
        viewPager.setAdapter(pagerAdapter);
        // A limit of size minus one keeps every page alive. With five tabs, four pages are kept on
        // each side, so no page is ever destroyed while swiping.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        // The callbacks are empty, so the tab highlight changes only through setCurrentItem.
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
        // The clicked row position is used directly as the page index.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });
        // Every item starts with selected false, so this call highlights tab 0 and shows the first
        // page.
        setCurrentItem(0);
    }

    /**
     * Notifies only the rows whose flag actually changes. Going from tab 0 to tab 2 rebinds rows 0
     * and 2 and leaves the rest alone. The flags are set on the same objects that were handed to
     * the adapter, so the rebind reads the new state.
     */
    private void refreshTabUI(int pos) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == pos) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    /**
     * The pager moves first and the tab bar is then brought in line with the same position.
     */
    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    /**
     * Implements TabSpec so the pager adapter can get the fragment and title from the same object
     * that the tab bar displays.
     */
    public static final class ReviewTabItem<T extends BaseFragment> implements TabSpec {
        public final String tabTitle;
        private final T fragment;
        /**
         * Mutable UI state. refreshTabUI sets it, and the adapter reads it to choose the colour
         * and the icon.
         */
        public boolean selected;
        @DrawableRes
        public int selectedIcon;
        @DrawableRes
        public int unselectedIcon;

        public ReviewTabItem(String tabTitle, T fragment) {
            this.tabTitle = tabTitle;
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

        /**
         * Two items are equal only if title, fragment, both icons and selected all match, so the
         * same tab before and after a selection change counts as different.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ReviewTabItem<?> that = (ReviewTabItem<?>) o;
            return selectedIcon == that.selectedIcon &&
                    unselectedIcon == that.unselectedIcon &&
                    selected == that.selected &&
                    Objects.equals(tabTitle, that.tabTitle) &&
                    Objects.equals(fragment, that.fragment);
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals, including selected, so an item's hash changes when
            // its selection flips. Do not keep items in hash-based collections across selection
            // changes.
            return Objects.hash(tabTitle, fragment, selectedIcon, unselectedIcon, selected);
        }

    }

    /**
     * Binds each tab row from a ReviewTabItem: title text, a text colour chosen by selected, and
     * the matching drawable.
     */
    public static final class ReviewTabAdapter extends
            BaseQuickAdapter<ReviewTabItem<LayoutBaseFragment>, BaseViewHolder> {

        public ReviewTabAdapter() {
            // Starts with an empty list; the real items arrive later through setNewDiffData in
            // initData.
            super(R.layout.video_fragment_audit_review_3_tab, new ArrayList<>());
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, ReviewTabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ReviewTabItem item) {
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }
    }
}
