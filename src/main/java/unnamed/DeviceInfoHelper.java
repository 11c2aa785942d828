/*
 * Assembles a JSON profile of the device and app, plus a family of timestamped parameter strings
 * that start with a source name or tag. Source-dependent values come from getSourceName or
 * resolveSourceTag, which consult SourceProvider only when the isValidChannel argument is true.
 * The parameter builders then append a timestamp, flags and the current time in a fixed order.
 * buildDeviceInfo makes a fresh JSONObject on each call unless setCacheEnabled(true) was called;
 * after that it defers to buildCachedDeviceInfo, which keeps static cachedJson and cachedOaid
 * across calls and refreshes only the fields that change, under the class lock. The public
 * wrappers shape that profile into envelopes, and appendTimestamp adds the current time to URLs.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息统一工具类
 */
public class DeviceInfoHelper {

    // ==================== 静态方法 ====================

    /**
     * 获取版本标识
     *
     * @return 版本标识
     */
    public static int getVersionFlag() {
        // The constant default is kept unless DebugFlags is enabled, in which case the integer
        // parsed by AppSettings replaces it.
        int versionFlag = AppConstants.DEFAULT_VERSION_FLAG;
        if (DebugFlags.isEnabled()) {
            versionFlag = AppSettings.getInstance().getParsedIntSetting();
        }
        return versionFlag;
    }

