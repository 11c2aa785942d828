/*
 * Gathers device, app and user identifiers into JSON payloads and offers several string lookups
 * that branch on a mode read from the AdWhiteList module. buildDeviceInfo reads the AdWhiteList
 * and UserService instances fetched from ModuleRegistry. It encrypts or encodes some identifiers
 * and puts them, together with Build and package fields, into one object. putDeviceInfo nests that
 * object under a key in the caller's JSON and then wraps the result one level deeper through
 * wrapJsonObject; getNestedObject reads a child object back out by key. Every method times itself
 * and prints the elapsed milliseconds only when they exceed the same long constant, and no state
 * is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static helpers and two int constants, so callers use it without creating instances.
 */
public class DeviceInfoUtils {
    /**
     * Both status constants are 0, so a comparison against either one gives the same outcome.
     */
    public static final int STATUS_DEFAULT = 0;
    @Deprecated
    public static final int LEGACY_STATUS_DEFAULT = 0;

    /**
     * Reads the mode and returns a StringDecoder.decode result chosen for mode 0, 2, 3 or any
     * other value, so mode 1 falls through to the last branch. getMode is called again for each
     * comparison rather than read once.
     */
    public static String getDeviceIdByType() {
        long startTime = System.currentTimeMillis();
        AdWhiteList deviceInfo = getDeviceInfo();
        String result;
        if (deviceInfo.getMode() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            // startTime is taken on entry, so elapsed covers the module lookup and the decode; the
            // message prints only when elapsed exceeds the constant.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else if (deviceInfo.getMode() == 2) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else if (deviceInfo.getMode() == 3) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    /**
     * A null context returns an empty object. Otherwise fields are put in order, and because the
     * outer catches swallow JSONException, UnsupportedEncodingException and any other Exception, a
     * failure partway returns only the fields put before it.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // Both modules are fetched before the context check; userService is null-checked later but
        // deviceInfo is dereferenced directly.
        AdWhiteList deviceInfo = ModuleRegistry.get(AdWhiteList.class);
        UserService userService = ModuleRegistry.get(UserService.class);
        if (context != null) {
            String deviceId;
            try {
                // When not overridden, the cached id is preferred, and DeviceInfo3 computes a
                // unique id only if the cache is null or empty; when overridden, a decoded value
                // replaces both sources.
                if (!deviceInfo.isOverridden()) {
                    deviceId = deviceInfo.getCachedDeviceId();
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = DeviceInfo3.getUniqueDeviceId(context);
                    }
                } else {
                    deviceId = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // The same raw id is sent twice under two keys, once through StringCodec.encrypt
                // and once through Convert.encodeValue. This inner catch keeps an encryption or
                // encoding failure from stopping the fields that follow.
                try {
                    // An empty or null id is stored as "" instead of being passed to the
                    // encryptor.
                    String encryptedId = TextUtils.isEmpty(deviceId) ? "" : StringCodec.encrypt(deviceId);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedId);
                    String convertedId = TextUtils.isEmpty(deviceId) ? "" : Convert.encodeValue(deviceId);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), convertedId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String imei;
                try {
                    // If reading or encrypting the IMEI throws, its key is left out entirely while
                    // later fields are still added; an empty IMEI is put as "".
                    imei = DeviceInfo3.getImei(context);
                    imei = TextUtils.isEmpty(imei) ? "" : StringCodec.encrypt(imei);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imei);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // From here to the user tag, each put has no guard of its own, so one throwing
                // getter or put ends the whole fill through the outer catches. A null getter
                // result makes org.json's put remove the key instead of storing null.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.getPlatformId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.getSessionId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.getSimId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.getSerialNumber());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.getSDKVersionCode());
                // The version name is looked up for this app's own package name taken from the
                // context.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.getMacAddress());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.getAppVersion());

                // The secure id is added only when non-empty. The IMEI above is put as "" when
                // missing, but this key is omitted.
                try {
                    imei = deviceInfo.getSecureId();
                    if (!TextUtils.isEmpty(imei)) {
                        imei = StringCodec.encrypt(imei);
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imei);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The imei variable is reused to hold the location. The location is URL-encoded
                // with a decoded encoding name; an unsupported name throws
                // UnsupportedEncodingException, which the outer handler catches, dropping this and
                // every later field.
                imei = deviceInfo.getLocation();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(imei) ? "" : URLEncoder.encode(imei, StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Brand, manufacturer, model and release come from android.os.Build and are read
                // fresh on each call.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // The user tag is put only when non-empty; getUserTag is called twice, once for
                // the test and once for the value.
                if (!TextUtils.isEmpty(deviceInfo.getUserTag())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.getUserTag());
                }

                // The user id is added only when a UserService is registered and returns a
                // non-null UserInfo, so the key is absent for callers without a logged-in user
                // object.
                if (userService != null) {
                    UserInfo userInfo = userService.getUserInfo();
                    if (userInfo != null) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }

                // The user key is put last, so any earlier failure inside the outer try leaves it
                // out.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.getUserKey());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The timing also runs on the null-context path, so it covers the empty-object case.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Mutates the caller's object by adding the built device info under a key, then returns a new
     * wrapper around it. When wrapping succeeds, the returned reference differs from the argument.
     * A null context still adds an empty object, and wrapping runs even if the put throws
     * JSONException. A null jsonObject raises NullPointerException, which this catch does not
     * handle.
     */
    public static JSONObject putDeviceInfo(JSONObject jsonObject, Context context) {
        long startTime = System.currentTimeMillis();

        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reassigning here means the caller must use the return value to get the wrapped shape.
        jsonObject = wrapJsonObject(jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Each of the four branches returns AppBootstrap.getHost(), so the result is the same for any
     * mode. The mode reads and the timing are the only differences between branches.
     */
    public static String getDeviceIdAlt() {
        long startTime = System.currentTimeMillis();
        AdWhiteList deviceInfo = getDeviceInfo();
        String result;
        if (deviceInfo.getMode() == 0) {
            result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else if (deviceInfo.getMode() == 2) {
            result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else if (deviceInfo.getMode() == 3) {
            result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else {
            result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    /**
     * Returns null for a null argument. It also returns null when the key is absent or maps to
     * something other than an object, because optJSONObject yields null in those cases.
     */
    @Nullable
    public static JSONObject getNestedObject(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject1 = null;
        if (jsonObject != null) {
            jsonObject1 = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject1;
    }

    /**
     * Like the other mode-based lookups, every branch here returns AppBootstrap.getHost(),
     * regardless of the mode value.
     */
    public static String getAppIdByType() {
        long startTime = System.currentTimeMillis();
        AdWhiteList deviceInfo = getDeviceInfo();
        String result;
        if (deviceInfo.getMode() == 0) {
            result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else if (deviceInfo.getMode() == 2) {
            result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else if (deviceInfo.getMode() == 3) {
            result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else {
            result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    /**
     * Returns AppBootstrap.getHost() on every branch; mode 1 and unknown modes reach the final
     * else.
     */
    public static String getOaidByType() {
        long startTime = System.currentTimeMillis();
        AdWhiteList deviceInfo = getDeviceInfo();
        String result;
        if (deviceInfo.getMode() == 0) {
            result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else if (deviceInfo.getMode() == 2) {
            result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else if (deviceInfo.getMode() == 3) {
            result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else {
            result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    /**
     * Appends the three parts as given; a null part becomes the text "null" through
     * StringBuilder.append. Next it appends one of two decoded strings, depending on whether a
     * decoded marker already occurs anywhere in the joined text. Then it appends a further decoded
     * string and the current time in milliseconds. For example, parts "a", "b", "c" produce "abc",
     * the chosen string, the fixed string, then the clock value.
     */
    public static String concatWithTimestamp(String part1, String part2, String part3) {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(part1);
        stringBuilder.append(part2);
        stringBuilder.append(part3);
        // The marker search covers the concatenation of all three parts, so a match that spans
        // part boundaries also selects the else branch.
        if (stringBuilder.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The clock is read again here rather than reusing startTime, so the appended value can be
        // slightly later than the start of the call.
        String result = stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(System.currentTimeMillis()).toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * All branches return AppBootstrap.getHost(); the value does not vary with getMode.
     */
    public static String getTokenByType() {
        long startTime = System.currentTimeMillis();
        AdWhiteList deviceInfo = getDeviceInfo();
        String result;
        if (deviceInfo.getMode() == 0) {
            result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else if (deviceInfo.getMode() == 2) {
            result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else if (deviceInfo.getMode() == 3) {
            result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else {
            result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    /**
     * Looks up the AdWhiteList instance in ModuleRegistry on each call, with no caching. The
     * mode-based methods call getMode on the result without a null check, so they depend on the
     * module being registered.
     */
    private static AdWhiteList getDeviceInfo() {
        long startTime = System.currentTimeMillis();
        AdWhiteList deviceIdProvider = ModuleRegistry.get(AdWhiteList.class);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceIdProvider;
    }

    /**
     * Returns a new object that holds the argument under one decoded key. If put throws, the
     * exception is dropped and the argument comes back unwrapped, so callers may receive either
     * shape. A null argument yields an empty wrapper, because put with a null value stores
     * nothing.
     */
    public static JSONObject wrapJsonObject(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            // The reassignment happens only after a successful put, which is what makes the
            // fallback return the original object.
            jsonObject = data;
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Every branch returns AppBootstrap.getHost(), so this lookup gives the same string for modes
     * 0, 2, 3 and all others.
     */
    public static String getSecureIdByType() {
        long startTime = System.currentTimeMillis();
        AdWhiteList deviceInfo = getDeviceInfo();
        String result;
        if (deviceInfo.getMode() == 0) {
            result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else if (deviceInfo.getMode() == 2) {
            result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else if (deviceInfo.getMode() == 3) {
            result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else {
            result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    /**
     * Returns a new object every time. A failed put is ignored and leaves it empty, and a null
     * array likewise leaves it empty.
     */
    public static JSONObject wrapJsonArray(JSONArray array) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Uses the same cached-then-computed choice as buildDeviceInfo's non-overridden path, but does
     * not check isOverridden. An overridden module therefore still yields the cached or
     * DeviceInfo3 id, and the id is returned unencrypted.
     */
    public static String getDeviceIdOrFallback(Context context) {
        long startTime = System.currentTimeMillis();
        String cachedDeviceId = ModuleRegistry.get(AdWhiteList.class).getCachedDeviceId();
        if (TextUtils.isEmpty(cachedDeviceId)) {
            cachedDeviceId = DeviceInfo3.getUniqueDeviceId(context);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedDeviceId;
    }

    /**
     * Each branch declares its own result and returns AppBootstrap.getHost(), so the returned
     * string is independent of the mode.
     */
    public static String getUserAgentByType() {
        long startTime = System.currentTimeMillis();
        AdWhiteList deviceInfo = getDeviceInfo();
        if (deviceInfo.getMode() == 0) {
            String result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else if (deviceInfo.getMode() == 2) {
            String result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else if (deviceInfo.getMode() == 3) {
            String result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else {
            String result = AppBootstrap.getHost();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049638L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }
}
