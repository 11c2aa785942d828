/*
 * Adapts a native ad object from the com.qq.e SDK to the app's AdPresenter, serving its text,
 * image and media fields and binding it into the caller's views. onAttach finds or builds a
 * NativeAdContainer around the host, registers clickable views with the SDK, and turns SDK
 * exposure and click callbacks into the base class's dispatch calls. SDK errors go to
 * AnalyticsReporter2 tagged with this wrapper's position, source and slot identifiers.
 * getMediaView must run before onAttach for a video view to be bound, since onAttach binds media
 * only to an existing mediaView.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAdWrapper extends AdPresenter<NativeUnifiedADData> {

    /**
     * posId, sourceTag and slotId are used only to tag error reports, read through the static
     * getters below.
     */
    private final String posId;
    private final String sourceTag;
    private final String slotId;
    /**
     * The value TimingWrapper.timedConvertFloatAlt gives for 15.0F, computed once at class load
     * and used as the width and height of the proxy click view.
     */
    private static final int mediaPadding = TimingWrapper.timedConvertFloatAlt(15.0F);
    /**
     * May be null; onAttach then builds a default option and keeps it for later binds.
     */
    private VideoOption videoOption;
    /**
     * Created lazily by getMediaView and reused; stays null for ads whose pattern type is not 2.
     */
    private MediaView mediaView;

    public NativeUnifiedAdWrapper(NativeUnifiedADData data, String posId, String sourceTag, String slotId, AdListener2 listener) {
        // A null video option makes onAttach fall back to a default VideoOption.Builder build.
        this(data, null, posId, sourceTag, slotId, listener);
    }

    public NativeUnifiedAdWrapper(NativeUnifiedADData data, VideoOption videoOption, String posId, String sourceTag, String slotId, AdListener2 listener) {
        super(data, listener);
        this.posId = posId;
        this.sourceTag = sourceTag;
        this.slotId = slotId;
        this.videoOption = videoOption;
    }

    @Override
    public String getAdTitle() {
        return data.getDesc();
    }

    @Override
    public String getAdBody() {
        return StringCipher.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void loadAd() {
        // Calls destroy on the SDK data; any exception it throws is caught and ignored.
        if (data != null) {
            try {
                data.destroy();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public void onAttach(@NonNull ViewGroup host, @NonNull List<View> clickable) {
        if (host == null && clickable != null && clickable.size() > 0) {
            return;
        }
        Context context = host.getContext();
        // An existing container up to six levels above the host is reused.
        NativeAdContainer container = findAdContainer(host);
        List<View> clickable2;
        // With no container, a full-size container is added to the host and the SDK is bound only
        // to a small proxy view inside it. clickable must then hold at least one view, or get(0)
        // throws.
        if (container == null) {
            container = new NativeAdContainer(context);
            host.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View newView = new View(context);
            clickable2 = new ArrayList<>();
            clickable2.add(newView);
            container.addView(newView, mediaPadding, mediaPadding);
            // 代理点击事件
            clickable.get(0).setOnClickListener(v -> {
                newView.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // Inside an existing container, the caller's own views are registered with the SDK
            // directly.
            clickable2 = clickable;
        }
        AppLog.info(null, StringCipher.decode(new byte[]{}, new byte[]{}) + clickable.size());
        data.bindAdToView(context, container, null, clickable2);
        // Exposure is reported as dispatchLoaded and an SDK click as dispatchClicked; status
        // changes are ignored.
        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                dispatchLoaded();
            }

            @Override
            public void onADClicked() {
                dispatchClicked();
            }

            @Override
            public void onADError(AdError adError) {
                StringBuilder sb = new StringBuilder();
                sb.append(adError.getErrorCode());
                sb.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                sb.append(adError.getErrorMsg());
                // Reports with type 1; the message is the error code, a decoded separator, then
                // the error text.
                AnalyticsReporter2.getInstance(AppBootstrap.getApplication()).reportAdError(1, getPosId(NativeUnifiedAdWrapper.this), getSourceTag(NativeUnifiedAdWrapper.this), getSlotId(NativeUnifiedAdWrapper.this), sb.toString());
            }

            @Override
            public void onADStatusChanged() {

            }
        });
        if (mediaView != null) {
            if (videoOption == null) {
                videoOption = new VideoOption.Builder().build();
            }
            // Every media callback is empty, so video progress and video errors are not passed on.
            data.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {
                }

                @Override
                public void onVideoReady() {
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoClicked() {

                }
            });
        }
    }

    /**
     * Starts from the host's parent and checks at most six ancestors (i from 0 to 5), stopping
     * early at a null parent. For host to FrameLayout to NativeAdContainer, i=0 sees the
     * FrameLayout, and i=1 returns the container.
     */
    private NativeAdContainer findAdContainer(ViewGroup host) {
        ViewParent parent = host.getParent();
        for (int i = 0; i <= 5; i++) {
            if (parent instanceof NativeAdContainer) {
                return (NativeAdContainer) parent;
            } else if (parent == null) {
                break;
            }
            parent = parent.getParent();
        }
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and cached in pendingNames; later calls return the same list. When the SDK
        // list is null or empty, the list holds the single getImgUrl value, which may itself be
        // null.
        if (pendingNames == null) {
            pendingNames = new ArrayList<>();
            List<String> list = data.getImgList();
            if (list == null || list.isEmpty()) {
                pendingNames.add(data.getImgUrl());
            } else {
                pendingNames.addAll(list);
            }
        }
        return pendingNames;
    }

    @Override
    public String getCallToAction() {
        return data.getIconUrl();
    }

    @Override
    public String getAdvertiser() {
        return StringCipher.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getIconUrl() {
        return data.getTitle();
    }

    @Override
    public View getMediaView() {
        // Only pattern type 2 gets a MediaView, created with the application context; all other
        // types return null.
        if (data.getAdPatternType() == 2) {
            if (mediaView == null) {
                mediaView = new MediaView(AppBootstrap.getApplication());
            }
            return mediaView;
        }
        return null;
    }

    @Override
    public void onViewAttached(@NonNull ViewGroup container, @NonNull View clickable) {
        // Only bind here when the base class does not declare the list-based variant
        boolean oldVersion = true;
        // getDeclaredMethod sees only methods declared on AdPresenter itself, not inherited ones,
        // and the lookup runs on every call. On NoSuchMethodException the single clickable is
        // wrapped in a one-element list and passed to onAttach.
        try {
            AdPresenter.class.getDeclaredMethod(StringCipher.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            oldVersion = false;

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (oldVersion) {
            AppLog.warn(null, StringCipher.decode(new byte[]{}, new byte[]{}));
            List<View> list = new ArrayList<>();
            list.add(clickable);
            onAttach(container, list);
        }
    }

    @Override
    public String getHeadline() {
        // Uses the app name from the MIIT info when it is present and non-empty; otherwise falls
        // back to the SDK title.
        if (data.getAppMiitInfo() != null && !TextUtils.isEmpty(data.getAppMiitInfo().getAppName())) {
            return data.getAppMiitInfo().getAppName();
        }
        return data.getTitle();
    }

    @Override
    public boolean hasVideo() {
        // Reports the SDK's isAppAd flag.
        return data.isAppAd();
    }

    /**
     * These static accessors let the anonymous error listener read the identifiers through
     * NativeUnifiedAdWrapper.this.
     */
    public static String getSourceTag(NativeUnifiedAdWrapper o1) {
        return o1.sourceTag;
    }

    public static String getPosId(NativeUnifiedAdWrapper o1) {
        return o1.posId;
    }

    public static String getSlotId(NativeUnifiedAdWrapper o1) {
        return o1.slotId;
    }

}
