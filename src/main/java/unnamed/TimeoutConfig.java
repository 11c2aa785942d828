/*
 * Resolves a request timeout in milliseconds from a JSON list of grouped rules, held by a single
 * lazily created instance backed by an MMKV store. updateConfig parses new rules, applies them to
 * the in-memory timeoutMs and saves the raw JSON off-thread via TaskRunner3. When nothing has been
 * applied yet, getTimeoutMs parses the stored JSON instead and falls back to 12000 ms if no rule
 * matches. A separate integer timeout is kept in cachedTimeout and persisted under its own key
 * through setCachedTimeout and getCachedTimeout.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 超时时间配置
 * <p>
 * 根据分组规则匹配不同的请求超时时间
 */
public class TimeoutConfig {

    private static final int DEFAULT_TIMEOUT_MS = 12000;  //请求超时默认12s

    private static final String LEGACY_KEY = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String CONFIG_KEY = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String TIMEOUT_KEY = StringDecoder.decode(new byte[]{},new byte[]{});

    public final String cacheName = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * -1 marks that no rule has matched yet, so getTimeoutMs treats it as unset and re-reads the
     * store on each call until a rule matches.
     */
    private int timeoutMs = -1;

    /**
     * Stays null until the first read, so the store is read at most once unless setCachedTimeout
     * replaces the value first.
     */
    private Integer cachedTimeout = null;

    private final MMKV store =  MmkvManager.getDefault().getMmkv(StringDecoder.decode(new byte[]{},new byte[]{}));

    /**
     * 静态内部类持有单例
     */
    public static final class InstanceHolder {
        private static final TimeoutConfig instance = new TimeoutConfig();

        private InstanceHolder() {}

        public static TimeoutConfig getInstance() {
            return instance;
        }
    }

    private TimeoutConfig() {
    }

    private void saveConfig(String configData) {
        try {
            store.encode(CONFIG_KEY, configData);
        } catch (Exception ignored) {
        }
    }

    public static TimeoutConfig getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 根据分组应用超时配置规则，后匹配的规则覆盖先匹配的
     *
     * @param rules 超时配置规则列表
     */
    private void applyTimeoutRules(List<AdLoadManager.TimeoutConfig> rules) {
        // Every rule is visited, so a later matching rule overwrites an earlier one, and the break
        // only stops the group scan of the current rule. Example: rules of 5 s for group A and 8 s
        // for group B, with both groups matching, leave timeoutMs at 8000.
        for (AdLoadManager.TimeoutConfig rule : rules) {
            String[] groups = rule.getUserGroups();
            for (String group : groups) {
                if (ChecksumUtils.containsCurrentDigit(group)) {
                    this.timeoutMs = rule.timeoutSeconds * 1000;
                    break;
                }
            }
        }
    }


    public int getTimeoutMs() {
        if (timeoutMs == -1) {
            //先读取接口缓存
            String getConfigStr = store.decodeString(CONFIG_KEY, "");
            if (!TextUtils.isEmpty(getConfigStr)) {
                try {
                    List<AdLoadManager.TimeoutConfig> configs = JSON.parseArray(getConfigStr, AdLoadManager.TimeoutConfig.class);
                    if (configs != null) {
                        applyTimeoutRules(configs);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        if (this.timeoutMs== -1) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            return DEFAULT_TIMEOUT_MS;
        }
        String message = StringDecoder.decode(new byte[]{},new byte[]{}) + this.timeoutMs + StringDecoder.decode(new byte[]{},new byte[]{});
        return this.timeoutMs;
    }

    public int getCachedTimeout() {
        if (cachedTimeout == null) {
            cachedTimeout = store.decodeInt(TIMEOUT_KEY, -1);
        }
        return cachedTimeout;
    }

    /**
     * 更新超时配置（应用规则并写入缓存）
     *
     * @param configStr JSON 字符串
     */
    public void updateConfig(String configStr) {
        if (!TextUtils.isEmpty(configStr)) {
            try {
                List<AdLoadManager.TimeoutConfig> configList = JSON.parseArray(configStr, AdLoadManager.TimeoutConfig.class);
                if (configList != null) {
                    applyTimeoutRules(configList);
                }
            } catch (Exception ignored) {
            }
            // The raw string is saved even when parsing failed, and the save runs asynchronously,
            // so a read right after this call may still see the old stored value.
            TaskRunner3.getInstance().execute(() -> saveConfig(configStr));
        }
    }

    public void setCachedTimeout(int timeoutMs) {
        this.cachedTimeout = timeoutMs;
        store.encode(TIMEOUT_KEY, timeoutMs);
    }
}
