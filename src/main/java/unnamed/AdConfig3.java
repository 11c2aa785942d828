/*
 * Turns a ContentSettings, a ContentConfig and a channel id string into the options a Baidu
 * content feed needs. Two builders, buildAdRequest and buildWebAdRequestParam, both take the
 * device id from DeviceUtils. Both read dark mode, city and sub-channel from the settings. The
 * feed request also maps the text size and branches on the parsed channel number. The other
 * getters hand back settings or config values under feed-oriented names. All three fields are
 * final and set once in the constructor.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 信息流数据选项
 *
 */
public final class AdConfig3 {

    /**
     * Source of the dark-mode flag, city, label, text size, item count, callback and interval. It
     * is read again on every call and never cached here.
     */
    private final ContentSettings settings;
    private final ContentConfig config;
    /**
     * Kept as a string and parsed on demand by parseChannelId.
     */
    private final String channelId;

    public AdConfig3(@NonNull ContentSettings settings,
                     @NonNull ContentConfig config,
                     @NonNull String channelId) {
        this.settings = settings;
        this.config = config;
        this.channelId = channelId;
    }

    /**
     * 用 {@code true} 表示以暗色显示样式
     */
    public boolean isDarkMode() {
        // Dark mode is taken from the settings' isUseCache flag. Both builders pass the same flag
        // to setLpDarkMode, so they agree with this getter.
        long startTime = System.currentTimeMillis();
        boolean useCache = settings.isUseCache();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241054492L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return useCache;
    }

    /**
     * 取得信息流请求对象
     */
    public CPUAdRequest buildAdRequest() {
        long startTime = System.currentTimeMillis();
        CPUAdRequest.Builder requestBuilder = new CPUAdRequest.Builder();
        // The device id from DeviceUtils serves as the custom user id, the same value
        // buildWebAdRequestParam uses.
        requestBuilder.setCustomUserId(DeviceUtils.getDeviceId());
        requestBuilder.setLpFontSize(getFontSize());
        requestBuilder.setLpDarkMode(settings.isUseCache());
        // Non-numeric ids parse to 1090 and so take the list-scene branch. For example, "abc"
        // gives 1090 and setListScene(19), while "1080" sets the city from the settings
        // description.
        int code = parseChannelId();
        if (code == 1080) {
            requestBuilder.setCityIfLocalChannel(settings.getDescription());
        }else if(code == 1090){
            requestBuilder.setListScene(19);
        }
        // A null or empty label leaves the sub-channel unset instead of sending an empty value.
        if (!TextUtils.isEmpty(settings.getLabel())) {
            requestBuilder.setSubChannelId(settings.getLabel());
        }
        CPUAdRequest build = requestBuilder.build();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241054492L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * 取信息流内容提供对象
     */
    public ContentConfig getConfig() {
        long startTime = System.currentTimeMillis();
        ContentConfig config;
        config = this.config;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241054492L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * 取得信息流请求对象
     */
    public CPUWebAdRequestParam buildWebAdRequestParam() {
        long startTime = System.currentTimeMillis();
        String oaid = DeviceUtils.getDeviceId();
        boolean useCache = settings.isUseCache();
        String description = settings.getDescription();
        // Unlike buildAdRequest, this always uses the regular font size and always sets the city,
        // whatever the channel id.
        CPUWebAdRequestParam.Builder requestBuilder = new CPUWebAdRequestParam.Builder()
                .setCustomUserId(oaid)
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(useCache)
                .setCityIfLocalChannel(description);
        if (!TextUtils.isEmpty(settings.getLabel())) {
            requestBuilder.setSubChannelId(settings.getLabel());
        }
        CPUWebAdRequestParam build = requestBuilder.build();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241054492L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * 希望信息流返回条目数
     */
    public int getAdCount() {
        long startTime = System.currentTimeMillis();
        // The requested item count comes straight from the settings' retry count value.
        int retryCount = settings.getRetryCount();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241054492L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    /**
     * 获取文字大小
     */
    public CpuLpFontSize getFontSize() {
        long startTime = System.currentTimeMillis();
        CpuLpFontSize fontSize;
        // Only SMALL and LARGE map to their own sizes; every other text size value falls through
        // to REGULAR.
        switch (settings.getTextSize()) {
            case SMALL:
                fontSize = CpuLpFontSize.SMALL;
                break;
            case LARGE:
                fontSize = CpuLpFontSize.LARGE;
                break;
            default:
                fontSize = CpuLpFontSize.REGULAR;
                break;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241054492L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fontSize;
    }

    /**
     * 获取用户背景
     */
    public AdListener6 getUserProfile() {
        long startTime = System.currentTimeMillis();
        // The profile returned is the settings callback object itself.
        AdListener6 callback = settings.getCallback();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241054492L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * 获取内容来源ID
     */
    public String getSourceId() {
        long startTime = System.currentTimeMillis();
        // Read directly from the public sourceId field of the config.
        String sourceId = config.sourceId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241054492L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    /**
     * 解析频道ID
     */
    public int parseChannelId() {
        long startTime = System.currentTimeMillis();
        int code;
        try {
            // Any parse failure returns 1090 instead of throwing, including a null channel id. For
            // example, "1080" yields 1080 and "12a" yields 1090.
            code = Integer.parseInt(channelId);
        } catch (Exception e) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708241054492L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241054492L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getRefreshInterval() {
        long startTime = System.currentTimeMillis();
        // The refresh interval is the settings' timeout in milliseconds, passed through unchanged.
        int timeoutMillis = settings.getTimeoutMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241054492L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeoutMillis;
    }
}
