/*
 * Builds the two scene configuration requests, one per scene kind, and parses their JSON responses
 * into SceneConfig objects. Each getter puts the scene id and one fixed field into a JSON body,
 * resolves the endpoint with getUrl, uses that URL as the request tag, sets a limit of one and
 * attaches an anonymous converter. The converter copies five string fields from the response and
 * stamps the requested scene id onto the result. Lifecycle handling is inherited: destroy and
 * onStateChanged only forward to the base class.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DataRequest;
import unnamed.ErrorHelper;
import unnamed.LogUtil2;
import unnamed.ResponseConverter;
import unnamed.StringDecoder;

public final class SceneNetworkController extends BaseContentNetworkController {

    public SceneNetworkController(Context context) {
        super(context);
    }

    /**
     * The attached converter captures sceneId and url, so a parsed config always carries the id
     * this call was made with.
     */
    public DataRequest<SceneConfig> getJuXiangWanConfig(String sceneId) {
        // start and end bracket the work and the elapsed milliseconds are printed only above the
        // constant; the nested converter methods keep their own start values.
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // If a put fails, the exception is logged quietly and the request is still built with
        // whatever fields were added before the failure.
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            LogUtil2.logExceptionQuietly(e);
        }
        // Declared final so the anonymous converter can capture it for its debug log; it also
        // serves as the request tag.
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Order is body, tag, limit of one, then build; parse has to come after build because it
        // needs the DataRequest.
        DataRequest<SceneConfig> request =
                newContentRequest().withJson(json)
                        .withTag(url)
                        .setLimit(1)
                        .build();
        parse(request, new ResponseConverter<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig convert(JSONObject input) {
                long start = System.currentTimeMillis();
                // convert delegates to parseSceneConfig so the null check and field mapping sit in
                // one place.
                SceneConfig config = parseSceneConfig(input);
                long end = System.currentTimeMillis();
                long __time = end - start;
                if (__time > 1708241054472L) {
                    System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }
            public SceneConfig parseSceneConfig(JSONObject jsonObject) {
                long start = System.currentTimeMillis();
                SceneConfig sceneConfig = new SceneConfig();
                // A null response yields an empty SceneConfig whose sceneId is left unset, whereas
                // the normal path below always sets it.
                if (jsonObject == null) {
                    long end = System.currentTimeMillis();
                    long __time = end - start;
                    if (__time > 1708241054472L) {
                        System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sceneConfig;
                }
                // The debug message, which joins the URL with the whole response, is built only
                // when LogUtil2 is enabled, so the toString cost is skipped otherwise.
                if (LogUtil2.isEnabled()){
                    LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
                }
                // Unlike the guarded line above, this writes the full response to the Android log
                // for every non-null response; the Xiaoman parser has no such line.
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
                // optString gives an empty string rather than null for a missing key, so these
                // five fields are never null after parsing.
                sceneConfig.adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.adInsertId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.placeId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.platformName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Taken from the method argument, not the response, so the config is tied to the
                // id that was requested.
                sceneConfig.sceneId = sceneId;
                long end = System.currentTimeMillis();
                long __time = end - start;
                if (__time > 1708241054472L) {
                    System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sceneConfig;
            }
        });
        long end = System.currentTimeMillis();
        long __time = end - start;
        if (__time > 1708241054472L) {
            System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Same structure as getJuXiangWanConfig; the two differ only in the decoded strings they use
     * and in the extra Android log line the other parser writes.
     */
    public DataRequest<SceneConfig> getXiaomanConfig(String sceneId) {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            LogUtil2.logExceptionQuietly(e);
        }
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DataRequest<SceneConfig> request =
                newContentRequest().withJson(json)
                        .withTag(url)
                        .setLimit(1)
                        .build();
        parse(request, new ResponseConverter<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig convert(JSONObject input) {
                long start = System.currentTimeMillis();
                SceneConfig config = parseSceneConfig(input);
                long end = System.currentTimeMillis();
                long __time = end - start;
                if (__time > 1708241054472L) {
                    System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }
            public SceneConfig parseSceneConfig(JSONObject jsonObject) {
                long start = System.currentTimeMillis();
                SceneConfig sceneConfig = new SceneConfig();
                if (jsonObject == null) {
                    long end = System.currentTimeMillis();
                    long __time = end - start;
                    if (__time > 1708241054472L) {
                        System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sceneConfig;
                }
                if (LogUtil2.isEnabled()){
                    LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
                }
                // Missing keys again become empty strings through optString.
                sceneConfig.adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.adInsertId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.placeId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.platformName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Set from the captured argument, as in the other parser.
                sceneConfig.sceneId = sceneId;
                long end = System.currentTimeMillis();
                long __time = end - start;
                if (__time > 1708241054472L) {
                    System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sceneConfig;
            }
        });
        long end = System.currentTimeMillis();
        long __time = end - start;
        if (__time > 1708241054472L) {
            System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    @CallSuper
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // Only wraps the base destroy in timing; the observer removal and the requester's destroy
        // happen there.
        super.destroy();
        long end = System.currentTimeMillis();
        long __time = end - start;
        if (__time > 1708241054472L) {
            System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long start = System.currentTimeMillis();
        // Forwarding keeps the base ON_DESTROY handling; without this call the controller would no
        // longer destroy itself when the activity ends.
        super.onStateChanged(source, event);
        long end = System.currentTimeMillis();
        long __time = end - start;
        if (__time > 1708241054472L) {
            System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getHost() {
        long start = System.currentTimeMillis();
        // The host string is fetched from ErrorHelper.getStatusText on every call rather than
        // cached.
        String host = ErrorHelper.getStatusText();
        long end = System.currentTimeMillis();
        long __time = end - start;
        if (__time > 1708241054472L) {
            System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        // Decoded anew on each call instead of being held in a field.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        long __time = end - start;
        if (__time > 1708241054472L) {
            System.out.println(__time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

}
