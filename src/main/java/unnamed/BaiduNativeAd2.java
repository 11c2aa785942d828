/*
 * Adapts a Baidu NativeResponse, held in the inherited data field, to the AdPresenter interface.
 * Most getters forward one response field, though the mapping does not follow the method names:
 * getTitle returns the logo URL and getIconUrl returns the brand name. onAttach, or onViewAttached
 * as a fallback, registers the views with the SDK, whose callbacks report exposure and click
 * through dispatchLoaded and dispatchClicked. getImageUrls caches its list in pendingNames, and
 * getMediaView builds the video view once; that view needs the context set in the constructor.
 * Every method times its own body and prints the elapsed milliseconds only when they pass a fixed
 * threshold.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Inherits data and the listener from AdPresenter through the super call, so every getter reads
 * the response that was passed to the constructor.
 */
public class BaiduNativeAd2 extends AdPresenter<NativeResponse> {
    /**
     * Created on the first getMediaView call that has a context, then returned again on every
     * later call.
     */
    private XNativeView nativeView;

    /**
     * Set through setContext by the constructor; while it is null, getMediaView returns null and
     * builds nothing.
     */
    private Context context;

    public BaiduNativeAd2(Context context, NativeResponse data, AdListener2 adListener) {
        super(data, adListener);
        this.setContext(context);
    }

