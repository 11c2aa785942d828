/*
 * Fastjson model of an ad bid request: each JSONField name sets the JSON key, so Java names can
 * differ from wire keys, e.g. tagId is written as tagid. The root holds impression slots, app,
 * device, currencies and an extension, with each nested object as a static class. Null fields are
 * left out under fastjson's default settings, while primitive int fields are always written, as 0
 * when unset.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {

    // 请求 ID
    @JSONField(name = "id")
    public String requestId;

    // 广告位信息，数组中的每个元素描述一个广告位
    @JSONField(name = "imp")
    public List<Impression> impressions;

    // App 相关信息
    @JSONField(name = "app")
    public App app;

    // 设备相关信息
    @JSONField(name = "device")
    public Device device;

    // 币种
    @Nullable
    @JSONField(name = "cur")
    public List<String> currencies;

    /**
     * Request-level extension, described by BidExtension.
     */
    @JSONField(name = "ext")
    public BidExtension ext;

    /**
     * One slot offered for bidding; its id separates slots within this request, so ids should
     * differ across the impressions list.
     */
    public static class Impression {

        // 区分请求内曝光位的 ID
        @JSONField(name = "id")
        public String id;

        // 广告位 ID
        @JSONField(name = "tagid")
        public String tagId;

        // 底价币种
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        // 视频信息
        @Nullable
        @JSONField(name = "video")
        public Video video;

        /**
         * Duration bounds are boxed Integer so an unset bound stays null and is omitted; width and
         * height are primitives and go out as 0 if unset.
         */
        public static class Video {
            // 视频的最大时长
            @Nullable
            @JSONField(name = "maxduration")
            public Integer maxDuration;

            // 视频的最小时长
            @Nullable
            @JSONField(name = "minduration")
            public Integer minDuration;

            // 广告位宽度
            @JSONField(name = "w")
            public int width;

            // 广告位高度
            @JSONField(name = "h")
            public int height;
        }

    }

    /**
     * id and bundle are plain strings; only name is marked nullable, so it alone is flagged as
     * optional.
     */
    public static class App {

        // App 的 ID
        @JSONField(name = "id")
        public String id;

        // App 名称
        @Nullable
        @JSONField(name = "name")
        public String name;

        // App 的 Android 系统包名
        @JSONField(name = "bundle")
        public String bundle;
    }

    /**
     * Screen, network, identifier and OS data; width, height and connectionType are primitives and
     * are always serialized.
     */
    public static class Device {

        // 屏幕宽度
        @JSONField(name = "w")
        public int width;

        // 屏幕高度
        @JSONField(name = "h")
        public int height;

        // IPv4
        @JSONField(name = "ip")
        public String ip;

        // IPv6
        @JSONField(name = "ipv6")
        public String ipv6;

        // User-Agent
        @JSONField(name = "ua")
        public String userAgent;

        // 广告商 id
        @JSONField(name = "ifa")
        public String advertisingId;

        // 设备 ID 的 MD5 值
        @JSONField(name = "didmd5")
        public String didMd5;

        // 链接类型
        @JSONField(name = "connectiontype")
        public int connectionType;

        @Nullable
        @JSONField(name = "geo")
        public Geo geo;

        // 操作系统
        @Nullable
        @JSONField(name = "os")
        public String os = lll11li.li1llI1ll(new byte[]{},
                new byte[]{});

        // 操作系统版本
        @Nullable
        @JSONField(name = "osv")
        public String osVersion;

        // 品牌
        @Nullable
        @JSONField(name = "make")
        public String make;

        // 设备型号
        @Nullable
        @JSONField(name = "model")
        public String model;

        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        @JSONField(name = "language")
        @Nullable
        public String language;

        @JSONField(name = "ext")
        public DeviceExtension ext;

        /**
         * Coordinates are strings; the field lon maps to the key long because long is a Java
         * keyword.
         */
        public static class Geo {
            // 纬度
            @JSONField(name = "lat")
            public String lat;

            // 经度
            @JSONField(name = "long")
            public String lon;

            @JSONField(name = "country")
            public String country;
        }

        /**
         * Identifiers under the device's ext key; only timeZone is marked nullable.
         */
        public static class DeviceExtension {
            @JSONField(name = "oaid")
            public String oaid;

            @JSONField(name = "android_id")
            public String androidId;

            @Nullable
            @JSONField(name = "time_zone")
            public String timeZone;
        }
    }

    /**
     * Request extension whose flags are boxed Boolean, so null stays distinct from false and is
     * omitted rather than sent as false.
     */
    public static class BidExtension {
        @JSONField(name = "buyer_id")
        public String buyerId;

        @Nullable
        @JSONField(name = "support_splash_zoomout")
        public Boolean supportsSplashZoomout;

        @Nullable
        @JSONField(name = "opensdk_ver")
        public String openSdkVersion;

        @Nullable
        @JSONField(name = "wx_installed")
        public Boolean wxInstalled;

        @Nullable
        @JSONField(name = "support_h265")
        public Boolean supportsH265;
    }
}
