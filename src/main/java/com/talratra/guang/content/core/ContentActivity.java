/*
 * Activity that reads a title, content id and session id from its launching Intent, asks
 * ContentNetworkController for the ContentConfig of that id, and puts a fragment chosen by the
 * config's type and platform into the content container. As the LoadingView, it keeps the loading
 * and error layouts from showing at the same time, and the fragments it hosts can drive them.
 * onCreate runs initData, then setContentView, initView and initSetup in that order, and
 * onNewIntent re-reads the extras and reloads through reset. Unsupported type and platform pairs
 * are only logged.
 */
package com.talratra.guang.content.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseActivity;
import com.talratra.guang.content.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoFragment;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;
import com.talratra.guang.content.base.network.ContentNetworkController;
import com.talratra.guang.pack.view.CommonActionBar;
import com.talratra.guang.pack.view.CommonErrorView;

import unnamed.ContentLoaderProvider;
import unnamed.LoadingAware;
import unnamed.LoadingView;
import unnamed.LogUtil2;
import unnamed.ModuleRegistry2;
import unnamed.ContentSettings;
import unnamed.ResponseCallbacks;
import unnamed.StringDecoder;
import unnamed.ViewVisibilityUtils;

public class ContentActivity extends BaseActivity implements LoadingView {

    /**
     * Title, content id and session id are filled by parseData and are null if the Intent lacks
     * the extra; reset skips the title or the load when they are empty.
     */
    private String mTitle;
    private String mContentId;
    private String mSessionId;

