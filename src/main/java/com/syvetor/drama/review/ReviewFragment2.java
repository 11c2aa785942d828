/*
 * Builds a two-page ViewPager screen whose tab bar is a RecyclerView grid of TabItem rows, each
 * with a title and a pair of selected and unselected icons. initData fills the shared tabs list
 * with ARouter-built fragments, feeds it to both the tab adapter (through a diff callback) and the
 * pager adapter, and then selects page 0. Tab taps go through setCurrentItem, which resumes or
 * pauses the first CSJVideoFragment, moves the pager and flips each TabItem's selected flag.
 * TabAdapter binds a row from those flags, choosing the title colour and the icon.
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

import unnamed.DebugFlags;
import unnamed.DeviceInfoHelper;
import unnamed.StatusBarUtils;
import unnamed.StringDecoder;
import unnamed.TabSpec;

@Route(path = "/Drama/ReviewFragment2")
public class ReviewFragment2 extends LayoutBaseFragment {
    private ViewPager viewPager;
    private RecyclerView rlTab;
    /**
     * Shared by the pager adapter, the tab adapter and refreshTabUI; the selected flags stored on
     * these items are what the tab rows render.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    
    private TabAdapter tabAdapter;
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setStatusBarLightMode(getActivity());
        // initData reads viewPager and rlTab, so the views must be bound first.
        initView(view);
        initData();
    }

    private void initData() {
        // The list is a field of the fragment, so clearing it stops tabs from doubling if the view
        // is created again for the same instance.
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // Page 0, reached by a bare ARouter route with no extras.
        LayoutBaseFragment tab1Fragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
        TabItem<LayoutBaseFragment> tab1Item = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), tab1Fragment);
        tab1Item.selectedIconRes = R.drawable.review2_tab_look_sj_select;
        tab1Item.unselectedIconRes = R.drawable.review2_tab_look_sj_unselect;
        tabs.add(tab1Item);

        // Page 1 gets a string extra built from DeviceInfoHelper.getSourceName plus a decoded
        // suffix, and one boolean extra.
        LayoutBaseFragment tab22Fragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSourceName(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
        .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
        .navigation();
        TabItem<LayoutBaseFragment> tab2Item = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), tab22Fragment);
        tab2Item.selectedIconRes = R.drawable.review2_tab_look_wd_select;
        tab2Item.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(tab2Item);

        // One span per tab lays the tabs out as equal columns in a single row; two tabs give two
        // columns.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // The adapter starts with an empty list, so the diff inserts every tab.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> item1, @NonNull TabItem<LayoutBaseFragment> item2) {
                // Equality covers all five TabItem fields, including the mutable selected flag, so
                // identity and contents are judged the same way.
                return item1.equals(item2);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> item1, @NonNull TabItem<LayoutBaseFragment> item2) {
                return item1.equals(item2);
            }
        });

        // Uses the same tabs list as the tab bar, so tab position i and page i always refer to the
        // same TabItem.
        CommonFragmentAdapter<TabItem<LayoutBaseFragment>> fragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(fragmentAdapter);
        // With two tabs this is 1, which keeps both pages attached.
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

        // The click position is the tab index, which equals the page index, so it is passed
        // straight to setCurrentItem.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });

        // Marks tab 0 selected and resumes the video fragment if it is page 0.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Notifies only the rows whose flag actually changed; switching from tab 0 to tab 1 rebinds
     * exactly two rows, and re-selecting the current tab rebinds none.
     */
    private void refreshTabUI(int currentItem) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == currentItem) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    // A null payload gives the row no payloads, so the adapter rebinds it in full.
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
     * Runs video control first, then the page move, then the tab redraw; the tab redraw reads and
     * updates the selected flags in tabs.
     */
    private void setCurrentItem(int currentItem) {
        // only the first video tab is resumed or paused
        for (int i = 0; i < tabs.size(); i++) {
            LayoutBaseFragment baseFragment = (LayoutBaseFragment) TabItem.fragmentOf(tabs.get(i));
            if (baseFragment instanceof CSJVideoFragment) {
                if (currentItem == i) {
                    ((CSJVideoFragment) baseFragment).onVideoResume();
                } else {
                    ((CSJVideoFragment) baseFragment).onVideoPause();
                }
                // Stops after the first matching tab, so any later CSJVideoFragment tab is neither
                // resumed nor paused.
                break;
            }
        }
        viewPager.setCurrentItem(currentItem);
        refreshTabUI(currentItem);
    }

    /**
     * Holds one tab's title, icons, selected flag and fragment; both adapters read it, the pager
     * through TabSpec's getFragment and title.
     */
    public final static class TabItem<T extends BaseFragment> implements TabSpec {
        public final String tabTitle;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;
        public boolean selected;
        private final T fragment;

        public TabItem(String tabTitle, T fragment) {
            this.tabTitle = tabTitle;
            this.fragment = fragment;
        }

        /**
         * Static accessor that lets the enclosing fragment read the private fragment field from a
         * raw TabItem.
         */
        public static BaseFragment fragmentOf(TabItem i) {
            return i.fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            return selectedIconRes == tabItem.selectedIconRes &&
                    unselectedIconRes == tabItem.unselectedIconRes &&
                    selected == tabItem.selected &&
                    Objects.equals(tabTitle, tabItem.tabTitle) &&
                    Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields that equals compares, so equal items give equal hashes.
            return Objects.hash(tabTitle, fragment, selectedIconRes, unselectedIconRes, selected);
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return tabTitle;
        }
    }

    /**
     * Rows bind from the item's selected flag: a decoded colour string parsed by Color.parseColor
     * for the title, and the matching icon resource.
     */
    public final static class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {
        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_2_tab, new ArrayList<>());
        }

        /**
         * Calls the base method and then repeats the full bind that convert does, so a payload
         * rebind and a full rebind show the same result.
         */
        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }
}
