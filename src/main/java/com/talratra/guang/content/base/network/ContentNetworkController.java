/*
 * Builds two requests against the content service and turns their JSON replies into models: one
 * posts a company id and yields a ContentConfig stamped with this controller's session id, the
 * other fetches an encrypted platform-key list and maps it into ContentPlatformKey entries. Each
 * request comes from newContentRequest, gets its converter through parse, and is returned for the
 * caller to run. The static update method runs the key request on a background task and hands a
 * non-null result to PlatformKeyStore. mSessionId is shared by every reported event and the
 * config.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ResponseCallbacks;
import unnamed.PrivateKeyDecryptor;
import unnamed.LogUtil2;
import unnamed.StringDecoder;
import unnamed.TimedTaskRunner;
import unnamed.PlatformKeyStore;
import unnamed.DataRequest;
import unnamed.ErrorHelper;
import unnamed.ResponseConverter;
import unnamed.Settings2;
import unnamed.EventReporter9;
import unnamed.ReportUtils;

public final class ContentNetworkController extends BaseContentNetworkController {

    /**
     * Starts as a fresh UUID per controller, so the events from one controller's requests can be
     * matched. The callbacks read this field when they run, so a value set through setSessionId
     * reaches any event reported after the call.
     */
    private String mSessionId = ReportUtils.generateUuid();
    /**
     * Set by getContentConfig and read later inside its converter for debug logging, so calling
     * getContentConfig again on the same instance changes the URL the earlier request logs.
     */
    private String mUrl;

    public ContentNetworkController(Context context) {
        super(context);
    }

    /**
     * 后台异步更新渠道配置和密钥配置
     */
    public static void update(final Context context) {
        // 后台异步更新渠道配置和密钥配置
        TimedTaskRunner.postOnBackground(new Runnable() {
            @Override
            public void run() {
                // Each update builds a new controller, so the key request gets its own session id.
                // Only a success callback is attached, so the store changes only from onSuccess.
                new ContentNetworkController(context).getContentKeyConfig().setResultListener(new ResponseCallbacks.SuccessCallback<Map<String, ContentPlatformKey>>() {
                    @Override
                    public void onSuccess(Map<String, ContentPlatformKey> response) {
                        // The converter returns null when the reply or its encrypted field is
                        // missing, and this guard then leaves PlatformKeyStore untouched. An empty
                        // map, from a payload that is not a JSON array, still goes to the store.
                        if (response == null) {
                            return;
                        }
                        PlatformKeyStore.getInstance().update(response);
                    }
                }).execute();
            }
        });
    }

    @Override
    @CallSuper
    public void destroy() {
        super.destroy();
    }

    /**
     * 获取数据请求配置请求
     *
     * @return 数据请求配置请求
     */
    public DataRequest<ContentConfig> getContentConfig(@Nullable String companyId) {

        JSONObject postObject = new JSONObject();

        try {
            // A JSONException is only logged, and the body is then sent without the company id.
            postObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), companyId);
        } catch (JSONException e) {
            LogUtil2.logExceptionQuietly(e);
        }

        mUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        DataRequest<ContentConfig> request = newContentRequest()
                .withTag(mUrl)
                .withJson(postObject)
                .withListener(new ResponseCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        EventReporter9.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                                .report();
                    }
                })
                .build();

        // A null reply, or one fastjson cannot map, reports a failure event with the session id
        // and yields null. Otherwise the raw reply is logged when debugging, the config gets the
        // session id and it is reported as a success event.
        parse(request, new ResponseConverter<ContentConfig, JSONObject>() {
            @Override
            public ContentConfig convert(JSONObject origin) {
                if (origin == null) {
                    EventReporter9.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .report();
                    return null;
                }
                String originString = origin.toString();
                ContentConfig config = JSON.parseObject(originString, ContentConfig.class);
                if (config == null) {
                    EventReporter9.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .report();
                    return null;
                }
                if (LogUtil2.isEnabled()) {
                    LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            mUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + originString);
                }
                // Ties the returned config to the same session id used in this controller's
                // events.
                config.setSessionId(mSessionId);

                EventReporter9.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setContent(config)
                        .report();
                return config;
            }
        });
        return request;
    }

    /**
     * 获取所有渠道配置数据请求
     */
    public DataRequest<Map<String, ContentPlatformKey>> getContentKeyConfig() {

        // Kept local rather than in mUrl, so the converter below always logs this request's own
        // URL.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        DataRequest<Map<String, ContentPlatformKey>> request = newContentRequest()
                .withTag(url)
                .setLimit(1)
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), Settings2.MaxIntText)
                .build();
        parse(request, new ResponseConverter<Map<String, ContentPlatformKey>, JSONObject>() {
            @Override
            public Map<String, ContentPlatformKey> convert(JSONObject origin) {
                if (origin == null) {
                    return null;
                }
                // optString gives an empty string when the field is absent, which the next check
                // turns into null before any decryption.
                String originString = origin.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(originString)) {
                    return null;
                }
                // 解密加密字段
                originString = PrivateKeyDecryptor.decrypt(originString, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (LogUtil2.isEnabled()) {
                    LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            url);
                }
                Map<String, ContentPlatformKey> result = new LinkedHashMap<>();
                JSONArray array = null;
                try {
                    array = new JSONArray(originString);
                } catch (JSONException e) {
                    LogUtil2.logExceptionQuietly(e);
                }
                // A decrypted payload that is not a JSON array yields an empty map rather than
                // null.
                if (array == null) {
                    return result;
                }
                // A JSONException from one entry's nested info ends the loop: entries already
                // added are kept and the rest are dropped.
                try {
                    JSONObject contentObject;
                    for (int i = 0; i < array.length(); i++) {
                        contentObject = array.optJSONObject(i);
                        ContentPlatformKey key = new ContentPlatformKey();
                        key.platform = contentObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        key.platformType = contentObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        key.appId = contentObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        key.appKey = contentObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        String platformInfo = contentObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(platformInfo)) {
                            JSONObject contentPlatformObject = new JSONObject(platformInfo);
                            key.appPartner = contentPlatformObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            key.appWebKey = contentPlatformObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            key.appSecureKey = contentPlatformObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Falls back to a second field when the first secure-key field is
                            // empty or absent.
                            if (TextUtils.isEmpty(key.appSecureKey)) {
                                key.appSecureKey = contentPlatformObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // For one specific platform, the app id is taken from the nested info
                            // instead of the top-level field.
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key.platform)) {
                                key.appId = contentPlatformObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        // The key joins platform and platformType with no separator, so platform
                        // "a" with type "bc" and platform "ab" with type "c" both give "abc". A
                        // later entry with an equal key replaces the earlier value but keeps its
                        // first position in the LinkedHashMap.
                        result.put(key.platform + key.platformType, key);
                    }
                } catch (JSONException e) {
                    LogUtil2.logExceptionQuietly(e);
                }
                return result;
            }
        });

        return request;
    }

    public Context getContext() {
        // Returns the application context rather than the context given to the constructor.
        return mContext.getApplicationContext();
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getHost() {
        return ErrorHelper.getStatusMessage();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }
}
