/*
 * Hosts one news channel page by asking the app's content component for a fragment and placing it
 * inside this one. newInstance packs the channel and the refresh flag into the arguments.
 * onViewCreated reads them back and calls loadNewsFragment, whose callback passes the fragment it
 * produced to showDpFragment. There the fragment is configured with the refresh flag and swapped
 * into the id_dp_content container through the child FragmentManager.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import unnamed.ContentParams;
import kotlin.jvm.functions.Function1;
import unnamed.StringDecoder;
import kotlin.Unit;

public class TabNewsItemFragment extends LayoutBaseFragment {

    /**
     * Argument keys, written by newInstance and read in onViewCreated.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Copied from the arguments in onViewCreated and passed later to configureContentFragment.
     */
    private boolean needRefresh;
    private boolean hasDoneReplaceDpRefresh;
    private int retryCount;

    public static TabNewsItemFragment newInstance(String channle, boolean needRefresh) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channle);
        bundle.putBoolean(NEED_REFRESH, needRefresh);
        TabNewsItemFragment fragment = new TabNewsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String channel;
        // Without arguments there is no channel, so nothing is requested and the container stays
        // empty.
        if (getArguments() == null) {
            return;
        }
        channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getView() == null).toString();
        // The callback can arrive after this fragment has been detached. showDpFragment checks
        // isAdded before it touches the FragmentManager.
        ComponentManager.Companion.getInstance().getContentComponent().loadNewsFragment(getContext(), channel, new ContentParams("", ""), new Function1<Fragment, Unit>() {
            @Override
            public Unit invoke(Fragment dpFragment) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = TabNewsItemFragment.this + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
                showDpFragment(dpFragment);
                return null;
            }
        });
    }

    private void showDpFragment(Fragment dpFragment) {
        // A fragment that is not added has no usable child FragmentManager, so the delivered
        // fragment is dropped in both branches.
        if (!isAdded()) {
            if (getView() != null) {
                return;
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = TabNewsItemFragment.this + StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        try {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            new StringBuilder().append(TabNewsItemFragment.this).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            // Configuration comes before the transaction so the child already has its settings
            // when it is attached.
            ComponentManager.Companion.getInstance().getContentComponent().configureContentFragment(
                    dpFragment, this.needRefresh, 1);
            // commitNow runs the replace at once, and the AllowingStateLoss variant avoids the
            // exception thrown when state has already been saved. replace removes any earlier
            // child in the container.
            getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, dpFragment).commitNowAllowingStateLoss();
            StringDecoder.decode(new byte[]{-56, -86, -114, -43, -81, -88}, new byte[]{45, 49, 52, 50, 51, 55, 51, 50, 53, 54, 55});
            new StringBuilder().append(TabNewsItemFragment.this).append(StringDecoder.decode(new byte[]{121, 80, 86, 124, 86, 64, 64, 123, 65, 83, 90, 107, 67, 85, 85, 94, 82, 93, 70, 21, 87, 83, 73, 17, 71, 90, 92, 64, 119, 66, 115, 68, 86, 74, 92, 81, 92, 71, 23, 87, 93, 91, 83, 25}, new byte[]{45, 49, 52, 50, 51, 55, 51, 50, 53, 54, 55})).toString();
        } catch (Exception ex) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public void setInitialSavedState(@Nullable SavedState state) {
    }
}
