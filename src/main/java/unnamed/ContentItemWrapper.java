/*
 * Adapts a ContentInfo2 so it can also be used as a ContentInfo: getText maps to the delegate's
 * title, and every other method forwards to the delegate method of the same name. Each of those
 * other methods reads the wall clock before and after the delegate call, prints the elapsed
 * milliseconds only when they exceed a fixed limit, and then returns the delegate's value
 * unchanged. The delegate field is the only state. On a click the delegate's handler runs before
 * the analytics helper records the click, and an impression goes to the delegate alone.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * Passes every call on to the wrapped item; clicks are also reported to SensorsData.
 */
public class ContentItemWrapper implements ContentInfo, ContentInfo2 {
    /**
     * Final and set once, so a wrapper forwards to the same item for its whole life.
     */
    private final ContentInfo2 delegate;

    /**
     * Accepts null without a check, so a null delegate fails with a NullPointerException at the
     * first forwarded call rather than here.
     */
    public ContentItemWrapper(ContentInfo2 delegate) {
        this.delegate = delegate;
    }

    /** 列表项的文字：内容的标题 */
    @Override
    public String getText() {
        // Goes straight to the delegate without the timing that the other forwards add, so a slow
        // title lookup made through getText is never printed, while the same lookup made through
        // getTitle can be.
        return this.delegate.getTitle();
    }

    /**
     * Every timed forward below follows the same pattern: read the clock, call the delegate,
     * subtract, print only past a fixed limit, and return the delegate's value untouched.
     */
    @Override
    public List<String> getSmallImageUrls() {
        long startTime = System.currentTimeMillis();

        List<String> tags = this.delegate.getSmallImageUrls();
        // These are wall-clock milliseconds, so a clock change during the call can make this
        // negative, and a negative value simply fails the check below.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048871L) {
            // Writes to standard output rather than the app log, with the elapsed count first and
            // the decoded text appended.
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The list reference is returned as received and the wrapper makes no copy, so callers
        // share whatever list the delegate handed out.
        return tags;
    }

    @Override
    public String getAppPackageName() {
        long startTime = System.currentTimeMillis();

        // A null from the delegate passes straight through, since no fallback value is supplied
        // here or in any other forward.
        String appPackageName = this.delegate.getAppPackageName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return appPackageName;
    }

    @Override
    public String getAppPermissionUrl() {
        long startTime = System.currentTimeMillis();

        String appPermissionUrl = this.delegate.getAppPermissionUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return appPermissionUrl;
    }

    @Override
    public String getAppPrivacyUrl() {
        long startTime = System.currentTimeMillis();

        String appPrivacyUrl = this.delegate.getAppPrivacyUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return appPrivacyUrl;
    }

    @Override
    public String getAppPublisher() {
        long startTime = System.currentTimeMillis();

        String appPublisher = this.delegate.getAppPublisher();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return appPublisher;
    }

    @Override
    public String getAppVersion() {
        long startTime = System.currentTimeMillis();

        String appVersion = this.delegate.getAppVersion();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return appVersion;
    }

    @Override
    public String getAuthor() {
        long startTime = System.currentTimeMillis();

        String author = this.delegate.getAuthor();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return author;
    }

    @Override
    public int getCommentCount() {
        long startTime = System.currentTimeMillis();

        // The result is a primitive, so there is no null case; any number the delegate gives,
        // including 0, is returned as is.
        int commentCount = this.delegate.getCommentCount();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return commentCount;
    }

    @Override
    public String getLabel() {
        long startTime = System.currentTimeMillis();

        String label = this.delegate.getLabel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return label;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();

        String title = this.delegate.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return title;
    }

    @Override
    public ContentType getType() {
        long startTime = System.currentTimeMillis();

        ContentType type = this.delegate.getType();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return type;
    }

    @Override
    public String getUpdateTime() {
        long startTime = System.currentTimeMillis();

        String updateTime = this.delegate.getUpdateTime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return updateTime;
    }

    @Override
    public int getVideoDuration() {
        long startTime = System.currentTimeMillis();

        int videoDuration = this.delegate.getVideoDuration();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return videoDuration;
    }

    @Override
    public boolean isNeedDownloadApp() {
        long startTime = System.currentTimeMillis();

        // Each call asks the delegate again, because the wrapper keeps no cached answer.
        boolean enabled = this.delegate.isNeedDownloadApp();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return enabled;
    }

    @Override
    public String getHotWord() {
        long startTime = System.currentTimeMillis();

        // Holds the delegate's hot word whatever the local is named, and nothing is changed before
        // it is returned.
        String summary = this.delegate.getHotWord();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return summary;
    }

    @Override
    public int getPlayCounts() {
        long startTime = System.currentTimeMillis();

        int likeCount = this.delegate.getPlayCounts();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return likeCount;
    }

    @Override
    public long getScore() {
        long startTime = System.currentTimeMillis();

        // The delegate's getScore long is passed back whole, with no narrowing.
        long publishTime = this.delegate.getScore();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return publishTime;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();

        List<String> images = this.delegate.getImageUrls();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return images;
    }

    @Override
    public String getThumbUrl() {
        long startTime = System.currentTimeMillis();

        String coverUrl = this.delegate.getThumbUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return coverUrl;
    }

    @Override
    public String getBrandName() {
        long startTime = System.currentTimeMillis();

        String description = this.delegate.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return description;
    }

    @Override
    public String getImage() {
        long startTime = System.currentTimeMillis();

        // The value is whatever the delegate's getImage returns; the local's name does not change
        // that.
        String contentId = this.delegate.getImage();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return contentId;
    }

    @Override
    public InfoType getInfoType() {
        long startTime = System.currentTimeMillis();

        InfoType infoType = this.delegate.getInfoType();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return infoType;
    }

    /**
     * Tracking runs only after the delegate's handler returns. If that handler throws,
     * trackViewOnClick is skipped and the timing line is never reached.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        long startTime = System.currentTimeMillis();

        // The same view object goes to the delegate and then to the tracker, so both see the
        // clicked view.
        this.delegate.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Forwards impressions only; unlike onClick, nothing here reports to the analytics helper.
     */
    @Override
    public void onImpression(View view) {
        long startTime = System.currentTimeMillis();

        this.delegate.onImpression(view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
