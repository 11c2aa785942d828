/*
 * Writes diagnostic log lines about the ad setup through AppLog: configuration, device
 * identifiers, error codes, loaders, position configs, and account and privacy state, at info or
 * error level depending on each case. Every method that logs directly first checks
 * AppBootstrap.isAgreed() and returns without logging when it is false. Each of those methods also
 * wraps its return paths in the same elapsed-time check. Message text is built by joining
 * StringDecoder.decrypt results with runtime values. The only shared state is reportedKeys, which
 * logReportedOnce uses to log each source once. logSdkStatus also schedules two delayed checks on
 * the main thread.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * 广告相关日志打印帮助类
 */
public class AdLogHelper {
    /**
     * Holds the source descriptions that logReportedOnce has already logged, for as long as the
     * class stays loaded. It starts null and is created on the first agreed call to
     * logReportedOnce. Because it is public and non-final, other code can clear it or set it back
     * to null, and after that every source logs again.
     */
    public static HashSet<String> reportedKeys = null;

    /**
     * 打印广告配置信息，并延迟检查协议与预加载状态
     *
     * @param adConfig2 广告配置信息
     */
    public static void logSdkStatus(AdConfig2 adConfig2) {
        // Each method records a start time so that every exit can compute how long it took. The
        // same pattern repeats in every method below.
        long start = System.currentTimeMillis();
        // Before agreement, nothing is logged and neither delayed check is scheduled.
        if (!AppBootstrap.isAgreed()) {
            long cost = System.currentTimeMillis() - start;
            // The elapsed milliseconds are compared with a fixed constant. Only when the cost is
            // larger is it printed to standard output with a decoded suffix.
            if (cost > 1708241049391L) {
                System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A null config returns after the timing check, so no device identifiers are read and
        // nothing is posted to the main thread.
        if (adConfig2 == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049391L) {
                System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.info(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));

        // Builds a type description from three parts. It starts with a decoded prefix, then
        // appends one fragment when adType is 1 and another for any other value, then appends an
        // enabled or disabled fragment.
        String adTypeStr = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        if (adConfig2.getAdType() == 1) {
            adTypeStr += StringDecoder.decrypt(new byte[]{}, new byte[]{});
        } else {
            adTypeStr += StringDecoder.decrypt(new byte[]{}, new byte[]{});
        }
        adTypeStr += adConfig2.isAdEnabled() ? StringDecoder.decrypt(new byte[]{}, new byte[]{}) : StringDecoder.decrypt(new byte[]{}, new byte[]{});

        // Only the combination of adType 1 with ads disabled is logged at info level. Every other
        // combination goes to error level with an extra suffix. For example, type 1 with ads
        // disabled logs at info, while type 1 enabled or type 2 in either state logs at error.
        if (adConfig2.getAdType() == 1 && !adConfig2.isAdEnabled()) {
            AppLog.info(StringDecoder.decrypt(new byte[]{}, new byte[]{}), adTypeStr);
        } else {
            AppLog.error(StringDecoder.decrypt(new byte[]{}, new byte[]{}), adTypeStr + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }

        // Logs the placement id and device token together. The trailing fragment is added only
        // when the token differs from a decoded comparison string.
        String token = AppBootstrap.getDeviceToken();
        AppLog.info(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + adConfig2.getPlacementId() + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + token + (StringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(token) ? "" : StringDecoder.decrypt(new byte[]{}, new byte[]{})));
        // Logs one of two decoded fragments, chosen by the report flag.
        AppLog.info(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + (adConfig2.isReportEnabled() ? StringDecoder.decrypt(new byte[]{}, new byte[]{}) : StringDecoder.decrypt(new byte[]{}, new byte[]{})));

        // Compares the bootstrap device id with the Android ID read by DeviceInfo3. A mismatch
        // logs both values at error level, and a match logs the id once at info level. equals is
        // called on the getDeviceId result, so that result must not be null.
        String deviceId = AppBootstrap.getDeviceId(AppBootstrap.getApplication());
        String androidId = DeviceInfo3.getAndroidId(AppBootstrap.getApplication());
        if (!deviceId.equals(androidId)) {
            AppLog.error(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + deviceId + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + androidId + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        } else {
            AppLog.info(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + deviceId);
        }

        // After 5000 ms on the main thread, this re-checks AgreementManager.isAgreed(0) and logs
        // an error if it is false. The lambda has its own timing check because it runs after the
        // outer method has returned.
        ThreadUtils2.postDelayedOnMain(() -> {
            long innerStart = System.currentTimeMillis();
            if (!AgreementManager.isAgreed(0)) {
                AppLog.error(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            long innerCost = System.currentTimeMillis() - innerStart;
            if (innerCost > 1708241049391L) {
                System.out.println(innerCost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
        }, 5000L);

        // After 60000 ms, this logs an error if the AdPool singleton reports that it is not
        // preloading. Each call to logSdkStatus posts both runnables, so repeated calls queue
        // repeated checks.
        ThreadUtils2.postDelayedOnMain(() -> {
            long innerStart = System.currentTimeMillis();
            if (!AdPool.getInstance().isPreloading()) {
                AppLog.error(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            long innerCost = System.currentTimeMillis() - innerStart;
            if (innerCost > 1708241049391L) {
                System.out.println(innerCost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
        }, 60000L);

        // This measurement covers only the synchronous part of the method; the delayed runnables
        // are timed separately.
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049391L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打印广告错误码
     *
     * @param errorCode 错误码
     * @param errorMsg 错误描述
     */
    public static void logErrorCode(int errorCode, String errorMsg) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isAgreed()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049391L) {
                System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String typeStr = "";
        // Only two error codes add an extra fragment. Code 183002 also reads the app settings ad
        // type and picks one of two fragments by whether it equals 1. Code 183004 adds a single
        // fragment. For any other code, typeStr stays empty and the line holds only the code and
        // the message.
        switch (errorCode) {
            case 183002: {
                typeStr = StringDecoder.decrypt(new byte[]{}, new byte[]{}) +
                        (AppBootstrap.getAppSettings().getAdType() == 1 ? StringDecoder.decrypt(new byte[]{}, new byte[]{}) : StringDecoder.decrypt(new byte[]{}, new byte[]{})) +
                        StringDecoder.decrypt(new byte[]{}, new byte[]{});
                break;
            }
            case 183004: {
                typeStr = StringDecoder.decrypt(new byte[]{}, new byte[]{});
                break;
            }
        }

        // This always logs at info level, whatever the code. errorMsg is joined as is, so a null
        // message appears as the text "null".
        AppLog.info(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + errorMsg + typeStr);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049391L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打印一条信息日志
     *
     * @param msg 日志内容
     */
    public static void logMessage(String msg) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isAgreed()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049391L) {
                System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Wraps msg between two decoded fragments and logs it at info level.
        AppLog.info(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + msg + StringDecoder.decrypt(new byte[]{}, new byte[]{}));

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049391L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打印隐私相关状态
     *
     * @param logoutDone 为 true 时直接按信息级别输出
     */
    public static void logPrivacyState(boolean logoutDone) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isAgreed()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049391L) {
                System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // When logoutDone is true, the check short-circuits and PrivacyPolicyManager is never
        // consulted. Otherwise its isLogoutDone result chooses between info and error level.
        if (logoutDone || PrivacyPolicyManager.getInstance().isLogoutDone()) {
            AppLog.info(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        } else {
            AppLog.error(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049391L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打印广告请求器信息
     *
     * @param adType 广告类型描述
     * @param loader 广告请求器
     */
    public static void logLoaderInfo(String adType, AdLoader loader) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isAgreed()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049391L) {
                System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String msg = StringDecoder.decrypt(new byte[]{}, new byte[]{}) + adType + StringDecoder.decrypt(new byte[]{}, new byte[]{});
        // The loader name is appended only when both the loader and its getAdInfo() result are
        // non-null. getAdInfo() is called twice, so it must return the same object both times.
        if (loader != null && loader.getAdInfo() != null) {
            msg += StringDecoder.decrypt(new byte[]{}, new byte[]{}) + loader.getAdInfo().getName();
        }
        AppLog.info(StringDecoder.decrypt(new byte[]{}, new byte[]{}), msg);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049391L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打印广告来源信息，每个来源只打印一次
     *
     * @param info 广告来源信息
     */
    public static void logReportedOnce(AdLoaderBase info) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isAgreed()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049391L) {
                System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The set is created lazily, and only after the agreement check passes. It is created even
        // when info is null.
        if (reportedKeys == null) {
            reportedKeys = new HashSet<>();
        }
        if (info != null) {
            // Deduplication relies on describeSource returning equal strings on each call. For
            // example, two loaders with the same source description produce one log line, and the
            // second call logs nothing.
            if (!reportedKeys.contains(info.describeSource())) {
                reportedKeys.add(info.describeSource());

                String adName;
                // The display name comes from the version registry's target name when the source
                // resolves there. Otherwise it falls back to the platform name of the info object.
                AdVersionRegistry.VersionInfo versionInfo = AdVersionRegistry.resolveVersionInfo(info.describeSource());
                if (versionInfo != null) {
                    adName = versionInfo.getTargetName();
                } else {
                    adName = info.getPlatformName();
                }
                AppLog.info(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + info.describeSource() + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + adName);
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049391L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打印广告回调数据
     *
     * @param description 广告回调描述
     * @param entry 回调数据
     */
    public static void logAdEvent(String description, ConfigEntry entry) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isAgreed()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049391L) {
                System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A null entry logs only the description. A non-null entry also appends its code and label
        // between decoded fragments.
        AppLog.info(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + description + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + (entry != null ? (StringDecoder.decrypt(new byte[]{}, new byte[]{}) + entry.getCode() + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + entry.getLabel()) : ""));

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049391L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has the same shape as logMessage: the text is wrapped between two decoded fragments and
     * logged at info level after the agreement check.
     */
    public static void logEvent(String msg) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isAgreed()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049391L) {
                System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.info(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + msg + StringDecoder.decrypt(new byte[]{}, new byte[]{}));

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049391L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按成功与否输出不同级别的日志
     *
     * @param msg 日志内容
     * @param success 是否成功
     */
    public static void logMessageLevel(String msg, boolean success) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isAgreed()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049391L) {
                System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The message is built the same way in both branches; only the log level differs, with
        // info for success and error otherwise.
        if (success) {
            AppLog.info(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + msg + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        } else {
            AppLog.error(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + msg + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049391L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出账号状态日志
     *
     * @param loggedIn 是否已登录
     */
    public static void logAccountState(boolean loggedIn) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isAgreed()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049391L) {
                System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // When logged in, the account info from the preference store is logged at info level.
        // Otherwise an error line is written without touching the store.
        if (loggedIn) {
            AppLog.info(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + AppBootstrap.getPrefStore().getAccountInfo());
        } else {
            AppLog.error(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049391L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打印一条固定的信息日志
     */
    public static void logCheckpoint() {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isAgreed()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049391L) {
                System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Logs a fixed decoded message with no runtime values.
        AppLog.info(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049391L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打印广告结果信息
     *
     * @param errorCode 错误码
     * @param errorMsg 错误描述
     * @param needToast 为 true 时按错误级别输出
     * @param showError 为 true 时按信息级别输出
     */
    public static void logAdResult(int errorCode, String errorMsg, boolean needToast, boolean showError) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isAgreed()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049391L) {
                System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String typeStr = "";
        // Codes 5, 6, 7, 10, 10029 and 10030 each map to their own decoded fragment. Any other
        // code leaves typeStr empty.
        if (5 == errorCode) {
            typeStr = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        } else if (6 == errorCode) {
            typeStr = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        } else if (7 == errorCode) {
            typeStr = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        } else if (10 == errorCode) {
            typeStr = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        } else if (10029 == errorCode) {
            typeStr = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        } else if (10030 == errorCode) {
            typeStr = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        }

        // needToast takes precedence and logs at error level. Otherwise showError logs at info
        // level, and when both flags are false the line also goes to error level. For example,
        // true,true gives error; false,true gives info; and false,false gives error. The message
        // shape is the same in all three branches.
        if (needToast) {
            AppLog.error(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + errorCode + typeStr + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + errorMsg + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        } else if (showError) {
            AppLog.info(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + errorCode + typeStr + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + errorMsg + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        } else {
            AppLog.error(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + errorCode + typeStr + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + errorMsg + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049391L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打印广告位配置信息
     *
     * @param positionId 广告位ID
     * @param source 广告来源
     */
    public static void logPositionConfig(String positionId, String source) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isAgreed()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049391L) {
                System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String msg = StringDecoder.decrypt(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decrypt(new byte[]{}, new byte[]{});
        // The strategy id is appended only when AdConfigCache holds a config for this positionId.
        PositionConfigBean config = AdConfigCache.getPositionConfig(positionId);
        if (config != null) {
            msg += StringDecoder.decrypt(new byte[]{}, new byte[]{}) + config.getStgId();
        }
        // source is appended and then used in contains calls, so it must not be null.
        msg += StringDecoder.decrypt(new byte[]{}, new byte[]{}) + source;
        // source is tested against decoded substrings in order. The first branch that matches
        // appends its single fragment and the later branches are skipped. When nothing matches, no
        // fragment is added.
        if (source.contains(StringDecoder.decrypt(new byte[]{}, new byte[]{}))) {
            msg += StringDecoder.decrypt(new byte[]{}, new byte[]{});
        } else if (source.contains(StringDecoder.decrypt(new byte[]{}, new byte[]{})) || source.contains(StringDecoder.decrypt(new byte[]{}, new byte[]{})) || source.contains(StringDecoder.decrypt(new byte[]{}, new byte[]{}))) {
            msg += StringDecoder.decrypt(new byte[]{}, new byte[]{});
        } else if (source.contains(StringDecoder.decrypt(new byte[]{}, new byte[]{})) || source.contains(StringDecoder.decrypt(new byte[]{}, new byte[]{}))) {
            msg += StringDecoder.decrypt(new byte[]{}, new byte[]{});
        } else if (source.contains(StringDecoder.decrypt(new byte[]{}, new byte[]{}))) {
            msg += StringDecoder.decrypt(new byte[]{}, new byte[]{});
        }
        AppLog.info(StringDecoder.decrypt(new byte[]{}, new byte[]{}), msg);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049391L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打印广告配置信息
     *
     * @param config 配置项
     * @param label 标签
     */
    public static void logAdInfo(ConfigResponse config, String label) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.isAgreed()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049391L) {
                System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The label gets its own line only when TextUtils.isEmpty reports that it is neither null
        // nor empty.
        if (!TextUtils.isEmpty(label)) {
            AppLog.info(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + label);
        }
        if (config != null) {
            // When present, the config is logged as a separate line built from its code, message,
            // type and data fields.
            AppLog.info(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + config.code + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + config.message + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + config.type + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + config.data);
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049391L) {
            System.out.println(cost + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    // The names the login manager logs with.
    public static void logConfigResult(ConfigResponse config, String label) {
        // Forwards both arguments unchanged, so it keeps the agreement gate and the null handling
        // of logAdInfo.
        logAdInfo(config, label);
    }

    /**
     * The type string is passed as the message, so a true success logs at info level and false
     * logs at error level.
     */
    public static void logBind(String type, boolean success) {
        logMessageLevel(type, success);
    }

    /**
     * sceneId becomes the error code and version becomes the message. asError maps to needToast
     * and asInfo to showError, so asError set to true wins over asInfo.
     */
    public static void logSceneSkipped(int sceneId, String version, boolean asError, boolean asInfo) {
        logAdResult(sceneId, version, asError, asInfo);
    }
}