    /**
     * 获取安全的来源标识
     *
     * @param isValidChannel 是否是有效渠道
     * @return 安全的来源标识
     */
    public static String getSafeVersion(boolean isValidChannel) {
        if (isValidChannel) {
            // A null source would throw NullPointerException at the isEmpty check below, so
            // getSource is relied on to return non-null.
            String sourceIdentifier = SourceProvider.getInstance().getSource();
            // A source equal to one decoded constant is swapped for another decoded value before
            // the emptiness test, so the swap also decides whether the fallback is used.
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(sourceIdentifier)) {
                sourceIdentifier = StringDecoder.decode(new byte[0], new byte[0]);
            }
            // An empty source, or any call with isValidChannel false, ends at
            // AppConstants.FALLBACK_SOURCE.
            if (!sourceIdentifier.isEmpty()) {
                return sourceIdentifier;
            }
        }
        return AppConstants.FALLBACK_SOURCE;
    }

    /**
     * 获取备用源
     *
     * @param isValidChannel 是否是有效渠道
     * @return 备用源
     */
    public static String getAlternateSource(boolean isValidChannel) {
        // The result is one decoded constant; the isValidChannel argument has no effect on it.
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * 获取源名称
     *
     * @param isValidChannel 是否是有效渠道
     * @return 源名称
     */
    public static String getSourceName(boolean isValidChannel) {
        // the built-in server source is the app's one host setting (read when asked: it can change)
        String sourceName = AppBootstrap.getHost();
        // With a valid channel the host is never returned: a non-empty provider source wins,
        // otherwise a decoded constant is used. With an invalid channel the result is always the
        // host.
        if (isValidChannel) {
            String sourceIdentifier = SourceProvider.getInstance().getSource();
            if (!sourceIdentifier.isEmpty()) {
                sourceName = sourceIdentifier;
            } else {
                sourceName = StringDecoder.decode(new byte[0], new byte[0]);
            }
        }
        return sourceName;
    }

    /**
     * 在值前加上源名称
     *
     * @param value          值
     * @param isValidChannel 是否是有效渠道
     * @return 带源名称前缀的值
     */
    public static String prependSource(String value, boolean isValidChannel) {
        // Example: with value "x" and isValidChannel false, the result is the current host
        // followed by "x".
        return getSourceName(isValidChannel) + value;
    }

    /**
     * 检查当前源名称是否匹配指定值
     *
     * @return 是否匹配
     */
    public static boolean isPrimarySource() {
        // DebugFlags.isEnabled() is passed as the channel flag, so outside debug mode this
        // compares the decoded constant against AppBootstrap.getHost().
        return getSourceName(DebugFlags.isEnabled()).equals(StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * 检查当前源名称是否匹配指定值
     *
     * @return 是否匹配
     */
    public static boolean isSecondarySource() {
        // Same rule as isPrimarySource, except the comparison uses this method's own decoded
        // constant.
        return getSourceName(DebugFlags.isEnabled()).equals(StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * 检查当前源名称是否匹配指定值
     *
     * @return 是否匹配
     */
    public static boolean isTertiarySource() {
        // Same rule as isPrimarySource, except the comparison uses this method's own decoded
        // constant.
        return getSourceName(DebugFlags.isEnabled()).equals(StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * 生成带签名的参数
     *
     * @param timestamp      时间戳
     * @param sourceName     源名称
     * @param isValidChannel 是否是有效渠道
     * @return 带签名的参数
     */
    public static String buildSignedParam(String timestamp, String sourceName, boolean isValidChannel) {
        // The result is getSourceName(isValidChannel), then the sourceName argument, then the
        // layout built by buildSignString.
        String source = getSourceName(isValidChannel);
        return buildSignString(source, timestamp, sourceName, isValidChannel);
    }

    /**
     * 生成带版本的参数
     *
     * @param versionFlag 版本标识
     * @param timestamp   时间戳
     * @return 带版本的参数
     */
    public static String buildVersionedParam(int versionFlag, String timestamp) {
        // The layout is: the source name for the debug flag, timestamp, two decoded pieces,
        // versionFlag, two decoded pieces, then the current time in milliseconds. Because of that
        // last part, two calls a millisecond apart give different strings.
        return getSourceName(DebugFlags.isEnabled()) + timestamp
                + StringDecoder.decode(new byte[0], new byte[0])
                + StringDecoder.decode(new byte[0], new byte[0]) + versionFlag
                + StringDecoder.decode(new byte[0], new byte[0])
                + StringDecoder.decode(new byte[0], new byte[0])
                + System.currentTimeMillis();
    }

    /**
     * 生成带备用源的参数
     *
     * @param versionFlag    版本标识
     * @param timestamp      时间戳
     * @param isValidChannel 是否是有效渠道
     * @return 带备用源的参数
     */
    public static String buildIndexedParam(int versionFlag, String timestamp, boolean isValidChannel) {
        // The decoded alternate source acts as the tag, so the string starts with it instead of
        // the source name used by buildPrefixedParam.
        String alternateSource = getAlternateSource(isValidChannel);
        return buildParamString(versionFlag, timestamp, alternateSource, isValidChannel);
    }

    /**
     * 生成带前缀的参数
     *
     * @param versionFlag    版本标识
     * @param timestamp      时间戳
     * @param isValidChannel 是否是有效渠道
     * @return 带前缀的参数
     */
    public static String buildPrefixedParam(int versionFlag, String timestamp, boolean isValidChannel) {
        String source = getSourceName(isValidChannel);
        return buildParamString(versionFlag, timestamp, source, isValidChannel);
    }

    /**
     * 生成签名字符串
     *
     * @param prefix         前缀
     * @param timestamp      时间戳
     * @param sourceName     源名称
     * @param isValidChannel 是否是有效渠道
     * @return 签名字符串
     */
    public static String buildSignString(String prefix, String timestamp, String sourceName, boolean isValidChannel) {
        // The layout is prefix, sourceName, timestamp, piece, a channel digit, piece, literal "0",
        // piece, current millis. Example: prefix "a", sourceName "b", timestamp "t" and
        // isValidChannel false give "abt", piece, "1", piece, "0", piece, millis. The digit is 1
        // when the channel is not valid and 0 when it is.
        return prefix + sourceName + timestamp
                + StringDecoder.decode(new byte[0], new byte[0])
                + (!isValidChannel ? 1 : 0)
                + StringDecoder.decode(new byte[0], new byte[0]) + "0"
                + StringDecoder.decode(new byte[0], new byte[0]) + System.currentTimeMillis();
    }

    /**
     * 生成带标签的参数
     *
     * @param versionFlag    版本标识
     * @param timestamp      时间戳
     * @param isValidChannel 是否是有效渠道
     * @return 带标签的参数
     */
    public static String buildTaggedParam(int versionFlag, String timestamp, boolean isValidChannel) {
        // The tag comes from substring matches on the provider source; the rest of the layout is
        // shared with buildParamString's other callers.
        String tag = resolveSourceTag(isValidChannel);
        return buildParamString(versionFlag, timestamp, tag, isValidChannel);
    }

    /**
     * 解析源标签
     *
     * @param isValidChannel 是否是有效渠道
     * @return 源标签
     */
    public static String resolveSourceTag(boolean isValidChannel) {
        // AppConstants.DEFAULT_SOURCE stays unless the channel is valid, the source is non-empty,
        // and one of the substring tests matches.
        String tag = AppConstants.DEFAULT_SOURCE;
        if (isValidChannel) {
            String sourceIdentifier = SourceProvider.getInstance().getSource();
            if (!sourceIdentifier.isEmpty()) {
                // The tests run in order and the first match wins, so a source containing several
                // of the decoded substrings gets the earliest tag.
                if (sourceIdentifier.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
                    tag = StringDecoder.decode(new byte[0], new byte[0]);
                } else if (sourceIdentifier.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
                    tag = StringDecoder.decode(new byte[0], new byte[0]);
                } else if (sourceIdentifier.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
                    tag = StringDecoder.decode(new byte[0], new byte[0]);
                }
            }
        }
        return tag;
    }

    /**
     * 生成参数字符串
     *
     * @param versionFlag    版本标识
     * @param timestamp      时间戳
     * @param tag            标签
     * @param isValidChannel 是否是有效渠道
     * @return 参数字符串
     */
    public static String buildParamString(int versionFlag, String timestamp, String tag, boolean isValidChannel) {
        // The layout is tag, timestamp, two decoded pieces, versionFlag, piece, channel digit (1
        // when the channel is not valid), piece, "0", piece, current millis. The trailing shape
        // matches buildSignString, but versionFlag takes the place of its prefix and sourceName.
        StringBuilder builder = new StringBuilder();
        builder.append(tag).append(timestamp)
                .append(StringDecoder.decode(new byte[0], new byte[0]));
        builder.append(StringDecoder.decode(new byte[0], new byte[0]));
        builder.append(versionFlag);
        builder.append(StringDecoder.decode(new byte[0], new byte[0]));
        builder.append(!isValidChannel ? 1 : 0);
        builder.append(StringDecoder.decode(new byte[0], new byte[0]));
        builder.append("0");
        builder.append(StringDecoder.decode(new byte[0], new byte[0]));
        builder.append(System.currentTimeMillis());
        return builder.toString();
    }

    /** Whether no device id is stored for the app (#getStoredDeviceId is empty). */
    public static boolean isNoStoredId() {
        // getStoredDeviceId returns "" whenever the refresh-due flag is off, so this reports true
        // in that case whatever the device holds.
        return TextUtils.isEmpty(getStoredDeviceId(AppHelper.getApplication()));
    }

    /** Whether no device id can be read from the device (DeviceInfo2#getDeviceId is empty: none, or no permission). */
    public static boolean isNoDeviceId() {
        // Unlike isNoStoredId, this reads DeviceInfo2 directly, bypassing the refresh-due gate and
        // the debug override.
        return TextUtils.isEmpty(DeviceInfo2.getDeviceId(AppHelper.getApplication()));
    }

    /**
     * 获取存储的设备ID
     *
     * @param context 上下文
     * @return 存储的设备ID
     */
    public static String getStoredDeviceId(Context context) {
        String deviceId = "";
        // Nothing is read unless AppSettings reports the refresh-due flag; otherwise the result is
        // "".
        if (AppSettings.getInstance().isRefreshDueFlag()) {
            // In debug mode a non-empty value from PublicPropertyStore takes priority over the
            // real id from DeviceInfo2.
            if (DebugFlags.isEnabled()) {
                String deviceId2 = PublicPropertyStore.getInstance().getProperty(
                        StringDecoder.decode(new byte[0], new byte[0]), null);
                if (!TextUtils.isEmpty(deviceId2)) {
                    return deviceId2;
                }
            }
            deviceId = DeviceInfo2.getDeviceId(context);
        }
        return deviceId;
    }

    /**
     * 获取唯一标识
     *
     * @return 唯一标识
     */
    public static String getUniqueIdentifier() {
        // The value comes from the app provider; buildDeviceInfo writes it on every uncached
        // build, while buildCachedDeviceInfo writes it only while its entry is empty.
        return ComponentManager.Companion.getInstance().getAppProvider().getUniqueId();
    }

    /**
     * 获取OAID值
     *
     * @param context 上下文
     * @return OAID值
     */
    public static String getOaidValue(Context context) {
        String oaidValue = "";
        // The gating matches getStoredDeviceId: "" when the refresh-due flag is off, and in debug
        // mode a non-empty stored property wins over the MDID provider's OAID.
        if (AppSettings.getInstance().isRefreshDueFlag()) {
            if (DebugFlags.isEnabled()) {
                String oaidValue2 = PublicPropertyStore.getInstance().getProperty(
                        StringDecoder.decode(new byte[0], new byte[0]), null);
                if (!TextUtils.isEmpty(oaidValue2)) {
                    return oaidValue2;
                }
            }
            oaidValue = ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo().getOaid();
        }
        return oaidValue;
    }

    /**
     * 构建JSON对象
     *
     * @param context        上下文
     * @param isValidChannel 是否是有效渠道
     * @param includeSdk     是否包含SDK相关信息
     * @return 构建的JSON对象
     */
    public static JSONObject buildDeviceInfo(Context context, boolean isValidChannel, boolean includeSdk) {
        // Once setCacheEnabled(true) has been called, the whole build is handed to the
        // synchronized cached variant, and nothing below runs.
        if (cacheEnabled) {
            return buildCachedDeviceInfo(context, isValidChannel, includeSdk);
        }
        long startTime = SystemClock.elapsedRealtime();
        JSONObject jSONObject = new JSONObject();
        // A null context skips every put, so an empty JSONObject is returned.
        if (context != null) {
            try {
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), getVersionFlag());
                // The plain stored id goes in only when both flags are true; getDeviceInfo, for
                // example, passes false for the channel and leaves it out.
                if (isValidChannel && includeSdk) {
                    jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), getStoredDeviceId(context));
                }
                if (includeSdk) {
                    try {
                        // The id is passed through the MDID provider's encodeDeviceId. If that
                        // throws any Exception, the raw stored id is written under the catch's
                        // decoded key instead.
                        jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]),
                                ComponentManager.Companion.getInstance().getMdidProvider().encodeDeviceId(getStoredDeviceId(context)));
                    } catch (Exception e) {
                        jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), getStoredDeviceId(context));
                    }
                }
                // These fields are static device and build facts (model, version name and code,
                // channel id, primary id, SDK level, release). Four following fields are always
                // written as -1.
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MODEL);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]),
                        ApkCleaner.getVersionName(context, context.getPackageName()));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]),
                        ApkCleaner.getVersionCode(context, context.getPackageName()));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), ChannelHelper.getChannelId(context));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]),
                        ComponentManager.Companion.getInstance().getAppProvider().getPrimaryId());
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.SDK_INT);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.RELEASE);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), AppConstants.SDK_VERSION);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo2.getRiskLevel());
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo2.hasRiskFlags());
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo.isTablet(context));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), getUniqueIdentifier());
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo3.isAdbEnabled(context));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MANUFACTURER);
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo3.isDevModeEnabled(context));
                // OAID and CDID are added only when the provider returns info and that particular
                // value is non-null. The OAID written is getOaidValue's, so it follows the
                // refresh-due gate and the debug override rather than the bean's own value.
                MdidInfoBean mdidInfoBean = ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo();
                if (mdidInfoBean != null) {
                    if (mdidInfoBean.getOaid() != null) {
                        jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), getOaidValue(context));
                    }
                    if (mdidInfoBean.getCdid() != null) {
                        jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), mdidInfoBean.getCdid());
                    }
                }
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]),
                        DisplayInfoHelper.getInstance().getDisplayInfo(
                                AppHelper.getApplication().getResources()));
                // One timestamp is captured and used for both the timestamp field and the digest
                // input, so the two always agree.
                long timestamp = System.currentTimeMillis();
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), timestamp);
                StringBuilder builder = new StringBuilder();
                // The digest input is piece, SDK_VERSION, piece, the stored device id (only when
                // includeSdk), piece, timestamp, then two pieces. It is MD5-hashed and lowercased.
                builder.append(StringDecoder.decode(new byte[0], new byte[0]))
                        .append(AppConstants.SDK_VERSION)
                        .append(StringDecoder.decode(new byte[0], new byte[0]));
                if (includeSdk) {
                    builder.append(getStoredDeviceId(context));
                }
                builder.append(StringDecoder.decode(new byte[0], new byte[0]))
                        .append(timestamp)
                        .append(StringDecoder.decode(new byte[0], new byte[0]))
                        .append(StringDecoder.decode(new byte[0], new byte[0]));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]),
                        Md5Utils.md5(builder.toString()).toLowerCase());
            } catch (JSONException e2) {
                // A JSONException stops filling at the failing put, and the partly filled object
                // is still returned.
                e2.printStackTrace();
            }
        }
        long endTime = SystemClock.elapsedRealtime();
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
        stringBuilder.append(endTime - startTime);
        return jSONObject;
    }

    // ==================== 缓存控制 ====================

    private static boolean cacheEnabled;
    /**
     * Created on the first cached build and then changed in place on every later call. Only
     * buildCachedDeviceInfo assigns it, so its first-build fields last for the life of the
     * process.
     */
    private static JSONObject cachedJson;
    /**
     * Encoded device id reused across cached builds; clearCachedOaid resets it to "" so the next
     * build encodes again.
     */
    private static String cachedOaid;
    private static StringBuilder sharedBuilder;

    /**
     * 构建缓存设备信息
     *
     * @param context        上下文
     * @param isValidChannel 是否是有效渠道
     * @param includeSdk     是否包含SDK相关信息
     * @return 构建的JSON对象
     */
    public static synchronized JSONObject buildCachedDeviceInfo(Context context, boolean isValidChannel, boolean includeSdk) {
        // Synchronized because every call reads and mutates the shared static cache fields.
        long startTime = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                // 第一次构建
                if (cachedJson == null) {
                    // The fields in this block are computed only once. A later change in
                    // getVersionFlag, channel id or the risk values is not reflected while the
                    // cache lives.
                    cachedJson = new JSONObject();
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), getVersionFlag());
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MODEL);
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]),
                            ApkCleaner.getVersionName(context, context.getPackageName()));
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]),
                            ApkCleaner.getVersionCode(context, context.getPackageName()));
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), ChannelHelper.getChannelId(context));
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.SDK_INT);
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.RELEASE);
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), AppConstants.SDK_VERSION);
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo2.getRiskLevel());
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo2.hasRiskFlags());
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo.isTablet(context));
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MANUFACTURER);
                }
                // 始终处理可变字段
                cachedJson.remove(StringDecoder.decode(new byte[0], new byte[0]));
                // The stored id is written only when both flags are true, as in the uncached path.
                if (isValidChannel && includeSdk) {
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), getStoredDeviceId(context));
                }
                cachedJson.remove(StringDecoder.decode(new byte[0], new byte[0]));
                if (includeSdk) {
                    String deviceId = getStoredDeviceId(context);
                    // Encoding happens only while cachedOaid is empty and a device id is
                    // available. Example: a first call with an empty id leaves cachedOaid "" and
                    // encoding is retried on the next call; once it is set, a changed device id is
                    // not re-encoded until clearCachedOaid.
                    if (TextUtils.isEmpty(cachedOaid) && !TextUtils.isEmpty(deviceId)) {
                        cachedOaid = ComponentManager.Companion.getInstance().getMdidProvider().encodeDeviceId(deviceId);
                    }
                    // When cachedOaid is null, Android's JSONObject.put with a null value removes
                    // the mapping rather than storing null. If put throws, the raw deviceId is
                    // written under the catch's key.
                    try {
                        cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), cachedOaid);
                    } catch (Exception e) {
                        cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), deviceId);
                    }
                }
                // The primary id and the unique identifier are fetched only while their entries
                // are missing or empty, so the first non-empty value stays for later builds.
                if (TextUtils.isEmpty(cachedJson.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))) {
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0])
                            , ComponentManager.Companion.getInstance().getAppProvider().getPrimaryId());
                }
                if (TextUtils.isEmpty(cachedJson.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))) {
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), getUniqueIdentifier());
                }
                cachedJson.remove(StringDecoder.decode(new byte[0], new byte[0]));
                // The ADB and developer-mode states are fetched again on every call, unlike the
                // first-build fields.
                cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo3.isAdbEnabled(context));
                cachedJson.remove(StringDecoder.decode(new byte[0], new byte[0]));
                cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo3.isDevModeEnabled(context));
                // As in buildDeviceInfo, OAID and CDID are written only for a non-null bean and
                // non-null value, with the OAID taken from getOaidValue.
                MdidInfoBean mdidInfoBean = ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo();
                if (mdidInfoBean != null) {
                    if (mdidInfoBean.getOaid() != null) {
                        cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), getOaidValue(context));
                    }
                    if (mdidInfoBean.getCdid() != null) {
                        cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), mdidInfoBean.getCdid());
                    }
                }
                cachedJson.remove(StringDecoder.decode(new byte[0], new byte[0]));
                cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]),
                        DisplayInfoHelper.getInstance().getDisplayInfo(AppHelper.getApplication().getResources()));
                // The same timestamp feeds both the timestamp field and the digest below.
                long timestamp = System.currentTimeMillis();
                cachedJson.remove(StringDecoder.decode(new byte[0], new byte[0]));
                cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), timestamp);
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode(new byte[0], new byte[0]))
                        .append(AppConstants.SDK_VERSION)
                        .append(StringDecoder.decode(new byte[0], new byte[0]));
                if (includeSdk) {
                    builder.append(getStoredDeviceId(context));
                }
                // In this path the digest input ends with the timestamp and one decoded piece. It
                // is otherwise built like buildDeviceInfo's, with the stored id included only when
                // includeSdk is true.
                builder.append(StringDecoder.decode(new byte[0], new byte[0]))
                        .append(timestamp)
                        .append(StringDecoder.decode(new byte[0], new byte[0]));
                String signature = Md5Utils.md5(builder.toString()).toLowerCase();
                cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), signature);
            } catch (JSONException e) {
                // After a JSONException the cache keeps whatever fields were already updated in
                // this call.
                e.printStackTrace();
            }
        }
        long endTime = SystemClock.elapsedRealtime();

        // 返回副本确保外部修改不会影响缓存
        JSONObject copy;
        try {
            // Round-tripping through toString gives the caller a separate object, so changes to
            // the result do not reach the cache. If reparsing fails, the live cache object itself
            // is returned.
            copy = new JSONObject(cachedJson.toString());
        } catch (JSONException e) {
            return cachedJson;
        }
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        StringBuilder timingLog = new StringBuilder();
        timingLog.append(StringDecoder.decode(new byte[0], new byte[0]));
        timingLog.append(endTime - startTime);
        return copy;
    }

    /**
     * 设置缓存控制
     *
     * @param enabled 是否启用缓存
     */
    public static void setCacheEnabled(boolean enabled) {
        // Takes effect on the next buildDeviceInfo call. Turning it off does not clear cachedJson
        // or cachedOaid, so switching it on again reuses the old cache.
        cacheEnabled = enabled;
    }

    /**
     * 清除缓存的 OAID 值
     */
    public static void clearCachedOaid() {
        // Set to "" rather than null, which still passes the TextUtils.isEmpty check that triggers
        // re-encoding.
        cachedOaid = "";
    }

    // ==================== 公共API方法 ====================

    /**
     * 获取设备信息
     *
     * @param context 上下文
     * @return 设备信息JSON对象
     */
    public static JSONObject getDeviceInfo(Context context) {
        // Passes false through getDeviceInfoFull as isValidChannel, with includeSdk true. The
        // result carries the encoded id and signature input with the device id, but not the
        // channel-only stored id field.
        return getDeviceInfoFull(context, false);
    }

    /**
     * 获取加密的设备信息
     *
     * @param context 上下文
     * @return 加密的设备信息JSON对象
     */
    public static JSONObject encryptDeviceInfo(Context context) {
        JSONObject deviceInfo = getDeviceInfo(context);
        try {
            // When the checked key exists, the AES-encrypted string form of a field is written
            // under one decoded key and another decoded key is removed. Any exception leaves the
            // object as it was at that point, and it is returned anyway.
            if (deviceInfo.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), AESUtils.encrypt(deviceInfo.optString(StringDecoder.decode(new byte[0], new byte[0]), "")));
                deviceInfo.remove(StringDecoder.decode(new byte[0], new byte[0]));
            }
        } catch (Exception ignored) {
        }
        return deviceInfo;
    }

    /**
     * 获取完整的设备信息
     *
     * @param context     上下文
     * @param includeCdid 是否包含CDID
     * @return 完整的设备信息JSON对象
     */
    public static JSONObject getDeviceInfoFull(Context context, boolean includeCdid) {
        // includeCdid becomes buildDeviceInfo's isValidChannel, and includeSdk is always true
        // here.
        return buildDeviceInfo(context, includeCdid, true);
    }

    /**
     * 获取包装的设备信息
     *
     * @param context 上下文
     * @return 包装的设备信息JSON对象
     */
    public static JSONObject getDeviceInfoWrapped(Context context) {
        // Passes true to wrapDeviceInfo, where it becomes includeSdk, never the channel flag.
        return wrapDeviceInfo(context, true);
    }

    /**
     * 包装设备信息
     *
     * @param context     上下文
     * @param includeCdid 是否包含CDID
     * @return 包装的设备信息JSON对象
     */
    public static JSONObject wrapDeviceInfo(Context context, boolean includeCdid) {
        JSONObject wrapper = new JSONObject();
        try {
            // The channel flag is fixed at false, so the wrapped profile never contains the
            // channel-only stored id. includeCdid controls only the SDK-dependent fields.
            wrapper.put(StringDecoder.decode(new byte[0], new byte[0]),
                    buildDeviceInfo(context, false, includeCdid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapper;
    }

    /**
     * 包装 JSON 结果
     *
     * @param json 原始 JSON
     * @param flag 标志
     * @return 包装后的 JSON
     */
    public static JSONObject wrapJsonResult(JSONObject json, boolean flag) {
        JSONObject jSONObject = new JSONObject();
        try {
            // The envelope holds a constant 0, a digit that is 1 when flag is false and 0 when it
            // is true, and the payload. If any put throws, the original json is returned
            // unwrapped.
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), 0);
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), !flag ? 1 : 0);
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), json);
        } catch (Exception e) {
            e.printStackTrace();
            return json;
        }
        return jSONObject;
    }

    /**
     * 包装 JSON 对象
     *
     * @param jsonObject 原始 JSON 对象
     * @param flag       标志
     * @return 包装后的 JSON 对象
     */
    public static JsonObject wrapWithParams(JsonObject jsonObject, boolean flag) {
        JsonObject jsonObject2 = new JsonObject();
        try {
            // Same envelope as wrapJsonResult, built on the JsonObject type, with putObject
            // nesting the payload.
            jsonObject2.put(StringDecoder.decode(new byte[0], new byte[0]), 0);
            jsonObject2.put(StringDecoder.decode(new byte[0], new byte[0]), !flag ? 1 : 0);
            jsonObject2.putObject(StringDecoder.decode(new byte[0], new byte[0]), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            return jsonObject;
        }
        return jsonObject2;
    }

    // ==================== URL 处理 ====================

    /**
     * 追加时间戳到 URL
     *
     * @param url 原始 URL
     * @return 带时间戳的 URL
     */
    public static String appendTimestamp(String url) {
        // A null URL, or one that already contains the decoded marker, is returned unchanged.
        // Otherwise a decoded piece and the current millis are appended.
        if (url != null && !url.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
            return url + StringDecoder.decode(new byte[0], new byte[0])
                    + System.currentTimeMillis();
        }
        return url;
    }
}