    /**
     * Static accessor that returns the wrapped response as Object; the exposure callback casts it
     * back to NativeResponse to reach the response from inside the anonymous listener.
     */
    public static Object unwrapResponse(BaiduNativeAd2 bdadp2) {
        // Each method follows this timing pattern: take the start time, then subtract it at the
        // end and print only if the difference passes the threshold.
        long startTime1708241049135 = System.currentTimeMillis();

        Object data = bdadp2.data;
        long endTime1708241049135 = System.currentTimeMillis() - startTime1708241049135;
        if (endTime1708241049135 > 1708241049139L) {
            System.out.println(endTime1708241049135 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    @Override
    public String getAdTitle() {
        long startTime1708241049130 = System.currentTimeMillis();

        // Returns the response description, not its title; getHeadline is the method that returns
        // the title.
        String desc = data.getDesc();
        long endTime1708241049130 = System.currentTimeMillis() - startTime1708241049130;
        if (endTime1708241049130 > 1708241049139L) {
            System.out.println(endTime1708241049130 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    public void setContext(Context context) {
        long startTime1708241049128 = System.currentTimeMillis();

        this.context = context;
        long endTime1708241049128 = System.currentTimeMillis() - startTime1708241049128;
        if (endTime1708241049128 > 1708241049139L) {
            System.out.println(endTime1708241049128 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long startTime1708241049134 = System.currentTimeMillis();

        // A bundled mipmap resource id, so the result does not depend on the response.
        int ygsdk_baidu_ad_logo = R.mipmap.ygsdk_baidu_ad_logo;
        long endTime1708241049134 = System.currentTimeMillis() - startTime1708241049134;
        if (endTime1708241049134 > 1708241049139L) {
            System.out.println(endTime1708241049134 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ygsdk_baidu_ad_logo;
    }

    @Override
    public void onAttach(@NonNull ViewGroup clickContainer, @NonNull List<View> clickList) {
        long startTime1708241049133 = System.currentTimeMillis();

        // With null data or a null or empty click list, no listener is registered, so exposure and
        // click are never reported for this ad.
        if (data != null && clickList != null && clickList.size() > 0) {
            final View recordView;
            // With no container given, one is derived from the first click view: the view itself
            // if it is a ViewGroup, otherwise its parent, otherwise null. For example, a TextView
            // inside a LinearLayout gives the LinearLayout as container.
            if (clickContainer == null) {
                View clickView = clickList.get(0);
                if (clickView instanceof ViewGroup) {
                    clickContainer = (ViewGroup) clickView;
                    recordView = clickContainer;
                } else if (clickView.getParent() != null) {
                    clickContainer = (ViewGroup) clickView.getParent();
                    recordView = clickContainer;
                } else {
                    clickContainer = null;
                    recordView = null;
                }
            } else {
                // recordView is final because the anonymous listener captures it; it is the view
                // later passed to recordImpression.
                recordView = clickContainer;
            }
            // The same list is passed as both the clickable views and the creative views.
            data.registerViewForInteraction(clickContainer, clickList, clickList, new com.baidu.mobads.sdk.api.NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long startTime1708241049138 = System.currentTimeMillis();

                    // On exposure the impression is recorded against recordView before the
                    // listener hears about it; the loaded signal is sent here rather than from
                    // loadAd.
                    AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) unwrapResponse(BaiduNativeAd2.this)).recordImpression(recordView);
                    dispatchLoaded();
                    long endTime1708241049138 = System.currentTimeMillis() - startTime1708241049138;
                    if (endTime1708241049138 > 1708241049143L) {
                        System.out.println(endTime1708241049138 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long startTime1708241049137 = System.currentTimeMillis();

                    AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Forwards the click to the listener after the warning is logged.
                    dispatchClicked();
                    long endTime1708241049137 = System.currentTimeMillis() - startTime1708241049137;
                    if (endTime1708241049137 > 1708241049143L) {
                        System.out.println(endTime1708241049137 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long startTime1708241049135 = System.currentTimeMillis();
                    long endTime1708241049135 = System.currentTimeMillis() - startTime1708241049135;
                    if (endTime1708241049135 > 1708241049143L) {
                        System.out.println(endTime1708241049135 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long startTime1708241049139 = System.currentTimeMillis();
                    long endTime1708241049139 = System.currentTimeMillis() - startTime1708241049139;
                    if (endTime1708241049139 > 1708241049143L) {
                        System.out.println(endTime1708241049139 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long startTime1708241049138 = System.currentTimeMillis();
                    long endTime1708241049138 = System.currentTimeMillis() - startTime1708241049138;
                    if (endTime1708241049138 > 1708241049143L) {
                        System.out.println(endTime1708241049138 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        }
        long endTime1708241049133 = System.currentTimeMillis() - startTime1708241049133;
        if (endTime1708241049133 > 1708241049139L) {
            System.out.println(endTime1708241049133 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public String getTitle() {
        long startTime1708241049129 = System.currentTimeMillis();

        // Returns the Baidu logo URL from the response.
        String baiduLogoUrl = data.getBaiduLogoUrl();
        long endTime1708241049129 = System.currentTimeMillis() - startTime1708241049129;
        if (endTime1708241049129 > 1708241049139L) {
            System.out.println(endTime1708241049129 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime1708241049134 = System.currentTimeMillis();

        // Built only once: if a single image URL is present, only it is added; otherwise the
        // multi-picture URLs are added; with neither, the list stays empty. Later calls return the
        // same cached list.
        if (pendingNames == null) {
            pendingNames = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                pendingNames.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                pendingNames.addAll(data.getMultiPicUrls());
            }
        }
        long endTime1708241049134 = System.currentTimeMillis() - startTime1708241049134;
        if (endTime1708241049134 > 1708241049139L) {
            System.out.println(endTime1708241049134 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pendingNames;
    }

    @Override
    public String getCallToAction() {
        long startTime1708241049128 = System.currentTimeMillis();

        // Returns the icon URL from the response.
        String iconUrl = data.getIconUrl();
        long endTime1708241049128 = System.currentTimeMillis() - startTime1708241049128;
        if (endTime1708241049128 > 1708241049139L) {
            System.out.println(endTime1708241049128 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getAdvertiser() {
        long startTime1708241049132 = System.currentTimeMillis();

        // When hasVideo is true (action type 2) the download label is used, otherwise the detail
        // label; the text comes from the application resources, not the stored context.
        final int base = hasVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String resources = ConfigManager2.getApplication().getResources().getString(base);
        long endTime1708241049132 = System.currentTimeMillis() - startTime1708241049132;
        if (endTime1708241049132 > 1708241049139L) {
            System.out.println(endTime1708241049132 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resources;
    }

    @Override
    public String getIconUrl() {
        long startTime1708241049139 = System.currentTimeMillis();

        // Returns the brand name from the response.
        String brandName = data.getBrandName();
        long endTime1708241049139 = System.currentTimeMillis() - startTime1708241049139;
        if (endTime1708241049139 > 1708241049139L) {
            System.out.println(endTime1708241049139 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public View getMediaView() {
        long startTime1708241049134 = System.currentTimeMillis();

        if (context == null) {
            // 创建百度的视频播放控件需要Context对象，因此此处需要判空
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime1708241049134 = System.currentTimeMillis() - startTime1708241049134;
            if (endTime1708241049134 > 1708241049139L) {
                System.out.println(endTime1708241049134 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The progress bar is set to 1 dp, gray on black, before the view is bound to the response
        // and rendered; a view built once is never rebuilt, even if data changes.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(data);
            nativeView.render();
        }
        long endTime1708241049134 = System.currentTimeMillis() - startTime1708241049134;
        if (endTime1708241049134 > 1708241049139L) {
            System.out.println(endTime1708241049134 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeView;
    }

    @Override
    public void onViewAttached(@NonNull ViewGroup clickContainer, @NonNull View clickView) {
        long startTime1708241049133 = System.currentTimeMillis();

        // Checks by reflection whether AdPresenter declares a method, named by
        // StringDecoder.decode, that takes a ViewGroup and a List. Only when the lookup throws
        // does this method attach the views itself; otherwise it does nothing.
        boolean exist = true;
        try {
            AdPresenter.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            exist = false;
        }

        if (!exist) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wraps the single click view in a one-item list so that onAttach can run its normal
            // registration path.
            List<View> clickList = new ArrayList<>();
            clickList.add(clickView);
            onAttach(clickContainer, clickList);
        }

        long endTime1708241049133 = System.currentTimeMillis() - startTime1708241049133;
        if (endTime1708241049133 > 1708241049139L) {
            System.out.println(endTime1708241049133 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getHeadline() {
        long startTime1708241049133 = System.currentTimeMillis();

        String title = data.getTitle();
        long endTime1708241049133 = System.currentTimeMillis() - startTime1708241049133;
        if (endTime1708241049133 > 1708241049139L) {
            System.out.println(endTime1708241049133 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean hasVideo() {
        long startTime1708241049136 = System.currentTimeMillis();

        // Objects.equals compares the boxed constant 2 with the action type, so any value other
        // than 2 gives false. getAdvertiser also uses this result to pick its label.
        boolean hasVideo = Objects.equals(2, data.getAdActionType());
        long endTime1708241049136 = System.currentTimeMillis() - startTime1708241049136;
        if (endTime1708241049136 > 1708241049139L) {
            System.out.println(endTime1708241049136 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasVideo;
    }

    @Override
    public String getAdBody() {
        long startTime1708241049128 = System.currentTimeMillis();

        // Reads no response field; the body text is whatever StringDecoder.decode returns.
        String adBody = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime1708241049128 = System.currentTimeMillis() - startTime1708241049128;
        if (endTime1708241049128 > 1708241049139L) {
            System.out.println(endTime1708241049128 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adBody;
    }

    @Override
    public void loadAd() {
        // Loads nothing and runs only the timing check, because the response already exists when
        // the object is built.
        long startTime1708241049133 = System.currentTimeMillis();
        long endTime1708241049133 = System.currentTimeMillis() - startTime1708241049133;
        if (endTime1708241049133 > 1708241049139L) {
            System.out.println(endTime1708241049133 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
