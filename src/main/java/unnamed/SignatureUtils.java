/*
 * Signs a JSON request object in place. attachSignature gets a lazily decrypted key and an app id
 * from the AdWhiteList module. It builds a sign string from fields of the JSON and computes an
 * upper-case hex HMAC over it, keyed by the app id. It then writes the key and the signature back
 * into the same object, but only if both are non-empty; otherwise the object is left unchanged.
 * Failures in decoding, decrypting or hashing are printed and become null results instead of
 * exceptions.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureUtils {
    private static final String tokenParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String macAlgorithm = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String charset = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so that a key set under the class lock is visible on other threads to the unlocked
     * null check in getCachedKey.
     */
    private static volatile String cachedKey;

    private static String buildSignature(
            JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        
        String appId = loadAppId();
        // A null or empty app id leaves no HMAC key, so the method returns null and
        // attachSignature skips signing.
        if (TextUtils.isEmpty(appId)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708241049640L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        String signString = buildSignString(jsonObject);
        
        String result = null;
        try {
            // The app id is the HMAC key and the sign string is the message; any exception, such
            // as an unsupported algorithm or charset, leaves result null.
            result = hmacHex(appId, signString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049640L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void attachSignature(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        
        // This local shadows the static field. It holds the decrypted key, which is written into
        // the JSON under tokenParam.
        String cachedKey = getCachedKey();
        String signature = buildSignature(jsonObject);
        
        // The two puts happen only together, so the object never gets the token without the
        // signature or the signature without the token.
        if (!TextUtils.isEmpty(cachedKey) && !TextUtils.isEmpty(signature)) {
            try {
                jsonObject.put(tokenParam, cachedKey);
                jsonObject.put(signParam, signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049640L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static String buildSignString(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        
        String payload = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Fallback when the first field is missing or empty: the second field is read and decoded
        // with StringCodec. If decoding throws, payload keeps the still-encoded text.
        if (TextUtils.isEmpty(payload) && jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            payload = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                payload = StringCodec.decode(payload);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // org.json's optString gives an empty string and optLong gives 0 for absent fields, so
        // missing values still produce a string of fixed shape instead of an error.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{})
                + jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + payload
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049640L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String getCachedKey() {
        long startTime = System.currentTimeMillis();
        
        // If loading gives an empty key or decryption throws, cachedKey stays null and the next
        // call tries again.
        if (cachedKey == null) {
            synchronized (SignatureUtils.class) {
                String encryptedKey = loadKey();
                try {
                    if (!TextUtils.isEmpty(encryptedKey)) {
                        cachedKey = StringCodec.decrypt(encryptedKey);
                    } else {
                        cachedKey = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049640L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedKey;
    }

    private static String hmacHex(String key, String data) throws Exception {
        long startTime = System.currentTimeMillis();
        
        byte[] bytes = key.getBytes(charset);
        SecretKeySpec keySpec = new SecretKeySpec(bytes, macAlgorithm);

        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(keySpec);
        byte[] rawHmac = mac.doFinal(data.getBytes(charset));

        // two hex digits per byte, upper-cased below
        StringBuilder result = new StringBuilder();
        for (byte tmpByte : rawHmac) {
            // OR-ing 0x100 forces three hex digits so a leading zero survives. Byte 0x0A becomes
            // 0x10A, "10a", then substring "0a", upper-cased to "0A". Byte -1 masks to 0xFF,
            // becoming 0x1FF, "1ff", then "ff".
            result.append(Integer.toHexString(tmpByte & 0xFF | 0x100).substring(1, 3));
        }
        String res = result.toString().toUpperCase();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049640L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    private static String loadKey() {
        long startTime = System.currentTimeMillis();
        
        // Reads the still-encrypted key from the AdWhiteList module on every call; caching is done
        // by getCachedKey.
        String s = ModuleRegistry.get(AdWhiteList.class).getEncryptedKey();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049640L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    private static String loadAppId() {
        long startTime = System.currentTimeMillis();
        
        // Not cached, so every signature asks the module again.
        String s = ModuleRegistry.get(AdWhiteList.class).getAppId();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049640L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
