/*
 * Presents a KsNativeAd through the AdPresenter getters and wires the ad's interaction events back
 * to the presenter. The ad is reached through the inherited data field. Text and media getters
 * read from the ad object on every call, except getImageUrls, which builds its list once and keeps
 * it in pendingNames. onAttach registers the click views with the ad and forwards the click event
 * to dispatchClicked and the show event to dispatchLoaded. onViewAttached calls onAttach only when
 * a reflective lookup of a method on AdPresenter fails. The getters dereference data without a
 * null check, so each of them needs the wrapped ad to be non-null.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 快手原生广告源数据类
 */
public class KsNativeAdItem extends AdPresenter<KsNativeAd> {

    /**
     * Both arguments go to AdPresenter, and the getters below read the ad through the inherited
     * data field.
     */
    public KsNativeAdItem(KsNativeAd ad, AdListener2 adListener) {
        super(ad, adListener);
    }
    
    /**
     * The title is the ad's description text. No separate title field is read.
     */
    @Override
    public String getAdTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String adDescription = data.getAdDescription();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDescription;
    }

    /**
     * Returns a fixed decoded string that is the same for every ad, whatever the wrapped ad holds.
     */
    @Override
    public String getAdBody() {
        long currentTimeMillis = System.currentTimeMillis();
        String body = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    /**
     * Issues no request and changes no state. The wrapper only works with the ad object given to
     * the constructor.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取本地图标资源id
     */
    @Override
    public int getIconRes() {
        long currentTimeMillis = System.currentTimeMillis();
        // The drawable constant is bundled with the library, so every instance returns the same
        // icon.
        int iconRes = R.drawable.ygsdk_kuaishou_ad_tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconRes;
    }

    /**
     * Exposes the wrapped SDK object to callers that need SDK calls not covered by AdPresenter.
     */
    public KsNativeAd getNativeAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsNativeAd nativeAd = data;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    @Override
    public void onAttach(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long currentTimeMillis = System.currentTimeMillis();
        // When data is null or clickViews is empty, nothing is registered, so clicks and shows are
        // never reported to the presenter.
        if (data != null && clickViews != null && clickViews.size() > 0) {
            // container is annotated @NonNull but is still checked for null. The fallback is the
            // first click view if it is a ViewGroup, otherwise that view's parent. For example, a
            // container of null and clickViews of [a Button inside a FrameLayout] registers the
            // FrameLayout. A detached first view leaves container null, and null is then passed to
            // the SDK.
            if (container == null) {
                View prevView = clickViews.get(0);
                if (prevView instanceof ViewGroup) {
                    container = (ViewGroup) prevView;
                } else {
                    if (prevView.getParent() != null) {
                        container = (ViewGroup) prevView.getParent();
                    } else {
                        container = null;
                    }
                }
            }
            // The SDK reports interaction events to this anonymous listener. Of its five methods,
            // only the click and show events reach the presenter.
            data.registerViewForInteraction(container, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Each SDK click is forwarded once to the presenter's click dispatch.
                    dispatchClicked();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708241049090L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The SDK's show event is the only place in this class that triggers
                    // dispatchLoaded.
                    dispatchLoaded();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708241049090L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708241049090L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708241049090L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708241049090L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告图片url，首次调用时从广告数据中收集
     */
    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // The list is built only on the first call and the same instance is returned afterwards.
        // An ad with two images yields their two URLs in SDK order. A null image list yields an
        // empty list, which is cached too, so later calls never ask the SDK again.
        if (pendingNames == null) {
            pendingNames = new ArrayList<>();
            List<KsImage> temp = data.getImageList();
            if (temp != null) {
                for (KsImage image : temp) {
                    pendingNames.add(image.getImageUrl());
                }
            }
        }
        List<String> imageUrls = pendingNames;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getCallToAction() {
        long currentTimeMillis = System.currentTimeMillis();
        // The call-to-action value is the ad's app icon URL.
        String appIconUrl = data.getAppIconUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appIconUrl;
    }

    @Override
    public String getAdvertiser() {
        long currentTimeMillis = System.currentTimeMillis();
        String text = data.getActionDescription();
        // TextUtils.isEmpty is true for both null and "", so either case falls back to a fixed
        // decoded text.
        if (TextUtils.isEmpty(text)) {
            text = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // The icon URL is the ad's source string.
        String adSource = data.getAdSource();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    @Override
    public View getMediaView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call creates a new video view, with sound off, using the application from
        // AppBootstrap rather than a caller's context.
        KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
        videoPlayConfig.setVideoSoundEnable(false);
        View view = data.getVideoView(AppBootstrap.getApplication(), videoPlayConfig);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void onViewAttached(@NonNull ViewGroup container, @NonNull View clickView) {
        long currentTimeMillis = System.currentTimeMillis();
        Method method = null;
        // getDeclaredMethod finds only a method declared directly in AdPresenter with a
        // (ViewGroup, List) signature. If it is found, it is not invoked, and this method does no
        // further work.
        try {
            method = AdPresenter.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // 父类没有对应方法时，主动注册点击视图
        if (method == null) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // onAttach takes a list, so the single click view is wrapped in a one-element list
            // before the manual registration.
            List<View> clickVews = new ArrayList<>();
            clickVews.add(clickView);
            onAttach(container, clickVews);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获得广告标题文案
     */
    @Override
    public String getHeadline() {
        long currentTimeMillis = System.currentTimeMillis();
        // The headline is the ad's app name.
        String appName = data.getAppName();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    /**
     * 交互类型是否为1
     */
    @Override
    public boolean hasVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        // The result depends only on the interaction type, not on whether getVideoView would
        // return a playable view.
        boolean result = data.getInteractionType() == 1;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049090L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
