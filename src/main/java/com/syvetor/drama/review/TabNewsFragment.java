/*
 * Shows a fixed set of news channels as swipeable pages with a tab strip on top. The constructor
 * fills GREEN_TABS with eleven title/channel pairs. Each time the view is created, onViewCreated
 * copies them into SHOW_TABS, attaches a new TabNewsItemFragment to every entry, and hands the
 * list to a TabPagerAdapter that the ViewPager and the TabLayout share. Callers create instances
 * through newInstance, which stores in the arguments whether a spacer the height of the status bar
 * is shown at the top.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarUtils;
import unnamed.StringDecoder;

public class TabNewsFragment extends LayoutBaseFragment {

    /**
     * Source list, filled once per instance; it is only copied, never given to the adapter, so
     * each rebuild of the view can start again from it.
     */
    private final List<TabInfo> GREEN_TABS = new ArrayList<>();
    /**
     * List the pager actually reads. The adapter keeps this same object rather than a copy, so
     * changing it changes the pages.
     */
    private final List<TabInfo> SHOW_TABS = new ArrayList<>();

    private ViewPager viewPager;

    private TabLayout newTopTab;

    /**
     * Default factory: stores false, so onViewCreated leaves the status bar spacer at its layout
     * height.
     */
    public static TabNewsFragment newInstance() {
        return newInstance(false);
    }

    /**
     * Runs on every instantiation, including when the system recreates the fragment through its
     * no-argument constructor, so the eleven entries are built again rather than restored.
     */
    public TabNewsFragment() {
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View itemView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(itemView, savedInstanceState);
        viewPager = itemView.findViewById(R.id.tab_news_view_pager);
        newTopTab = itemView.findViewById(R.id.news_top_tab);
        View vDivider = itemView.findViewById(R.id.v_divider);
        // Only a true flag in the arguments sizes the spacer to the real status bar height so that
        // content starts below it. Missing arguments or a false flag keep the height from the
        // layout.
        if (getArguments() != null && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            itemView.findViewById(R.id.status_bar).getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getActivity());
        }
        vDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
        {
            // Cleared first so that a second onViewCreated on the same instance, after the view
            // was destroyed and recreated, does not double the eleven tabs to twenty-two.
            SHOW_TABS.clear();
            SHOW_TABS.addAll(GREEN_TABS);
        }

        // Every page gets a new item fragment with refresh enabled, replacing any fragment an
        // earlier view left in its TabInfo.
        for (int i = 0; i < SHOW_TABS.size(); i++) {
            TabInfo tabInfo = SHOW_TABS.get(i);
            tabInfo.fragment = TabNewsItemFragment.newInstance(tabInfo.channel, true);
        }

        // The adapter uses this fragment's child FragmentManager, so the pages are tied to this
        // fragment's lifecycle rather than the activity's.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, SHOW_TABS);
        viewPager.setAdapter(pagerAdapter);
        // Tab labels come from getPageTitle, that is, from each TabInfo title in list order.
        newTopTab.setupWithViewPager(viewPager);
    }

    /**
     * The flag stored here is what onViewCreated checks before resizing the status bar spacer.
     */
    public static TabNewsFragment newInstance(boolean topMarginStatusBar) {
        TabNewsFragment hallChildFragment = new TabNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), topMarginStatusBar);
        hallChildFragment.setArguments(bundle);
        return hallChildFragment;
    }

    /**
     * fragment stays null until onViewCreated assigns it, so the adapter must not be asked for
     * pages before then.
     */
    public static class TabInfo {
        public Fragment fragment;
        public String title;
        public String channel;

        public TabInfo(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }

    public static class TabPagerAdapter extends FragmentStatePagerAdapter {

        private final List<TabInfo> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabInfo> tabs) {
            super(fragment.getChildFragmentManager());
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the instance prebuilt in onViewCreated instead of creating one, so repeated
            // requests for a position get the same object.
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
}
