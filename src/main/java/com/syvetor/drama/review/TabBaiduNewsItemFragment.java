/*
 * Shows one news channel's content. onViewCreated reads the channel, refresh flag and position
 * values from its arguments and calls refreshData. The first call asks the news provider to build
 * a content fragment. bindDpFragment then swaps that fragment into the id_dp_content container and
 * keeps a runnable, so later refreshData calls run that runnable instead of loading again, as long
 * as the content fragment is still added.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import unnamed.ItemLoadListener;
import unnamed.StringDecoder;
import kotlin.Unit;

public class TabBaiduNewsItemFragment extends LayoutBaseFragment {
    /**
     * These are argument keys decoded once at class load. newInstance and onViewCreated must use
     * these same keys.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private boolean needRefresh;
    private Runnable refreshFragmentRunnable;

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    private String channel;
    private String contentPosId;
    private String contentPosName;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments there is no channel, so nothing is loaded.
        if (getArguments() == null) {
            return;
        }
        channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        contentPosName = getArguments().getString(CONTENT_POS_NAME);
        contentPosId = getArguments().getString(CONTENT_POS_ID);
        refreshData();
    }

    public void refreshData() {
        // The stored refresh action is reused only while the content fragment is attached.
        // Otherwise a non-empty channel starts a new load through the provider, and a null or
        // empty channel does nothing.
        if (dpFragment != null && dpFragment.isAdded() && refreshFragmentRunnable != null) {
            refreshFragmentRunnable.run();
        } else if (!TextUtils.isEmpty(channel)) {
            ComponentManager.Companion.getInstance().getNewsProvider().loadNewsFragment(getContext(), contentPosId, channel, needRefresh, 2, new ItemLoadListener(this));
        }
    }

    public static TabBaiduNewsItemFragment newInstance(String channle, boolean autoRefresh, String contentPosName, String contentPosId) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channle);
        bundle.putBoolean(NEED_REFRESH, autoRefresh);
        bundle.putString(CONTENT_POS_NAME, contentPosName);
        bundle.putString(CONTENT_POS_ID, contentPosId);
        TabBaiduNewsItemFragment fragment = new TabBaiduNewsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private Fragment dpFragment;


    /**
     * dpFragment is recorded even when this fragment is not added, but the container swap runs
     * only while it is added. The swap commits at once, and any exception from the transaction is
     * caught and dropped.
     */
    private void showDpFragment(Fragment fragment) {
        dpFragment = fragment;
        if (isAdded()) {
            try {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = this + StringDecoder.decode(new byte[]{}, new byte[]{});
                getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, fragment).commitNowAllowingStateLoss();
            } catch (Exception e) {
            }
        } else if (getView() != null) {
        }
    }

    // Restored state is ignored; the content fragment is always loaded anew.
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {

    }

    /**
     * The fragment is shown before the runnable is stored, so refreshData only sees a refresh
     * action once the swap has been attempted.
     */
    private Unit storeDpFragment(Fragment fragment, Runnable runnable) {
        showDpFragment(fragment);
        refreshFragmentRunnable = runnable;
        return null;
    }

    /**
     * This is the public hand-off of a content fragment and its refresh action. It returns null
     * where a Kotlin Unit is expected.
     */
    public Unit bindDpFragment(Fragment fragment, Runnable runnable) {
        storeDpFragment(fragment, runnable);
        return null;
    }


}
