/*
 * Feeds a FragmentStatePagerAdapter from a list whose elements are either fragments or tab items
 * reached by reflection. Each element is resolved on demand in getItem and getPageTitle, and only
 * the visible page is resumed.
 */
package com.syvetor.basis.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.reflect.Method;
import java.util.List;

/**
 * A ViewPager adapter over a list of tabs: a tab is a {@link Fragment}, or an item with the tab methods the review
 * screens' tab items have, {@code Fragment getFragment()} and {@code String title()}.
 */
public class CommonFragmentAdapter<T> extends FragmentStatePagerAdapter {

    private final List<T> items;

    public CommonFragmentAdapter(@NonNull FragmentManager fm, List<T> items) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT holds off-screen pages at STARTED, so only the
        // page on screen reaches RESUMED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Object item = items.get(position);
        if (item instanceof Fragment) {
            return (Fragment) item;
        }
        return (Fragment) call(item, "getFragment");
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Object item = items.get(position);
        // Plain fragments have no title. Any other item must return a CharSequence from title(),
        // or the cast throws.
        return item instanceof Fragment ? null : (CharSequence) call(item, "title");
    }

    private static Object call(Object item, String name) {
        try {
            // getMethod finds only public methods, inherited ones included. A missing method or an
            // invoke that throws becomes an IllegalStateException that names the tab.
            Method method = item.getClass().getMethod(name);
            method.setAccessible(true);
            return method.invoke(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("tab " + item + " has no " + name + "()", e);
        }
    }
}
