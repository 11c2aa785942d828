/*
 * Adapts one IBasicCPUData item from the ad SDK to the ContentInfo2 interface, so the rest of the
 * program can read its title, author, images, app-download details and score in one uniform shape.
 * Most getters forward straight to the wrapped item. getInfoType maps the item's type string to an
 * InfoType, while getBrandName and getImage adjust the value before returning it. Each method
 * reads System.currentTimeMillis() on entry and, before returning, compares the elapsed time with
 * a fixed threshold, printing it only when the threshold is exceeded. The ContentConfig given to
 * setContentConfig is shared state read by onClick and onImpression, so it must be set before
 * either is called; otherwise they pass null to setContent.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.List;

/**
 * 百度
 */
public final class BaiduCpuContent implements ContentInfo2 {

    /**
     * The wrapped SDK item, fixed at construction. Every content getter except getType reads
     * through to it on each call rather than caching values, so later results follow whatever the
     * item returns at that moment.
     */
    private final IBasicCPUData basicCpuData;
    /**
     * Stays null until setContentConfig runs. It is read by onClick and onImpression when they
     * build their report events, and onClick also hands it to ActivityTimingCallbacks.
     */
    private ContentConfig contentConfig;


    public BaiduCpuContent(@NonNull IBasicCPUData basicCpuData) {
        this.basicCpuData = basicCpuData;
    }

    @Override
    public InfoType getInfoType() {
        // Start of the timing pattern repeated in every method: take the time here, do the work,
        // then measure elapsed milliseconds just before returning.
        long currentTimeMillis = System.currentTimeMillis();
        final String type = basicCpuData.getType();
        // The four branches compare the item's type with four decoded constants, without regard to
        // case, in a fixed order, and the first match wins. Calling equalsIgnoreCase on a non-null
        // constant with a null argument returns false, so a null type passes through every branch
        // and ends in UNKNOWN.
        if (StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            // The elapsed milliseconds are compared against a fixed threshold, and only when the
            // threshold is exceeded is the value printed to standard output with a decoded suffix.
            // Each branch repeats this check before its own return, so the timing covers exactly
            // the comparisons made up to that branch.
            if (elapsed > 1708241054489L) {
                System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return InfoType.Ad;
        } else if (StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241054489L) {
                System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return InfoType.INFO;
        } else if (StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241054489L) {
                System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return InfoType.IMAGE;
        } else if (StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241054489L) {
                System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return InfoType.VIDEO;
        } else {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241054489L) {
                System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return InfoType.UNKNOWN;
        }

    }

    @Override
    public ContentType getType() {
        long currentTimeMillis = System.currentTimeMillis();
        // A constant, independent of the wrapped item, so every instance reports the same
        // ContentType whatever getInfoType returns.
        ContentType type = ContentType.INFO_BAIDU;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = basicCpuData.getTitle();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getAuthor() {
        long currentTimeMillis = System.currentTimeMillis();
        String author = basicCpuData.getAuthor();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return author;
    }

    @Override
    public String getHotWord() {
        long currentTimeMillis = System.currentTimeMillis();
        String hotWord = basicCpuData.getHotWord();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return hotWord;
    }

    @Override
    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String label = basicCpuData.getLabel();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    @Override
    public String getImage() {
        long currentTimeMillis = System.currentTimeMillis();
        // A decoded prefix is prepended to the SDK's image value. Java string concatenation turns
        // a null from getImage into the text "null", so this method never returns null; it returns
        // the prefix followed by "null".
        String image = StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}) + basicCpuData.getImage();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return image;
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the list reference obtained from the SDK, without any null check or filtering of
        // its entries.
        List<String> imageUrls = basicCpuData.getImageUrls();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public List<String> getSmallImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> smallImageUrls = basicCpuData.getSmallImageUrls();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return smallImageUrls;
    }

