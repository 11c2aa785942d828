/*
 * Shows a Baidu CpuAdView content feed inside a fragment, built in two steps that can come in
 * either order. onCreateView creates the FrameLayout container, and loadInfo stores the settings;
 * loading starts from whichever of the two runs while the other's value is already set.
 * nativeLoadInfo takes a ContentConfig from the arguments or fetches one over the network, and
 * loadInfoView then builds the CpuAdHolder and adds its view. Lifecycle, back-key and refresh
 * calls are passed to the holder. Loading and error states go to an optional LoadingView, and the
 * lifecycle overrides also report to the Sensors Data tracker.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.network.ContentNetworkController;

import unnamed.ContentRequester;
import unnamed.CpuAdHolder;
import unnamed.AdConfig3;
import unnamed.EventReporter9;
import unnamed.LoadListener;
import unnamed.LoadingAware;
import unnamed.LoadingView;
import unnamed.ContentSettings;
import unnamed.ResponseCallbacks;
import unnamed.StringDecoder;

public final class BaiduInfoFragment extends Fragment implements LoadingAware, LoadingView, ContentRequester {

    /**
     * Created on the first loadInfoView call and reused after that; every forwarding method checks
     * it for null, so calls made before a config arrives do nothing.
     */
    private CpuAdHolder mAdLayout;
    private ViewGroup mContentView;
    /**
     * Read from the arguments on each nativeLoadInfo; when it is empty, loadInfoView falls back to
     * the config's channel id.
     */
    private String mChannel;
    private ContentConfig mConfig;
    /**
     * Kept so that onCreateView can start the load when loadInfo ran before the view existed.
     */
    private ContentSettings mParams;
    /**
     * Outside view that shows loading and error states; may be null, and then changeError and
     * changeLoading do nothing.
     */
    private LoadingView mPluginViewState;


    /**
     * Must run only after onCreateView, because it reads mContentView's context. The holder and
     * its AdConfig3 are built only on the first call, so a later config only replaces mConfig;
     * still, each call asks for a new view and adds it to the container. Channel example: an empty
     * argument channel and config.getChannelId() of 1022 give mChannel "1022"; with a null config
     * it stays null.
     */
    private void loadInfoView(ContentSettings params, ContentConfig config) {
        long time = System.currentTimeMillis();
        mConfig = config;
        if (mAdLayout == null) {
            if (TextUtils.isEmpty(mChannel)) {
                mChannel = config == null ? null : String.valueOf(config.getChannelId());
            }

            mAdLayout = new CpuAdHolder(new AdConfig3(params, config, mChannel));
        }
        View contentView = mAdLayout.createView(mContentView.getContext());
        if (mAdLayout == null) {
            changeLoading(View.INVISIBLE);
        } else {
            // Registers this fragment as the holder's loading view, so the holder's state changes
            // flow through changeLoading and changeError to mPluginViewState.
            mAdLayout.setLoading(this);
        }
        mContentView.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        long l2 = System.currentTimeMillis() - time;
        if (l2 > 1708241054490L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Config from the arguments wins. Only when there is none is it fetched from
     * params.getBaseUrl(), and then the view is built later, inside the success callback. This
     * needs mContentView to be set, because the network controller uses its context.
     */
    private void nativeLoadInfo(@NonNull ContentSettings params) {
        long time = System.currentTimeMillis();
        Bundle arguments = getArguments();
        ContentConfig config = null;
        if (arguments != null) {

            config = (ContentConfig) arguments.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mChannel = arguments.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (config == null) {
            ContentNetworkController controller = new ContentNetworkController(mContentView.getContext());
            controller.getContentConfig(params.getBaseUrl())
                    .setResultListener(new ResponseCallbacks.SuccessCallback() {
                        // Helper that onSuccess calls; it builds the view from the fetched config
                        // with the settings this load was started with.
                        public void onConfigLoaded(ContentConfig config1) {
                            long time1 = System.currentTimeMillis();
                            loadInfoView(params, config1);
                            long l1 = System.currentTimeMillis() - time1;
                            if (l1 > 1708241054489L) {
                                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onSuccess(Object result) {
                            long time1 = System.currentTimeMillis();
                            // The cast assumes the controller always delivers a ContentConfig; any
                            // other result type throws ClassCastException here.
                            onConfigLoaded((ContentConfig) result);
                            long l1 = System.currentTimeMillis() - time1;
                            if (l1 > 1708241054489L) {
                                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    })
                    .setErrorListener(new ResponseCallbacks.ErrorCallback() {
                        @Override
                        public void onError(VolleyError error) {
                            long time1 = System.currentTimeMillis();
                            // On a failed fetch, shows error state 0 and passes the Volley
                            // message, which may be null, to the settings' listener if one is set.
                            changeError(0);
                            LoadListener formatter = params.getLoadListener();
                            if (formatter != null) {
                                formatter.onLoadedError(error.getMessage());
                            }
                            long l1 = System.currentTimeMillis() - time1;
                            if (l1 > 1708241054489L) {
                                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }).execute();
        } else {
            // Synchronous path: the config came with the arguments, so no network call is made.
            loadInfoView(params, config);
        }
        long l2 = System.currentTimeMillis() - time;
        if (l2 > 1708241054490L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void changeError(int id) {
        long time = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeError(id);
        }
        long l2 = System.currentTimeMillis() - time;
        if (l2 > 1708241054490L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void changeLoading(int id) {
        long time = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(id);
        }
        long l2 = System.currentTimeMillis() - time;
        if (l2 > 1708241054490L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public CpuAdView getContentView() {
        long time = System.currentTimeMillis();
        CpuAdView view;
        if (mAdLayout == null) {
            view = null;
        } else {
            view = mAdLayout.getAdView();
        }
        long l2 = System.currentTimeMillis() - time;
        if (l2 > 1708241054490L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always stores the settings, even null, which also stops onCreateView from loading. Loading
     * starts here only if the view already exists; otherwise onCreateView starts it. Each call
     * made after the view exists runs a full load again.
     */
    public void loadInfo(ContentSettings params) {
        long time = System.currentTimeMillis();
        this.mParams = params;
        if (mContentView != null && params != null) {
            nativeLoadInfo(params);
        }
        long l2 = System.currentTimeMillis() - time;
        if (l2 > 1708241054490L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        long time = System.currentTimeMillis();
        // A new container is made on every view creation, and the stored settings are loaded into
        // it again; the existing holder is reused, with a fresh view from it.
        mContentView = new FrameLayout(inflater.getContext());

        if (mParams != null) {
            nativeLoadInfo(mParams);
        }

        long l2 = System.currentTimeMillis() - time;
        if (l2 > 1708241054490L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mContentView;
    }

    @Override
    public void onDestroy() {
        long time = System.currentTimeMillis();
        // The holder is released before the fragment's own teardown runs.
        if (mAdLayout != null) {
            mAdLayout.destroy();
        }
        super.onDestroy();
        long l2 = System.currentTimeMillis() - time;
        if (l2 > 1708241054490L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Not a framework callback; the host must call it. It returns false when no holder exists, so
     * the host can handle the key itself.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long time = System.currentTimeMillis();
        boolean result;
        if (mAdLayout == null){
            result = false;
        } else {
            result = mAdLayout.onKeyBackDown(keyCode, event);
        }
        long l2 = System.currentTimeMillis() - time;
        if (l2 > 1708241054490L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long time = System.currentTimeMillis();
        super.onPause();
        if (mAdLayout != null) {
            // Paused after super.onPause and resumed after super.onResume, so the holder follows
            // the fragment's state.
            mAdLayout.pause();
        }
        FragmentTrackHelper.trackFragmentPause(this);
        long l2 = System.currentTimeMillis() - time;
        if (l2 > 1708241054490L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long time = System.currentTimeMillis();
        super.onResume();
        if (mAdLayout != null) {
            mAdLayout.resume();
        }
        FragmentTrackHelper.trackFragmentResume(this);
        long l2 = System.currentTimeMillis() - time;
        if (l2 > 1708241054490L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing before the first load. Otherwise it asks the holder for fresh data and reports
     * an event carrying the current mConfig.
     */
    @Override
    public void requestData() {
        long time = System.currentTimeMillis();
        if (mAdLayout != null) {
            mAdLayout.requestData2();
            EventReporter9.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).setContent(mConfig).report();
        }
        long l2 = System.currentTimeMillis() - time;
        if (l2 > 1708241054490L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Can be called before or after loading. It stores the outside view and, if the holder already
     * exists, registers this fragment with it again so states reach the new view.
     */
    @Override
    public void setLoading(LoadingView loading) {
        long time = System.currentTimeMillis();
        this.mPluginViewState = loading;
        if (mAdLayout != null) {
            mAdLayout.setLoading(this);
        }
        long l2 = System.currentTimeMillis() - time;
        if (l2 > 1708241054490L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long time = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        // Tracking calls run after the super call, and likewise in onViewCreated and
        // setUserVisibleHint below.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long l2 = System.currentTimeMillis() - time;
        if (l2 > 1708241054490L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long time = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long l2 = System.currentTimeMillis() - time;
        if (l2 > 1708241054490L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long time = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long l2 = System.currentTimeMillis() - time;
        if (l2 > 1708241054490L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
