/*
 * Adapts a Baidu NativeResponse, held in the inherited data field, to the AdPresenter getters and
 * view binding. onViewAttached can fall back to onAttach, which registers views with the SDK; its
 * listener turns a click into dispatchClicked and an exposure into an impression record followed
 * by dispatchLoaded.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends AdPresenter<NativeResponse> {

    public BaiduNativeAd(NativeResponse nativeResponse, AdListener2 adListener2) {
        super(nativeResponse, adListener2);
    }

    @Override
    public void onAttach(@NonNull ViewGroup parentView, @NonNull List<View> clickViews) {
        // Does nothing without a response or without at least one click view.
        if (data != null && clickViews != null && clickViews.size() > 0) {
            ViewGroup adView = parentView;
            // With no parent view, the container is the first click view if it is a ViewGroup,
            // else that view's parent, else null.
            if (parentView == null) {
                View childView = clickViews.get(0);
                if (childView instanceof ViewGroup) {
                    adView = (ViewGroup) childView;
                }else if (childView.getParent() != null){
                    adView = (ViewGroup) childView.getParent();
                }else {
                    adView = null;
                }
            }
            // Final copy so the anonymous listener can record the impression against the same
            // container that was registered.
            final ViewGroup finalAdView = adView;
            data.registerViewForInteraction(adView, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    AppLog.warn(null, lll11li.li1llI1ll(new byte[]{},
                            new byte[]{}));
                    dispatchClicked();
                }

                // This callback and the exposure-failure and status-change callbacks are empty, so
                // nothing is dispatched for them.
                @Override
                public void onAdUnionClick() {

                }

                @Override
                public void onADExposed() {
                    AppLog.warn(null, lll11li.li1llI1ll(new byte[]{},
                            new byte[]{}));
                    data.recordImpression(finalAdView);
                    dispatchLoaded();
                }

                @Override
                public void onADExposureFailed(int code) {

                }

                @Override
                public void onADStatusChanged() {

                }
            });
        }
    }

    @Override
    public String getTitle() {
        // Returns the logo URL; the response title comes from getHeadline.
        return data.getBaiduLogoUrl();
    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and cached: the single image URL wins, and the multi-picture list is used
        // only when that URL is empty, e.g. one image URL plus three multi-picture URLs yields one
        // entry.
        if (pendingNames == null){
            pendingNames = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())){
                pendingNames.add(data.getImageUrl());
            }else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0){
                pendingNames.addAll(data.getMultiPicUrls());
            }
        }
        return pendingNames;
    }

    @Override
    public String getAdvertiser() {
        int actionResId = hasVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return AppBootstrap.getApplication().getResources().getString(actionResId);
    }

    @Override
    public String getAdBody() {
        return lll11li.li1llI1ll(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getCallToAction() {
        // The call-to-action returns the icon URL, while getIconUrl returns the brand name.
        return data.getIconUrl();
    }

    @Override
    public View getMediaView() {
        return null;
    }

    @Override
    public void onViewAttached(@NonNull ViewGroup containerView, @NonNull View clickView) {
        // Looks up, by reflection, a (ViewGroup, List) method declared on AdPresenter itself under
        // a runtime-built name; getDeclaredMethod does not search inherited methods.
        boolean hasWay = false;
        try {
            AdPresenter.class.getDeclaredMethod(lll11li.li1llI1ll(new byte[]{},
                    new byte[]{}), ViewGroup.class, List.class);
            hasWay = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Only when that lookup fails is clickView wrapped in a one-element list and attached
        // through onAttach.
        if (!hasWay) {
            AppLog.warn(null, lll11li.li1llI1ll(new byte[]{},
                    new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(clickView);
            onAttach(containerView, views);
        }
    }

    @Override
    public void loadAd() {

    }

    @Override
    public String getAdTitle() {
        return data.getDesc();
    }

    @Override
    public String getHeadline() {
        return data.getTitle();
    }

    @Override
    public String getIconUrl() {
        return data.getBrandName();
    }

    @Override
    public boolean hasVideo() {
        // True when the action type equals 2; getAdvertiser picks the download label in that case
        // and the detail label otherwise.
        return data.getAdActionType() == 2;
    }
}
