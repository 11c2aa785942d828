/*
 * Turns org.json objects and strings into RequestConfig, ConfigResponse, ResponseMeta and
 * ConfigResult objects. fillAppConfig fills the shared RequestConfig fields, using parseSubConfig
 * and parseStringList. The public parsers call it and then add their own fields. ConfigResponse is
 * passed where a RequestConfig is expected, so the detail parser reuses the shared fill before
 * reading its extra keys. Each public parser logs the result as fastjson text only when
 * AppBootstrap.isAgreed() is true. Every method times itself against the same fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 配置解析工具类
 */
public class ConfigParser2 {

    // 填充 [RequestConfig] 公共字段
    private static void fillAppConfig(RequestConfig config, JSONObject jsonObject) {
        long ts0 = System.currentTimeMillis();
        // A null object leaves every field of config as it was, so callers get the class's own
        // defaults.
        if (jsonObject == null){
            long dur = System.currentTimeMillis() - ts0;
            if (dur > 1708241049390L) {
                System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        config.label = jsonObject.optString(StringCipher.decode(new byte[]{}, new byte[]{}));
        // Missing keys fall back to the given defaults: enabled true, priority 0, level 1.
        config.defaultEnabled = jsonObject.optBoolean(StringCipher.decode(new byte[]{}, new byte[]{}), true);
        config.priority = jsonObject.optInt(StringCipher.decode(new byte[]{}, new byte[]{}), 0);
        config.level = jsonObject.optInt(StringCipher.decode(new byte[]{}, new byte[]{}), 1);
        // info stays null when the nested object is absent, because parseSubConfig returns null
        // for null input.
        config.info = parseSubConfig(jsonObject.optJSONObject(StringCipher.decode(new byte[]{}, new byte[]{})));
        config.retryable = jsonObject.optBoolean(StringCipher.decode(new byte[]{}, new byte[]{}), false);
        config.tag = jsonObject.optString(StringCipher.decode(new byte[]{}, new byte[]{}));
        config.verbose = jsonObject.optBoolean(StringCipher.decode(new byte[]{}, new byte[]{}), false);
        // excludedKeys is never null, since parseStringList always returns a list, empty when the
        // array is missing.
        config.excludedKeys = parseStringList(jsonObject.optJSONArray(StringCipher.decode(new byte[]{}, new byte[]{})));
        config.lastUpdateTime = jsonObject.optLong(StringCipher.decode(new byte[]{}, new byte[]{}), 0L);
        long dur = System.currentTimeMillis() - ts0;
        if (dur > 1708241049390L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 解析配置对象
    public static ConfigResponse parseDetailConfig(JSONObject jsonObject) {
        long ts0 = System.currentTimeMillis();
        // A new object is returned even for null input, so callers never get null from this
        // method.
        ConfigResponse detailConfig = new ConfigResponse();
        if (jsonObject != null) {

            // The shared fields are filled first, then the detail-only keys are read from the same
            // object.
            fillAppConfig(detailConfig, jsonObject);
            detailConfig.detailEnabled = jsonObject.optBoolean(StringCipher.decode(new byte[]{}, new byte[]{}), false);
            detailConfig.primaryText = jsonObject.optString(StringCipher.decode(new byte[]{}, new byte[]{}));
            detailConfig.secondaryText = jsonObject.optString(StringCipher.decode(new byte[]{}, new byte[]{}));
            detailConfig.descriptionText = jsonObject.optString(StringCipher.decode(new byte[]{}, new byte[]{}));
            detailConfig.extraText = jsonObject.optString(StringCipher.decode(new byte[]{}, new byte[]{}));
            detailConfig.featureEnabled = jsonObject.optBoolean(StringCipher.decode(new byte[]{}, new byte[]{}), false);
            detailConfig.extraEnabled = jsonObject.optBoolean(StringCipher.decode(new byte[]{}, new byte[]{}), false);
            // 仅在键存在时覆盖该数值
            if (jsonObject.has(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                // When the key is absent, timeValue keeps whatever value ConfigResponse starts
                // with. When the key is present but not numeric, optLong gives 0.
                detailConfig.timeValue = jsonObject.optLong(StringCipher.decode(new byte[]{}, new byte[]{}), 0L);
            }
            detailConfig.optionEnabled = jsonObject.optBoolean(StringCipher.decode(new byte[]{}, new byte[]{}), false);
            detailConfig.extraValue = jsonObject.optString(StringCipher.decode(new byte[]{}, new byte[]{}));
            detailConfig.extraName = jsonObject.optString(StringCipher.decode(new byte[]{}, new byte[]{}));
            detailConfig.itemList = parseStringList(jsonObject.optJSONArray(StringCipher.decode(new byte[]{}, new byte[]{})));
            detailConfig.extraData = jsonObject.optString(StringCipher.decode(new byte[]{}, new byte[]{}));
            detailConfig.extraInfo = jsonObject.optString(StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // The log line builds a full fastjson dump of the result, and does so only when isAgreed()
        // is true.
        if (AppBootstrap.isAgreed()){
            AppLog.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(detailConfig));
        }
        long dur = System.currentTimeMillis() - ts0;
        if (dur > 1708241049390L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return detailConfig;
    }

    // 解析子配置
    private static ResponseMeta parseSubConfig(JSONObject jsonObject) {
        long ts0 = System.currentTimeMillis();
        if (jsonObject == null){
            long dur = System.currentTimeMillis() - ts0;
            if (dur > 1708241049390L) {
                System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ResponseMeta subConfig = new ResponseMeta();
        subConfig.enabled = jsonObject.optBoolean(StringCipher.decode(new byte[]{}, new byte[]{}), false);
        subConfig.timeValue = jsonObject.optLong(StringCipher.decode(new byte[]{}, new byte[]{}), 0L);
        long dur = System.currentTimeMillis() - ts0;
        if (dur > 1708241049390L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return subConfig;
    }

    // 解析整个 RequestConfig
    public static ConfigResponse parseConfig(JSONObject jsonObject) {
        // Kept as a second entry point that gives exactly the parseDetailConfig result.
        return parseDetailConfig(jsonObject);
    }

    /**
     * Fills only the shared RequestConfig fields. Null input yields a RequestConfig with its own
     * defaults rather than null.
     */
    public static RequestConfig parseAppConfig(JSONObject jsonObject) {
        long ts0 = System.currentTimeMillis();
        RequestConfig appConfig = new RequestConfig();
        fillAppConfig(appConfig, jsonObject);
        if (AppBootstrap.isAgreed()){
            AppLog.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(appConfig));
        }
        long dur = System.currentTimeMillis() - ts0;
        if (dur > 1708241049390L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return appConfig;
    }

    /**
     * Collects the non-empty string entries of an array in their original order. A null or empty
     * array gives an empty, mutable list.
     */
    private static List<String> parseStringList(JSONArray jsonArray) {
        long ts0 = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0){
            for (int i = 0; i < jsonArray.length(); i++) {
                String option = jsonArray.optString(i);
                // Empty entries are dropped, so ["a", "", "b"] becomes [a, b].
                if (!TextUtils.isEmpty(option)) {
                    list.add(option);
                }
            }
        }
        long dur = System.currentTimeMillis() - ts0;
        if (dur > 1708241049390L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }


    /**
     * Returns null only for null or empty text. Any other input gives a ConfigResult, even when
     * the text is not valid JSON.
     */
    public static ConfigResult parseRootConfig(String configJson) {
        long ts0 = System.currentTimeMillis();
        if (TextUtils.isEmpty(configJson)) {
            long dur = System.currentTimeMillis() - ts0;
            if (dur > 1708241049390L) {
                System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConfigResult config = new ConfigResult();
        try {
            // Only this constructor can throw here, since optJSONArray returns null instead of
            // throwing. On a parse error none of the three lists is set, and the fields keep
            // ConfigResult's defaults.
            JSONObject jsonObject = new JSONObject(configJson);
            config.primaryList = parseStringList(jsonObject.optJSONArray(StringCipher.decode(new byte[]{}, new byte[]{})));
            config.secondaryList = parseStringList(jsonObject.optJSONArray(StringCipher.decode(new byte[]{}, new byte[]{})));
            config.tertiaryList = parseStringList(jsonObject.optJSONArray(StringCipher.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logging happens even after a parse error, so the dump may show unset lists.
        if (AppBootstrap.isAgreed()){
            AppLog.info(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }
        long dur = System.currentTimeMillis() - ts0;
        if (dur > 1708241049390L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }
}
