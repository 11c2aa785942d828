/*
 * Decrypts a JSON object whose values are encrypted strings, using ConvertR.decryptByPrivate with
 * a key decoded once when the class loads. parseJsonToMap turns each decrypted value, itself a
 * JSON object, into a list of four strings read by parseFieldList. decryptAndStore runs only after
 * AppBootstrap.isAgreed() returns true; it replaces each value with its decrypted JSON object and
 * logs the whole result. Each method times itself and prints the cost only above a fixed
 * threshold. JSON errors are caught and printed, not thrown.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigCodec {
    /**
     * Decoded once at class initialisation and shared by every decrypt call.
     */
    private static final String privateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Decrypt every value of the JSON object and parse each into a list of four fields
    public static Map<String, List<String>> parseJsonToMap(String jsonString) {

        long startTime = System.currentTimeMillis();
        Map<String, List<String>> resultMap = new HashMap<>();

        // An empty or null input returns an empty map without parsing.
        if (TextUtils.isEmpty(jsonString)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1708241049278L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultMap;
        }
        try {
            JSONObject rootObject = new JSONObject(jsonString);

            //Iterate through all keys of the json object
            for (Iterator<String> jsonKeys = rootObject.keys(); jsonKeys.hasNext(); ) {
                String key = jsonKeys.next();
                String encryptedValue = rootObject.optString(key);
                List<String> fieldList = new ArrayList<>();

                // Empty values and values that decrypt to an empty string skip parsing and leave
                // the list empty.
                if (!TextUtils.isEmpty(encryptedValue)) {
                    String decryptedValue = decrypt(encryptedValue);
                    if (!TextUtils.isEmpty(decryptedValue)) {
                        fieldList.addAll(parseFieldList(decryptedValue));
                    }
                }
                // Every key of the input is added, even one whose list stayed empty, so callers
                // can tell a present but unusable key from an absent one.
                resultMap.put(key, fieldList);
            }

        } catch (JSONException e) {
            // A failure while parsing the root leaves the map empty. A failure partway through the
            // loop keeps the keys already stored.
            e.printStackTrace();
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049278L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultMap;
    }

    // Decrypt every value of the JSON object and log the decrypted result
    public static void decryptAndStore(String jsonString) {

        long startTime = System.currentTimeMillis();
        // Without the agreement flag the method returns before reading the input.
        if (!AppBootstrap.isAgreed()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708241049278L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (TextUtils.isEmpty(jsonString)) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1708241049278L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject rootObject;
        try {
            rootObject = new JSONObject(jsonString);

            //Iterate through all keys of the json object
            for (Iterator<String> jsonKeys = rootObject.keys(); jsonKeys.hasNext(); ) {
                String key = jsonKeys.next();
                String encryptedValue = rootObject.optString(key);
                if (!TextUtils.isEmpty(encryptedValue)) {
                    String decryptedValue = decrypt(encryptedValue);
                    // Replacing the string with a parsed object makes toString below emit the
                    // value as nested JSON rather than as a quoted string.
                    rootObject.put(key, new JSONObject(decryptedValue));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On any parse error all partial results are dropped, so the log shows an empty
            // object, "{}".
            rootObject = new JSONObject();
        }

        String configSettings = rootObject.toString();
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + configSettings);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049278L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns exactly four strings in fixed order when the input parses, or an empty list when it
     * does not.
     */
    private static List<String> parseFieldList(String jsonString) {

        long startTime = System.currentTimeMillis();
        List<String> fieldList = new ArrayList<>();

        try {
            JSONObject rootObject = new JSONObject(jsonString);

            // A missing field becomes "" rather than being skipped, so positions stay fixed. For
            // example, an object holding only the first key gives [value, "", "", ""].
            String key1 = rootObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String key2 = rootObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String key3 = rootObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String key4 = rootObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

            fieldList.add(key1);
            fieldList.add(key2);
            fieldList.add(key3);
            fieldList.add(key4);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049278L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fieldList;
    }

    public static String decrypt(String value) {

        long startTime = System.currentTimeMillis();
        // The result is returned unchecked. parseJsonToMap tests it for emptiness, but
        // decryptAndStore passes it straight to the JSONObject constructor.
        String decryptedValue = ConvertR.decryptByPrivate(value, privateKey);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1708241049278L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decryptedValue;
    }
}
