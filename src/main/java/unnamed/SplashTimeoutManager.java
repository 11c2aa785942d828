/*
 * Resolves a splash timeout for the current user from a JSON array of group/timeout entries,
 * keeping that JSON in memory and in the default MMKV store. The user is matched through
 * ChecksumUtils.currentCheckDigit. setTimeoutJson supplies the JSON, and getTimeout parses it
 * lazily and caches the result. A separate rule string from setRawConfig is split into key/value
 * pairs by getMatchedValue. One shared instance is built through the nested holder class.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SplashTimeoutManager {

    public static final String cacheKey = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Calling SingletonHolder.getInstance here initializes the holder class, which runs the
     * private constructor once.
     */
    private static final SplashTimeoutManager instance = SingletonHolder.getInstance();
    private String rawConfig;
    /**
     * Sentinel returned by getTimeout when no entry matches the user or the JSON is missing or
     * unparsable.
     */
    private final int noTimeoutValue = -2;
    private int cachedTimeout = -1;
    private String timeoutJson;
    private final MMKV storage;

    public static SplashTimeoutManager getInstance() {
        return instance;
    }

    public static class SingletonHolder {
        private static final SplashTimeoutManager instance = new SplashTimeoutManager();

        private SingletonHolder() {
        }

        public static SplashTimeoutManager getInstance() {
            return instance;
        }
    }

    public boolean hasTimeout() {
        // Calling this triggers the lazy load in getTimeout.
        return getTimeout() != noTimeoutValue;
    }

    private boolean containsCurrentUser(String idsStr) {
        if (TextUtils.isEmpty(idsStr)) {
            return false;
        }
        // Matches the decimal text of the check digit exactly against each split token.
        String currentUserId = String.valueOf(ChecksumUtils.currentCheckDigit());
        try {
            // Any exception thrown while splitting is swallowed, and the method returns false.
            String[] splitIds = idsStr.split(StringDecoder.decode(new byte[]{},new byte[]{}));
            for (String id : splitIds) {
                if (currentUserId.equals(id)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public void setTimeoutJson(String jsonStr) {
        if (!TextUtils.isEmpty(jsonStr)) {
            timeoutJson = jsonStr;
            // Persisting the JSON lets getTimeout read it back from storage when the in-memory
            // field is empty. Null or empty input is ignored, so the previous value stays.
            storage.encode(StringDecoder.decode(new byte[]{},new byte[]{}), jsonStr);
        }
    }

    public String getMatchedValue() {
        if (rawConfig != null) {
            // Rules are scanned in order and the first matching key wins. A rule without the
            // key/value separator splits to one element and is skipped.
            String[] rules = rawConfig.split(StringDecoder.decode(new byte[]{},new byte[]{}));
            for (String rule : rules) {
                String[] keyValue = rule.split(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (keyValue.length > 1) {
                    String keyPart = keyValue[0];
                    String valuePart = keyValue[1];
                    if (ChecksumUtils.containsCurrentDigit(keyPart)) {
                        return valuePart;
                    }
                }
            }
        }
        return null;
    }

    // -1 means not loaded yet; -2 means no timeout configured for the current user group
    public int getTimeout() {
        // The result is computed only while the cache holds -1, and once a value is stored it is
        // not recomputed.
        if (cachedTimeout == -1) {
            if (TextUtils.isEmpty(timeoutJson)) {
                timeoutJson = storage.decodeString(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            if (!TextUtils.isEmpty(timeoutJson)) {
                List<FirstSplashTimeoutBean> bean = null;
                try {
                    // Malformed JSON leaves bean null, so the result falls through to the
                    // sentinel.
                    bean = JSON.parseArray(timeoutJson, FirstSplashTimeoutBean.class);
                } catch (Exception ignored) {
                }
                if (bean != null) {
                    int userDigit = ChecksumUtils.currentCheckDigit();
                    for (FirstSplashTimeoutBean item : bean) {
                        Integer group = item.userGroup;
                        if (group != null && group == userDigit) {
                            // The first entry whose userGroup equals the digit wins. If its
                            // timeout is null, 5 is used.
                            cachedTimeout = item.timeout != null ? item.timeout : 5;
                            break;
                        }
                    }
                }
            }
        }
        if (cachedTimeout == -1) {
            // Storing the sentinel means later calls skip parsing entirely.
            cachedTimeout = noTimeoutValue;
        }
        return cachedTimeout;
    }

    public void setRawConfig(String configStr) {
        if (!TextUtils.isEmpty(configStr)) {
            rawConfig = configStr;
            storage.encode(StringDecoder.decode(new byte[]{},new byte[]{}), configStr);
        }
    }

    private SplashTimeoutManager() {
        // MMKV must be initialized before this class loads, because the instance is built during
        // static initialization.
        storage = MMKV.defaultMMKV();
    }
}
