/*
 * Adapts a native ad response to the AdPresenter interface. The getters map response fields onto
 * the presenter's text, icon, image and media slots. getMediaView lazily builds a single video
 * view. onAttach registers views with the response, and the exposure and click callbacks are
 * forwarded through dispatchLoaded and dispatchClicked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAdapter extends AdPresenter<NativeResponse> {
    /**
     * Read only by getMediaView; while it is null, no video view can be built.
     */
    private Context context;

    /**
     * Created at most once by getMediaView and reused on every later call.
     */
    public XNativeView nativeView;

    public BaiduNativeAdapter(Context context, NativeResponse data, AdListener2 listener) {
        super(data, listener);
        setContext(context);
    }

    /**
     * Does nothing, because the ad data already arrives through the constructor.
     */
    @Override
    public void loadAd() {
    }

    @Override
    public String getHeadline() {
        return data.getTitle();
    }

    @Override
    public String getAdBody() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean hasVideo() {
        // True only when the response's action type equals 2. getAdvertiser uses this to pick its
        // label.
        return data.getAdActionType() == 2;
    }

    @Override
    public String getAdvertiser() {
        // Picks the download label when hasVideo is true and the detail label otherwise.
        return AppBootstrap.getApplication().getResources().getString(hasVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getCallToAction() {
        return data.getIconUrl();
    }

    @Override
    public String getIconUrl() {
        return data.getBrandName();
    }

    @Override
    public String getAdTitle() {
        return data.getDesc();
    }

    @Override
    public String getTitle() {
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + data.getBaiduLogoUrl());
        return data.getBaiduLogoUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built on the first call and cached. A single image URL takes precedence over
        // the multi-picture list. If neither is present, the list stays empty, and later calls
        // return that same empty list without checking the data again.
        if (pendingNames == null) {
            pendingNames = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                pendingNames.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                pendingNames.addAll(data.getMultiPicUrls());
            }
        }
        return pendingNames;
    }

    @Override
    public View getMediaView() {
        // Both a non-empty video URL and a positive duration are required. For example, a URL with
        // duration 0 still yields null.
        if (TextUtils.isEmpty(data.getVideoUrl()) || data.getDuration() <= 0) {
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (context == null) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // The view is configured and rendered only on first creation. Later calls return the same
        // instance, so changes to these settings never reach an existing view.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);//true展示进度条，false不展示
            nativeView.setProgressBarColor(Color.GRAY);//进度条颜色
            nativeView.setProgressBackgroundColor(Color.BLACK);//进度条背景颜色
            nativeView.setProgressHeightInDp(1);//进度条高度
            nativeView.setNativeItem(data);
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public void onViewAttached(@NonNull ViewGroup container, @NonNull View view) {
        // Falls back to onAttach only when the base class lacks the looked-up method
        Method method = null;
        try {
            // Looks up a decoded method name with (ViewGroup, List) parameters on AdPresenter. The
            // result is only checked for null and is never invoked.
            method = AdPresenter.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (method == null) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The single view is wrapped in a list so it matches onAttach's signature.
            List<View> views = new ArrayList<>();
            views.add(view);
            onAttach(container, views);
        }
    }

    @Override
    public void onAttach(@NonNull ViewGroup container, @NonNull List<View> views) {
        if (data == null) return;
        // Returns silently when there is no data or no view to register.
        if (views == null || views.size() <= 0) return;
        // Fallback container: the first view if it is a ViewGroup, otherwise its parent. A
        // detached view that is not a ViewGroup leaves the container null.
        if (container == null) {
            View container0 = views.get(0);
            if (container0 instanceof ViewGroup) {
                container = (ViewGroup) container0;
            } else if (container0.getParent() != null) {
                container = (ViewGroup) container0.getParent();
            } else {
                container = null;
            }
        }
        // Because container is reassigned above, it cannot be captured by the anonymous listener,
        // so a final copy is taken here.
        final View impressionView = container;
        // The same list is passed both as the clickable views and as the creative views.
        data.registerViewForInteraction(container, views, views, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure, not loading, is what triggers dispatchLoaded. The impression is
                // recorded against the resolved container first.
                data.recordImpression(impressionView);
                dispatchLoaded();
            }

            @Override
            public void onADStatusChanged() {
                AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClick() {
                AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only a plain click reaches listeners; a union click is just logged.
                dispatchClicked();
            }

            @Override
            public void onAdUnionClick() {
                AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposureFailed(int reason) {/* 原生广告曝光失败回调，reason:失败原因。 */}
        });
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
