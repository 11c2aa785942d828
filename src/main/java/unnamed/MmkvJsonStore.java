/*
 * Keeps string values in a named MMKV store under keys made of a fixed prefix and an id read from
 * a JSON request, and reads fall back to shared preferences.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class MmkvJsonStore {
    /**
     * Resolved once when the class loads, so all three methods open the same named MMKV instance
     * through MmkvManager.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean putEntry(JSONObject data) {
        // optString yields an empty string when the field is absent, so a missing id still
        // produces a key (the bare prefix).
        String id = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeName);
        if (mmkv != null) {
            // The result is encode's own success flag, and false is returned when the manager
            // hands back no MMKV instance.
            return mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + id, value);
        }
        return false;
    }

    public static String getEntry(JSONObject data) {
        String id = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The fallback defaults to "" when the request omits it, and it is used both as MMKV's
        // default and as the value that triggers the shared-preferences lookup.
        String fallback = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeName);
        String result = "";
        if (mmkv != null) {
            result = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + id, fallback);
        }
        // A stored value equal to the fallback cannot be told apart from no value, so shared
        // preferences are asked instead. With no MMKV and a non-empty fallback, result stays ""
        // and is returned without that lookup.
        if (fallback.equals(result)) {
            return SharedPrefsManager.getInstance(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + id, fallback);
        }
        return result;
    }

    public static void removeEntry(JSONObject data) {
        String id = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeName);
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
        }
    }
}
