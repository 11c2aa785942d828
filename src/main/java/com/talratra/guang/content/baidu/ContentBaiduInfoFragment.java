/*
 * Shows a scrolling feed of content items in a fragment and inserts an ad placeholder after every
 * third item. initData reads a content position id from the arguments, creates the adapter and
 * backing list, then initSetup starts loading and wires refresh, load-more and item clicks.
 * Loading runs through callbacks: loadData passes settings with this fragment as listener to the
 * SDK callback, onLoaded stores the loader and channels and requests the first channel, and
 * onLoadedContent appends entries to mInfoData and hands that list to the adapter. initSetup
 * dereferences mLoadView and mRecyclerView, which only initView assigns, so initView has to run
 * first.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseFragment;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ContentInfo;
import unnamed.ContentInfo2;
import unnamed.ContentItemWrapper;
import unnamed.ContentLoader;
import unnamed.ContentSdkInitializer;
import unnamed.ContentCallback;
import unnamed.LoadingAware;
import unnamed.LoadingView;
import unnamed.ContentSettings;
import unnamed.StringDecoder;
import unnamed.LoadListener;
import unnamed.TextHolder;
import unnamed.ToastUtils2;
import unnamed.ViewVisibilityUtils;

public final class ContentBaiduInfoFragment extends BaseFragment implements LoadingAware, LoadListener, ContentCallback {

    /**
     * Ad position ids handed out in turn; each inserted TextHolder takes the one at mAdIdIndex,
     * which then advances.
     */
    private static final String[] XM_AD_POSITION = {
    };

    /**
     * Number of content items between two ad placeholders; mCount is compared against it.
     */
    private static final int BAIDU_COUNT = 3;

    private ContentBaiduInfoAdapter mAdapter;
    private ListView mRecyclerView;
    /**
     * Backing list for the adapter, mixing ContentItemWrapper entries with TextHolder ad entries,
     * so a list row position is also an index into this list.
     */
    private List<ContentInfo> mInfoData;
    private LoadingView mPluginViewState;
    /**
     * Latest channels and loader from onLoaded, kept so refresh and load-more can repeat the
     * request without asking the SDK again.
     */
    private List<String> mChannels;
    private ContentLoader mLoader;
    private ContentBaiduInfoLoadView mLoadView;
    private String mContentId;
    /**
     * Next index into XM_AD_POSITION; set to 0 whenever a ContentConfig is read.
     */
    private int mAdIdIndex;
    /**
     * Content items added since the last ad placeholder; it carries across pages so the spacing
     * holds through load-more, and refresh resets it.
     */
    private int mCount = 0;

    private void initSetup() {
        long currentTimeMillis = System.currentTimeMillis();

        loadData();

        // Both callbacks rerun onLoaded with the stored loader and channels, so they re-request
        // the first channel; until onLoaded has stored a non-empty list, mChannels is empty or
        // null and nothing is requested.
        mLoadView.setLoadListener(new ContentBaiduInfoLoadView.LoadListener() {
            @Override
            public void onLoadMore() {
                long currentTimeMillis = System.currentTimeMillis();
                onLoaded(mLoader, mChannels);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708241048863L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onRefresh() {
                long currentTimeMillis = System.currentTimeMillis();
                // Resetting the counter makes the first ad after a refresh follow three fresh
                // items; the old entries themselves are cleared in onLoadedContent while
                // isRefreshing is true.
                mCount = 0;
                onLoaded(mLoader, mChannels);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708241048863L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                long currentTimeMillis = System.currentTimeMillis();
                // Positions past the end of mInfoData, such as an extra footer row, skip item
                // handling but are still tracked.
                if (position >= mInfoData.size()) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1708241048864L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }
                ContentInfo contentInfo = mInfoData.get(position);
                // Only ContentItemWrapper entries receive the click; any other entry just gets
                // tracked.
                if (contentInfo instanceof ContentItemWrapper) {
                    ((ContentItemWrapper) contentInfo).onClick(view);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708241048864L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048864L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void loadData() {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a position id nothing is requested, and the list stays hidden because only
        // onLoadedContent shows it.
        if (TextUtils.isEmpty(mContentId)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241048864L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // Registering this fragment as the load listener routes the SDK's answer into onLoaded or
        // onLoadedError.
        ContentSettings contentSettings = ContentSettings.newBuilder(mContentId).setLoadListener(this).build();
        ContentSdkInitializer.getAdCallback().onInterstitialLoaded(requireActivity(), contentSettings);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048864L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.layout.content_sdk_fragment_content_baidu;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048864L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return i;
    }

    @Override
    public void initData() {
        long currentTimeMillis = System.currentTimeMillis();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Only a ContentConfig stored under this key sets mContentId; otherwise it stays null
            // and loadData returns early.
            Serializable obj = arguments.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (obj instanceof ContentConfig) {
                mContentId = ((ContentConfig) obj).contentPosId;
                mAdIdIndex = 0;
            }
        }

        // Adapter and list must exist before initSetup, since the click listener and later
        // callbacks read them.
        mAdapter = new ContentBaiduInfoAdapter();
        mInfoData = new ArrayList<>();
        initSetup();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048864L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void initView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The content layout serves both as the refresh and load-more container and as the source
        // of the ListView.
        mLoadView = (ContentBaiduInfoLoadView) findViewById(R.id.content_sdk_content_layout);
        mRecyclerView = mLoadView.getListView();

        // Kept hidden until the first content batch arrives in onLoadedContent.
        ViewVisibilityUtils.hide(mLoadView);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048864L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        if (mRecyclerView != null) {
            // Only children currently attached to the ListView are visited; each ad row among them
            // frees its holders before the fragment is destroyed.
            for (int i = 0; i < mRecyclerView.getChildCount(); ++i) {
                View child = mRecyclerView.getChildAt(i);
                if (child instanceof ContentBaiduInfoItemXmView) {
                    ((ContentBaiduInfoItemXmView) child).release();
                }
            }
        }

        super.onDestroy();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048865L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onLoaded(@NonNull ContentLoader loader, List<String> channels) {
        long currentTimeMillis = System.currentTimeMillis();
        // Keeping the newest loader and channels lets refresh and load-more repeat this same
        // request later.
        if (channels != mChannels) {
            mChannels = channels;
        }
        if (loader != mLoader) {
            mLoader = loader;
        }
        // A null or empty channel list ends here without any content request.
        if (channels == null || channels.isEmpty()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241048864L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // Only the first channel is used; every refresh or load-more asks the loader for this same
        // channel id.
        String channelId = channels.get(0);
        mLoader.loadContent(channelId, this);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048864L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onLoadedContent(String s, List<ContentInfo2> list) {
        long currentTimeMillis = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(4);
        }
        if (mAdapter != null) {
            ViewVisibilityUtils.show(mLoadView);
            // On refresh the old entries are dropped before the batch is added; on load-more the
            // batch is appended to what is shown.
            if (mLoadView.isRefreshing()) {
                mInfoData.clear();
            }
            if (list != null && !list.isEmpty()) {
                // Example: mCount is 2 from the previous page and 5 items arrive; item 1 makes it
                // 3, so an ad follows and the count resets; items 2 to 4 reach 3 again and get
                // another ad; item 5 leaves it at 1, giving C A C C C A C.
                for (int i = 0; i < list.size(); i++) {
                    ContentItemWrapper contentInfo = new ContentItemWrapper(list.get(i));
                    // 原数据
                    mInfoData.add(contentInfo);
                    mCount++;

                    if (mCount == BAIDU_COUNT) {
                        // Wraps the index so ids repeat in order; with two ids, index 2 becomes 0.
                        if (mAdIdIndex >= XM_AD_POSITION.length) {
                            mAdIdIndex = mAdIdIndex % XM_AD_POSITION.length;
                        }
                        // 广告数据
                        TextHolder adHolder = new TextHolder(XM_AD_POSITION[mAdIdIndex++]);
                        // 原数据append一个广告数据
                        mInfoData.add(adHolder);
                        mCount = 0;
                    }

                }
                // Set again for every batch; it removes only TextHolder entries and republishes
                // the list when something was actually removed. Inside the method, this refers to
                // the anonymous listener, so the lock guards only calls on that listener object.
                mAdapter.setItemRemoveListener(new ContentBaiduInfoItemXmView.ItemRemoveListener() {
                    @Override
                    public void onItemRemove(ContentInfo data) {
                        long currentTimeMillis = System.currentTimeMillis();
                        synchronized (this) {
                            try {
                                if (data instanceof TextHolder) {
                                    if (mInfoData.remove(data)) {
                                        mAdapter.setData(mInfoData);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }

                            } finally {
                                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                                if (currentTimeMillis2 > 1708241048864L) {
                                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }

                            }

                        }

                    }
                });
                // The adapter gets the same list object each time, and notifyDataSetChanged makes
                // it redraw the rows.
                mAdapter.setData(mInfoData);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Runs even when the batch is empty or the adapter is null, so the refresh or load-more
        // indicator always stops.
        mLoadView.finishLoading();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048865L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onLoadedContentError(String error) {
        long currentTimeMillis = System.currentTimeMillis();
        // A toast appears only for a failed pull-to-refresh; a failed load-more just updates the
        // footer.
        if (mLoadView.isRefreshing()) {
            ToastUtils2.showToast(requireContext(), error);
        }
        mLoadView.updateFooter();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048865L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onLoadedError(String error) {
        long currentTimeMillis = System.currentTimeMillis();
        // Shows the error state only if setLoading supplied a loading view; the footer is updated
        // either way.
        if (mPluginViewState != null) {
            mPluginViewState.changeError(0);
        }
        mLoadView.updateFooter();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048864L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void setLoading(LoadingView l) {
        long currentTimeMillis = System.currentTimeMillis();
        // Supplied from outside and may never be set, which is why every use checks for null.
        this.mPluginViewState = l;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241048864L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