    /**
     * Views are bound in initView and stay null until then, so every method that touches them must
     * run after initView.
     */
    private CommonActionBar mActionBar;
    private View mLayoutLoading;
    private CommonErrorView mLayoutError;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long l = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // Parsing touches only the string fields, so it can run before the layout is inflated.
        initData();
        setContentView(R.layout.content_sdk_activity_content);
        // initView must run before initSetup, which attaches listeners to mActionBar and
        // mLayoutError and calls reset; in the other order those fields would still be null.
        initView();
        initSetup();
        long r = System.currentTimeMillis() - l;
        if (r > 1708241048873L) {
            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        long l = System.currentTimeMillis();
        super.onNewIntent(intent);
        // getIntent() still returns the old Intent unless setIntent is called, so the new one is
        // passed in directly; every field is overwritten, so an extra missing from the new Intent
        // becomes null rather than keeping its old value.
        parseData(intent);
        // If the new content id is empty, reset does not reload and the previously shown fragment
        // stays.
        reset();
        long r = System.currentTimeMillis() - l;
        if (r > 1708241048873L) {
            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    @Override
    public void changeLoading(int visible) {
        long l = System.currentTimeMillis();
        // Error is hidden first on every call, so showing loading never leaves the error layout
        // visible too; any value other than View.VISIBLE, GONE or INVISIBLE alike, hides loading.
        ViewVisibilityUtils.hide(mLayoutError);
        if (visible == View.VISIBLE) {
            ViewVisibilityUtils.show(mLayoutLoading);
        } else {
            ViewVisibilityUtils.hide(mLayoutLoading);
        }
        long r = System.currentTimeMillis() - l;
        if (r > 1708241048873L) {
            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    @Override
    public void changeError(int visible) {
        long l = System.currentTimeMillis();
        // Mirrors changeLoading: loading is always hidden first, and any value other than
        // View.VISIBLE hides the error layout.
        ViewVisibilityUtils.hide(mLayoutLoading);
        if (visible == View.VISIBLE) {
            ViewVisibilityUtils.show(mLayoutError);
        } else {
            ViewVisibilityUtils.hide(mLayoutError);
        }
        long r = System.currentTimeMillis() - l;
        if (r > 1708241048873L) {
            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    @Override
    public void finish() {
        long l = System.currentTimeMillis();
        super.finish();
        long r = System.currentTimeMillis() - l;
        if (r > 1708241048873L) {
            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    private void initData() {
        long l = System.currentTimeMillis();
        parseData(getIntent());
        long r = System.currentTimeMillis() - l;
        if (r > 1708241048873L) {
            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    private void initView() {
        long l = System.currentTimeMillis();
        mActionBar = findViewById(R.id.content_sdk_content_layout_actionbar);
        mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);
        mLayoutError = findViewById(R.id.content_sdk_content_layout_error);
        long r = System.currentTimeMillis() - l;
        if (r > 1708241048873L) {
            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    private void initSetup() {
        long l = System.currentTimeMillis();
        mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long l = System.currentTimeMillis();
                // finish() only schedules the activity to close, so the click tracking after it
                // still runs.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long r = System.currentTimeMillis() - l;
                if (r > 1708241048871L) {
                    System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
        });
        mLayoutError.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long l = System.currentTimeMillis();
                // Unlike reset, the retry does not check mContentId, so it requests whatever id is
                // stored, including null.
                loadDataFromNetwork();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long r = System.currentTimeMillis() - l;
                if (r > 1708241048872L) {
                    System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
        });
        // Runs last so both listeners are in place before a first load can show the error layout.
        reset();
        long r = System.currentTimeMillis() - l;
        if (r > 1708241048873L) {
            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    private void parseData(Intent intent) {
        long l = System.currentTimeMillis();
        // A null Intent returns early and leaves all three fields as they were.
        if (intent == null) {
            long r = System.currentTimeMillis() - l;
            if (r > 1708241048873L) {
                System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        mTitle = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mContentId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSessionId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long r = System.currentTimeMillis() - l;
        if (r > 1708241048873L) {
            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    private void reset() {
        long l = System.currentTimeMillis();
        // An empty title leaves the action bar text unchanged, whether that is the layout default
        // or a title from an earlier Intent.
        if (!TextUtils.isEmpty(mTitle)) {
            mActionBar.setTitle(mTitle);
        }

        // With no content id nothing is requested, and this method shows neither the loading nor
        // the error layout.
        if (!TextUtils.isEmpty(mContentId)) {
            loadDataFromNetwork();
        }
        long r = System.currentTimeMillis() - l;
        if (r > 1708241048873L) {
            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    private void loadDataFromNetwork() {
        long l = System.currentTimeMillis();
        // Clears any earlier error and shows loading before the request, so a retry starts from
        // the loading state.
        ViewVisibilityUtils.hide(mLayoutError);
        ViewVisibilityUtils.show(mLayoutLoading);

        // A new controller is built on each call with the session id set before the request;
        // nothing here cancels an earlier request, so after a retry two responses may each reach
        // showContent.
        ContentNetworkController controller = new ContentNetworkController(this);
        controller.setSessionId(mSessionId);
        controller.getContentConfig(mContentId)
                .setResultListener(new ResponseCallbacks.SuccessCallback() {
                    // A null config is shown as an error; otherwise the session id is copied onto
                    // the config so the fragment that receives it carries the same session.
                    public void onConfigLoaded(ContentConfig response) {
                        long l = System.currentTimeMillis();
                        if (response == null) {
                            ViewVisibilityUtils.hide(mLayoutLoading);
                            ViewVisibilityUtils.show(mLayoutError);
                            long r = System.currentTimeMillis() - l;
                            if (r > 1708241048872L) {
                                System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return;
                            }
                            return;
                        }
                        response.setSessionId(mSessionId);
                        showContent(response);
                        long r = System.currentTimeMillis() - l;
                        if (r > 1708241048872L) {
                            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        long l = System.currentTimeMillis();
                        // The cast throws ClassCastException if the controller ever delivers
                        // something other than a ContentConfig.
                        onConfigLoaded((ContentConfig) response);
                        long r = System.currentTimeMillis() - l;
                        if (r > 1708241048872L) {
                            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                    }
                })
                .setErrorListener(new ResponseCallbacks.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        long l = System.currentTimeMillis();
                        // A network failure gives the same screen as a null config, with the
                        // VolleyError logged as well.
                        ViewVisibilityUtils.hide(mLayoutLoading);
                        ViewVisibilityUtils.show(mLayoutError);
                        LogUtil2.logException(error);
                        long r = System.currentTimeMillis() - l;
                        if (r > 1708241048872L) {
                            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                    }
                })
                .execute();
        long r = System.currentTimeMillis() - l;
        if (r > 1708241048873L) {
            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    private void showContent(ContentConfig config) {
        long l = System.currentTimeMillis();
        // Repeats the null check so showContent handles null on its own, whoever calls it.
        if (config == null) {
            ViewVisibilityUtils.hide(mLayoutLoading);
            ViewVisibilityUtils.show(mLayoutError);
            long r = System.currentTimeMillis() - l;
            if (r > 1708241048873L) {
                System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        String type = config.type;
        String platform = config.platform;
        String contentPosId = config.contentPosId;
        // Dispatch is two-level: the type must match INFO or HOT_SEARCH and the platform must
        // match ContentConfigPlatform.BAIDU. For example, type INFO with another platform only
        // logs the type, and the loading layout shown by loadDataFromNetwork stays visible.
        if (ContentConfigType.INFO.getType().equals(type)) {
            //资讯
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                //百度资讯
                //construct fragment
                ContentBaiduInfoFragment fragment = new ContentBaiduInfoFragment();
                Bundle args = new Bundle();
                // The config travels as a Serializable argument, so the fragment can read it again
                // after it is recreated.
                args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
                fragment.setArguments(args);
                //set parent-loading
                fragment.setLoading(this);
                //load fragment
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                // replace swaps out any fragment from an earlier load, so each successful load
                // shows exactly one content fragment.
                fragmentTransaction.replace(R.id.content_sdk_content_layout_content, fragment);
                // commitAllowingStateLoss lets the commit go through even when the network
                // callback arrives after onSaveInstanceState, where commit() would throw
                // IllegalStateException; in that case the transaction may not survive state
                // restoration.
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                LogUtil2.logErrorOnly(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {
            //搜索
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                //百度搜索
                //construct fragment
                ContentSettings setting = ContentSettings.newBuilder(contentPosId).build();
                // The loader comes from the module registry and is built from settings keyed by
                // contentPosId together with the config.
                Fragment fragment = ModuleRegistry2.getModule(ContentLoaderProvider.class).createLoader(this, setting, config).createFragment(String.valueOf(1090));
                //load fragment
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_sdk_content_layout_content, fragment);
                fragmentTransaction.commitAllowingStateLoss();

                //set parent-loading
                if (fragment instanceof LoadingAware) {
                    ((LoadingAware) fragment).setLoading(this);
                } else {
                    // A fragment that is not LoadingAware will never hide the loading layout, so
                    // it is hidden here once the fragment is committed.
                    ViewVisibilityUtils.hide(mLayoutLoading);
                }
            } else {
                LogUtil2.logErrorOnly(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        } else {
            // Any type other than INFO or HOT_SEARCH, including null, is only logged and leaves
            // the loading layout as it was.
            LogUtil2.logErrorOnly(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        }
        long r = System.currentTimeMillis() - l;
        if (r > 1708241048873L) {
            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }
}