    @Override
    public String getThumbUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String thumbUrl = basicCpuData.getThumbUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return thumbUrl;
    }

    @Override
    public String getUpdateTime() {
        long currentTimeMillis = System.currentTimeMillis();
        String updateTime = basicCpuData.getUpdateTime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return updateTime;
    }

    @Override
    public int getCommentCount() {
        long currentTimeMillis = System.currentTimeMillis();
        // The interface name is singular while the SDK getter is getCommentCounts. The int is
        // passed through unchanged.
        int commentCounts = basicCpuData.getCommentCounts();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return commentCounts;
    }

    @Override
    public int getPlayCounts() {
        long currentTimeMillis = System.currentTimeMillis();
        int playCounts = basicCpuData.getPlayCounts();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return playCounts;
    }

    @Override
    public int getVideoDuration() {
        long currentTimeMillis = System.currentTimeMillis();
        // getDuration from the SDK is returned under the interface name getVideoDuration, with no
        // unit conversion.
        int duration = basicCpuData.getDuration();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    @Override
    public boolean isNeedDownloadApp() {
        long currentTimeMillis = System.currentTimeMillis();
        // Passed through as is; together with the package name, version, permission, privacy and
        // publisher getters below, it exposes the app-download details of the item.
        boolean needDownloadApp = basicCpuData.isNeedDownloadApp();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return needDownloadApp;
    }

    @Override
    public String getAppPackageName() {
        long currentTimeMillis = System.currentTimeMillis();
        String appPackageName = basicCpuData.getAppPackageName();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return appPackageName;
    }

    @Override
    public String getAppVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        String appVersion = basicCpuData.getAppVersion();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return appVersion;
    }

    @Override
    public String getAppPermissionUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String appPermissionUrl = basicCpuData.getAppPermissionUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return appPermissionUrl;
    }

    @Override
    public String getAppPrivacyUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String appPrivacyUrl = basicCpuData.getAppPrivacyUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return appPrivacyUrl;
    }

    @Override
    public String getAppPublisher() {
        long currentTimeMillis = System.currentTimeMillis();
        String appPublisher = basicCpuData.getAppPublisher();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return appPublisher;
    }

    @Override
    public String getBrandName() {
        long currentTimeMillis = System.currentTimeMillis();
        String brandName = basicCpuData.getBrandName();
        // The decoded default replaces a null or empty brand only when the item classifies as an
        // ad. Non-ad items keep their null or empty value. This check calls getInfoType, which
        // reads the item's type again and runs its own timing check nested inside this one.
        if (TextUtils.isEmpty(brandName) && getInfoType() == InfoType.Ad) {
            brandName = StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The steps run in a fixed order. First, a click event built from a decoded event name and
        // the current contentConfig is reported. Next, the same config is stored in
        // ActivityTimingCallbacks. Last, the analytics library's trackViewOnClick records the
        // click on the view. Reordering would store the config before the report has been sent.
        EventReporter9.createBuilder(StringDecoder.li1llI1ll(new byte[]{}, new byte[]{})).setContent(contentConfig).report();
        ActivityTimingCallbacks.setConfig(contentConfig);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onImpression(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Reports an impression event built from a decoded event name and the current
        // contentConfig. Unlike onClick, it makes no analytics view-tracking call and does not
        // touch ActivityTimingCallbacks.
        EventReporter9.createBuilder(StringDecoder.li1llI1ll(new byte[]{}, new byte[]{})).setContent(contentConfig).report();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getScore() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK score is scaled by one million and rounded to the nearest long, which keeps six
        // decimal places as an integer. For example, 0.0123456789 becomes 12345.6789 and rounds to
        // 12346, and 0.5 becomes 500000.
        long score = Math.round(basicCpuData.getScore() * 1E06);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return score;
    }

    public void setContentConfig(ContentConfig contentConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        // Replaces any earlier config, with no null check. Each later onClick or onImpression
        // reports with whichever config was set most recently.
        this.contentConfig = contentConfig;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public IBasicCPUData getBasicCpuData() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the same wrapped instance the constructor stored, so callers can reach SDK
        // fields that this interface does not expose.
        IBasicCPUData basicCpuData = this.basicCpuData;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054489L) {
            System.out.println(elapsed + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return basicCpuData;
    }
}
