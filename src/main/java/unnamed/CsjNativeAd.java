/*
 * Adapts a TTNativeAd to the AdPresenter contract: getters read values straight from the wrapped
 * ad in the inherited data field, and view registration sends the ad's click and show events back
 * through AdPresenter. The usual path is onViewAttached, which may wrap a single view into a list
 * and call onAttach. onAttach then registers the views with the ad and installs a listener that
 * calls dispatchClicked or dispatchLoaded. Every method wraps its body in try/finally, so elapsed
 * milliseconds are measured on both normal return and exception, and are printed only when they
 * exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAd extends AdPresenter<TTNativeAd> {

    public AdLoader adLoader;

    /**
     * The native ad and listener go to AdPresenter; the getters below then read the ad through
     * data.
     */
    public CsjNativeAd(TTNativeAd tTNativeAd, AdListener2 adListener, AdLoader adLoader) {
        super(tTNativeAd, adListener);
        this.adLoader = adLoader;
    }


    @Override
    public int getIconRes() {
        // Returns a fixed drawable resource without consulting the ad.
        long time = System.currentTimeMillis();
        try {
            return R.drawable.ygsdk_csj_ad_tag;
        } finally {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049546L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public List<String> getImageUrls() {
        long time = System.currentTimeMillis();
        try {

            // Built once and cached in the inherited pendingNames list, so later calls return the
            // same list even if the ad's images change. A null image list yields an empty list
            // rather than null. For an ad with two images, the list holds their two URLs in the
            // order the SDK returns them.
            if (pendingNames == null) {
                pendingNames = new ArrayList<>();
                List<TTImage> list = data.getImageList();
                if (list != null) {
                    for (TTImage image : list) {
                        pendingNames.add(image.getImageUrl());
                    }
                }
            }
            return pendingNames;
        } finally {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049546L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getCallToAction() {
        long time = System.currentTimeMillis();
        try {

            // Returns the ad icon's image URL, or null when the ad has no icon.
            TTImage icon = data.getIcon();
            return icon != null ? icon.getImageUrl() : null;
        } finally {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049546L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getAdBody() {
        long time = System.currentTimeMillis();
        try {
            // The body text is a decoded constant, not taken from the ad.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049546L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getHeadline() {
        long time = System.currentTimeMillis();
        try {
            return data.getTitle();
        } finally {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049546L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getAdvertiser() {
        long time = System.currentTimeMillis();
        try {

            // Uses the ad's button text. TextUtils.isEmpty treats both null and an empty string as
            // missing, so either case falls back to the decoded constant.
            String advertiser = data.getButtonText();
            if (TextUtils.isEmpty(advertiser)) {
                advertiser = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return advertiser;
        } finally {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049546L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getIconUrl() {
        long time = System.currentTimeMillis();
        try {
            // Returns the ad's source string as is.
            return data.getSource();
        } finally {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049546L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getAdTitle() {
        long time = System.currentTimeMillis();
        try {
            // Returns the ad's description as is.
            return data.getDescription();
        } finally {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049546L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void loadAd() {
        long time = System.currentTimeMillis();
        try {
            // Destroys the wrapped ad; any exception from the SDK is swallowed, so callers never
            // see a failure from this call.
            try {
                data.destroy();
            } catch (Exception ignored) {

            }
        } finally {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049546L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getLayoutName() {
        long time = System.currentTimeMillis();
        try {
            // Stays empty unless the media extra map holds a JSONObject under the decoded key. A
            // missing key gives null, which throws on optString, and a value of another type
            // throws on the cast; both are caught, so the method returns an empty string.
            // optString itself returns an empty string for an absent field.
            String layoutName = "";
            Map<String, Object> map = data.getMediaExtraInfo();
            try {
                if (map != null) {
                    JSONObject jsonObject = (JSONObject) map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    layoutName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } catch (Exception ignored) {
            }
            return layoutName;
        } finally {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049546L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getMediaView() {
        long time = System.currentTimeMillis();
        try {
            // The SDK's own ad view serves as the media view.
            return data.getAdView();
        } finally {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049546L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean hasVideo() {
        long time = System.currentTimeMillis();
        try {
            // True only when the SDK interaction type equals 4; any other value reports no video.
            return data.getInteractionType() == 4;
        } finally {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049546L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onViewAttached(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long time = System.currentTimeMillis();
        try {

            // Checks by reflection whether AdPresenter itself declares a method with the decoded
            // name that takes a ViewGroup and a List; getDeclaredMethod ignores inherited methods.
            // Only when the lookup fails does this method warn and forward to onAttach, so when
            // the method exists nothing is registered here.
            boolean flag = false;
            try {
                AdPresenter.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
                flag = true;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            if (!flag) {
                AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Wraps the single view, so a view v becomes the one-element list [v] for
                // onAttach.
                ArrayList<View> listViews = new ArrayList<>();
                listViews.add(view);
                onAttach(viewGroup, listViews);
            }
        } finally {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049546L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onAttach(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        long time = System.currentTimeMillis();
        try {

            // Nothing is registered when the ad is missing or the list is null or empty. A null
            // viewGroup is replaced by the first view if that view is a ViewGroup, and otherwise
            // by its parent; with no parent, it stays null.
            if (data != null && list != null && list.size() > 0) {
                if (viewGroup == null) {
                    View one = list.get(0);
                    if (one instanceof ViewGroup) {
                        viewGroup = (ViewGroup) one;
                    } else {
                        ViewParent parent = one.getParent();
                        if (parent != null) {
                            viewGroup = (ViewGroup) parent;
                        }
                    }
                }
                // Separate copies let the SDK hold its click and creative lists without sharing
                // the caller's list; both contain the same views.
                List<View> clickList = new ArrayList<>(list);
                List<View> creativeList = new ArrayList<>(list);

                // A new download listener is set on each onAttach call, before the views are
                // registered.
                data.setDownloadListener(new DownloadStatusListener());

                // Both click callbacks map to dispatchClicked and the show callback maps to
                // dispatchLoaded, so impressions reach the listener as loaded events.
                data.registerViewForInteraction(viewGroup, clickList, creativeList, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        long time = System.currentTimeMillis();
                        try {

                            dispatchClicked();
                        } finally {
                            long cost = System.currentTimeMillis() - time;
                            if (cost > 1708241049553L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        long time = System.currentTimeMillis();
                        try {
                            dispatchClicked();
                        } finally {
                            long cost = System.currentTimeMillis() - time;
                            if (cost > 1708241049553L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        long time = System.currentTimeMillis();
                        try {
                            dispatchLoaded();
                        } finally {
                            long cost = System.currentTimeMillis() - time;
                            if (cost > 1708241049553L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
            }
        } finally {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049546L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
