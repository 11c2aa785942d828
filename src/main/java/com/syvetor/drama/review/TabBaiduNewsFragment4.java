/*
 * Builds the same tabbed news pager as the plain variant, with its own layout, a title text set
 * when the view is created, and a separate listener type for loading. onViewCreated finds the
 * views, can resize the status-bar spacer, and requests the tab list. The provider's answer comes
 * back through onTabsLoaded into addTabs, which fills SHOW_TABS with TabInfo entries and their
 * item fragments. It then wraps them in TabPagerAdapter and links the pager to the tab strip.
 * addTabs uses the pager and tab views directly, so the view must exist before loading finishes.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfoProvider;
import unnamed.NewsRequest;
import unnamed.StatusBarUtils;
import unnamed.StringDecoder;
import unnamed.TabsLoadListener4;
import kotlin.Unit;

public class TabBaiduNewsFragment4 extends LayoutBaseFragment {

    /**
     * The adapter reads this list directly, and each load empties it and rebuilds it.
     */
    private final List<TabInfo> SHOW_TABS = new ArrayList<>();

    private ViewPager viewPager;
    private TabLayout newTopTab;

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout_4;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);

        View vDivider = view.findViewById(R.id.v_divider);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        // The heading text comes from a decoded constant, not from the loaded tabs.
        tvTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The spacer gets the status bar's height only when the creation flag is true; otherwise
        // the layout's own height applies.
        if (getArguments() != null && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            View paddingView = view.findViewById(R.id.status_bar);
            ViewGroup.LayoutParams params = paddingView.getLayoutParams();
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
            params.height = statusBarHeight;
        }
        vDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
        // 加载栏目
        NewsRequest request = new NewsRequest();
        // The request carries a fixed category plus the channel of the running app build.
        request.category = StringDecoder.decode(new byte[]{}, new byte[]{});
        request.channel = AppInfoProvider.getInstance().getAppInfo().getChannel();
        ComponentManager.Companion.getInstance().getNewsProvider().loadNewsTabs(getContext(), request, new TabsLoadListener4(this));
    }

    /**
     * Maps page positions straight onto TabInfo entries. Pages are owned by the host's child
     * fragment manager, and the list is kept by reference.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter{

        private final List<TabInfo> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabInfo> tabInfos) {
            super(fragment.getChildFragmentManager());
            tabs = tabInfos;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabInfo> getTabs() {
            return tabs;
        }
    }

    public static TabBaiduNewsFragment4 newInstance(){
        return newInstance(false);
    }

    /**
     * The flag is stored under the same decoded key that onViewCreated reads back.
     */
    public static TabBaiduNewsFragment4 newInstance(boolean topMarginStatusBar){
        TabBaiduNewsFragment4 fragment = new TabBaiduNewsFragment4();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), topMarginStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null list is ignored. Any entry without the marker string is skipped; kept entries are
     * split with the first piece used as title and the second as channel. Each gets an item
     * fragment built from the full entry text.
     */
    private Unit addTabs(List list) {
        if (list != null) {
            SHOW_TABS.clear();
            List<String> tabs = list;
            for(String tab : tabs){
                if (tab.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String[] tabStr = tab.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    TabInfo info = new TabInfo(tabStr[0], tabStr[1]);
                    info.fragment = TabBaiduNewsItemFragment.newInstance(tab,
                        true, StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SHOW_TABS.add(info);
                }
            }
            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, SHOW_TABS);
            viewPager.setAdapter(tabPagerAdapter);
            // With 4 raw entries the limit is 3, which keeps all four pages in memory however far
            // the user swipes.
            viewPager.setOffscreenPageLimit(list.size()-1);
            // This is called after setAdapter so the tabs mirror the adapter's pages and titles.
            newTopTab.setupWithViewPager(viewPager);
        }
        return null;
    }

    // Called by the tab load listener with the loaded tab entries.
    public Unit onTabsLoaded(List list) {
        addTabs(list);
        return null;
    }

    /**
     * One page: its display title, channel piece, and the fragment that addTabs assigns after
     * construction.
     */
    public static class TabInfo {
        public String title;
        public String channel;
        public Fragment fragment;

        public TabInfo(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }

}
