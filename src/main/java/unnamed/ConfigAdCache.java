/*
 * Decides whether an ad placement may be shown, using per-placement rules that arrive as a JSON
 * string and are kept in MMKV. updateConfig parses a new string into memory at once and writes the
 * raw string to storage on a background executor. shouldShowAd reads and parses the stored string
 * only when no map is in memory yet. Parsing keeps just the rules whose user-group list names a
 * group the current user is in, keyed by placement. Each rule pairs a day window, counted from
 * account registration, with a show limit that is checked against a counter from AppSettings.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigAdCache {

    private static final String prefix = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String cacheKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    ) + ConfigAdCache.class.getSimpleName();
    /**
     * Parsed rules keyed by placement; null means nothing has been parsed into memory yet, so
     * getEntries keeps retrying the stored string until a parse produces a list.
     */
    private Map<String, AdConfig> entryMap = null;

    /**
     * Storage handle obtained once in the constructor; both the lazy load in getEntries and the
     * background write in saveCache use it.
     */
    private final MMKV mmkv;

    private ConfigAdCache() {
        mmkv = MmkvManager.getInstance().getMmkv(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                )
        );
    }

    /**
     * Runs on the background executor from updateConfig; a failed write is swallowed, so the
     * in-memory map can hold rules that storage does not.
     */
    private void saveCache(String str) {
        try {
            mmkv.encode(cacheKey, str);
        } catch (Exception ignored) {
        }
    }

    /**
     * The instance is created when InstanceHolder is first initialised, which happens on the first
     * call here, so the constructor's MMKV lookup is deferred until then.
     */
    public static ConfigAdCache getInstance() {
        return ConfigAdCache.InstanceHolder.getInstance();
    }

    /**
     * Falls back to storage only while entryMap is null, so after one successful parse, later
     * calls reuse the map until updateConfig replaces it.
     */
    private Map<String, AdConfig> getEntries() {
        if (entryMap == null) {
            String result = mmkv.decodeString(cacheKey, "");
            parseEntries(result);
        }
        return entryMap;
    }

    /**
     * Returns early without touching entryMap when the device id is empty or the input is null,
     * which leaves any earlier map in place.
     */
    private void parseEntries(String result) {
        String deviceId = DeviceUtils.getDeviceId(AppHelper.getApplication());
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        if (result == null) {
            return;
        }
        try {
            // A throw here or inside the loop is caught below; because the new map is assigned
            // before the loop, a failure partway keeps only the entries added so far.
            List<AdConfig> entries = JSON.parseArray(result, AdConfig.class);

            if (entries != null) {
                entryMap = new HashMap<>();
                for (AdConfig entry : entries) {
                    String[] userGroups = entry.getUserGroups();
                    // A rule with several matching groups is put once per match under the same
                    // key, which has no extra effect; a null userGroup yields an empty array, so
                    // that rule is never added.
                    for (String userGroup : userGroups) {
                        boolean inGroup = UserGroupChecker.isInGroup(userGroup);
                        if (inGroup) {
                            String key = entry.adPlacement;
                            // Two rules for the same placement that both match overwrite each
                            // other, and the later one in the JSON array wins.
                            entryMap.put(key, entry);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns true only when a matching rule exists, its dayAndTimes string parses, the user is
     * still inside the day window, and either the limit is -1 or the counter has not passed the
     * limit; every other path, including any exception, returns false.
     */
    public boolean shouldShowAd(String position) {
        StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String logPrefix = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        systemOut(position + logPrefix);
        Map<String, AdConfig> entries = getEntries();
        // A null map means parsing never produced a list, for example because storage is empty or
        // the device id is missing.
        if (entries == null) {
            systemOut(position + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            systemOut(position + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            systemOut(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            return false;
        }
        if (entries.isEmpty()) {
            systemOut(position + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            systemOut(position + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            systemOut(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            return false;
        }
        if (entries.containsKey(position)) {
            AdConfig entry = entries.get(position);
            if (entry != null) {
                systemOut(position + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                String dayAndTimes = entry.dayAndTimes;
                try {
                    // dayAndTimes must split into at least two integer parts, the day window and
                    // then the limit; a null value, a missing part or a non-number throws and
                    // lands in the catch below.
                    String[] split = dayAndTimes.split(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    int day = Integer.parseInt(split[0]);
                    int times = Integer.parseInt(split[1]);
                    systemOut(position + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + day);
                    systemOut(position + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + times);
                    // With no user info the registration time is taken as the current moment, so
                    // the day count is measured from now to now.
                    UserInfo userInfo = ComponentManager.Companion.getInstance().getAccountService().getUserInfo();
                    long registerTime = userInfo != null ? userInfo.registerTime : System.currentTimeMillis();
                    long daysSinceRegistration = AccountInfoProvider.daysBetween(
                            registerTime,
                            System.currentTimeMillis()
                    );
                    systemOut(position + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + daysSinceRegistration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    // The comparison is strict: with day 7, a user at 6 days is inside the window
                    // and a user at 7 days is not.
                    if (daysSinceRegistration < day) {
                        systemOut(position + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + daysSinceRegistration);
                        // A limit of -1 means no cap, so the counter is not read at all.
                        if (times == -1) {
                            systemOut(position + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + times);
                            systemOut(position + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                            systemOut(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                            return true;
                        } else {
                            // The counter is read without passing the placement, so every
                            // placement compares its own limit against the same value.
                            long getSettingValue = AppSettings.getCounter();
                            systemOut(position + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + getSettingValue + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                            // The check is inclusive: with a limit of 3, counter values 0 to 3
                            // return true and 4 returns false.
                            if (getSettingValue <= times) {
                                systemOut(position + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + times);

                                systemOut(position + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));

                                systemOut(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));

                                return true;
                            } else {

                                systemOut(position + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + daysSinceRegistration);
                                systemOut(position + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));
                                systemOut(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));
                                return false;
                            }
                        }
                    } else {
                        systemOut(position + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + daysSinceRegistration);
                        systemOut(position + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                        systemOut(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                        return false;
                    }
                } catch (Exception e) {
                    // Reached for a malformed dayAndTimes string and also for failures from the
                    // account service or the day calculation.
                    systemOut(position + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + e.toString()
                    );
                    systemOut(position + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    systemOut(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));

                    return false;
                }
            } else {
                systemOut(position + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                systemOut(position + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                systemOut(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                return false;
            }
        } else {
            systemOut(position + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            systemOut(position + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            systemOut(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            return false;
        }
    }

    // Debug messages are built but not written anywhere.
    private static void systemOut(String string) {
    }

    /**
     * Holder class whose static field is initialised by the JVM on first access, so the single
     * instance is created lazily without explicit locking.
     */
    public static final class InstanceHolder {
        private static final ConfigAdCache INSTANCE = new ConfigAdCache();

        private InstanceHolder() {
        }

        public static ConfigAdCache getInstance() {
            return ConfigAdCache.InstanceHolder.INSTANCE;
        }
    }

    /**
     * Null or empty input is ignored, so an empty response never clears the current rules. The raw
     * string is stored even when parsing kept nothing, and it is parsed again the next time the
     * map is null.
     */
    public void updateConfig(String result) {
        if (!TextUtils.isEmpty(result)) {
            parseEntries(result);
            // Parsing runs first on the caller's thread, so shouldShowAd sees the new rules before
            // the write to storage finishes.
            BackgroundExecutor2.getInstance().execute(() -> saveCache(result));
        }
    }

    /**
     * One rule from the JSON array; the annotations map the JSON keys to the fields, and
     * dayAndTimes and userGroup stay raw strings until they are read.
     */
    public static class AdConfig {
        @JSONField(name = "adPlacement")
        public String adPlacement;

        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * userGroup holds several group names in one string, separated by a fixed delimiter.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return new String[0];
        }
    }
}
