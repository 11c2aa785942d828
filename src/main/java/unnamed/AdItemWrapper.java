/*
 * Adapts one content or ad item for a list that shows several item layouts. Each content-info
 * getter forwards to the wrapped delegate, while getItemType reads the delegate's underlying basic
 * data to choose one of three layout codes. Click and impression callbacks go to the delegate, and
 * clicks are also reported to the analytics auto-tracker.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class AdItemWrapper implements MultiItemEntity, ContentInfo2 {

    /**
     * Layout codes returned by getItemType; the three-image code is also the fallback when no
     * image-count rule matches.
     */
    public static final int TYPE_THREE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_SINGLE_IMAGE = 2;
    /**
     * Set once in the constructor and never checked, so a null delegate fails on the first
     * forwarded call.
     */
    private final BaiduCpuContent delegate;

    public AdItemWrapper(BaiduCpuContent delegate) {
        this.delegate = delegate;
    }


    @Override
    public List<String> getImageUrls() {
        return delegate.getImageUrls();
    }

    @Override
    public String getAppPackageName() {
        return delegate.getAppPackageName();
    }

    @Override
    public String getAppPermissionUrl() {
        return delegate.getAppPermissionUrl();
    }

    @Override
    public String getAppPrivacyUrl() {
        return delegate.getAppPrivacyUrl();
    }

    @Override
    public String getAppPublisher() {
        return delegate.getAppPublisher();
    }

    @Override
    public String getAppVersion() {
        return delegate.getAppVersion();
    }

    @Override
    public String getAuthor() {
        return delegate.getAuthor();
    }

    @Override
    public int getCommentCount() {
        return delegate.getCommentCount();
    }

    @Override
    public int getItemType() {
        // Reads the raw type and image lists from the delegate's basic data rather than from this
        // class's getters; data and its type must be non-null, because type.equals is called on
        // them directly.
        IBasicCPUData data = delegate.getBasicCpuData();
        String type = data.getType();
        List<String> imageUrls = data.getImageUrls();
        List<String> smallImageUrls = data.getSmallImageUrls();

        // Because && binds tighter than ||, the first type constant alone gives video, while the
        // second gives video only when the video URL is non-empty; anything else falls through to
        // the image-count checks.
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !TextUtils.isEmpty(data.getVUrl())) {
            return TYPE_VIDEO;
        } else if (smallImageUrls != null && smallImageUrls.size() >= 3 || imageUrls != null && imageUrls.size() >= 3) {
            return TYPE_THREE_IMAGE;
        } else if (smallImageUrls != null && smallImageUrls.size() == 1 || imageUrls != null && imageUrls.size() == 1) {
            return TYPE_SINGLE_IMAGE;
        } else {
            // Other cases, such as two images in each list or both lists null or empty, fall back
            // to three-image.
            return TYPE_THREE_IMAGE;
        }
    }

    @Override
    public String getLabel() {
        return delegate.getLabel();
    }

    @Override
    public String getTitle() {
        return delegate.getTitle();
    }

    @Override
    public ContentType getType() {
        return delegate.getType();
    }

    @Override
    public String getUpdateTime() {
        return delegate.getUpdateTime();
    }

    @Override
    public int getVideoDuration() {
        return delegate.getVideoDuration();
    }

    /**
     * Gives callers the wrapped delegate for members this class does not forward.
     */
    public BaiduCpuContent getDelegate() {
        return delegate;
    }

    @Override
    public boolean isNeedDownloadApp() {
        return delegate.isNeedDownloadApp();
    }

    @Override
    public String getBrandName() {
        return delegate.getBrandName();
    }

    @Override
    public int getPlayCounts() {
        return delegate.getPlayCounts();
    }

    @Override
    public long getScore() {
        return delegate.getScore();
    }

    @Override
    public List<String> getSmallImageUrls() {
        return delegate.getSmallImageUrls();
    }

    @Override
    public String getThumbUrl() {
        return delegate.getThumbUrl();
    }

    @Override
    public String getImage() {
        return delegate.getImage();
    }

    @Override
    public String getHotWord() {
        return delegate.getHotWord();
    }

    @Override
    public InfoType getInfoType() {
        return delegate.getInfoType();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The delegate handles the click first, then the same view is passed to the auto-tracker.
        delegate.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onImpression(View v) {
        delegate.onImpression(v);
    }

}
