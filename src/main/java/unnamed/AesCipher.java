/*
 * A lazily created singleton that encrypts and decrypts strings using a JCA transformation, key
 * algorithm, key and IV all chosen by the caller, and exchanges ciphertext as Base64 text. encrypt
 * turns UTF-8 plaintext into single-line Base64, and decrypt Base64-decodes its input and returns
 * UTF-8 plaintext. Empty or null input returns an empty string in both directions. decrypt catches
 * failures inside its try block, reports the exception message and the input text as JSON through
 * an AppProvider when ModuleRegistry has one, and then returns null. encrypt lets its exceptions
 * propagate.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCipher {

    private static AesCipher instance;

    private AesCipher() {
    }

    /**
     * Creates the instance on the first call. AesCipher holds no fields besides this reference, so
     * every instance behaves the same.
     */
    public static AesCipher getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AesCipher();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049664L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * key and iv are converted to bytes with the platform default charset, so their byte lengths
     * must fit the algorithm and transformation. For example, a 16-character ASCII key yields 16
     * key bytes, and a 16-character IV yields a 16-byte IV.
     */
    public String encrypt(String text, String key, String iv, String transformation, String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(text)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049664L) {
                long elapsed = (endTime - startTime);
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        Cipher cipher = Cipher.getInstance(transformation);
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, algorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);

        String charset = StandardCharsets.UTF_8.name();
        byte[] encrypted = cipher.doFinal(text.getBytes(charset));
        // NO_WRAP keeps the Base64 output free of line breaks, and trim then strips any
        // surrounding whitespace.
        String encData = new String(Base64.encode(encrypted, Base64.NO_WRAP), charset).trim();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708241049664L) {
            long elapsed = (endTime - startTime);
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encData;
    }

    public String decrypt(String text, String key, String iv, String transformation, String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(text)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049664L) {
                long elapsed = (endTime - startTime);
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            // Here the key bytes use a charset named by a decoded string, unlike encrypt, while
            // the IV below still uses the default charset.
            byte[] raw = key.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SecretKeySpec keySpec = new SecretKeySpec(raw, algorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes()));
            byte[] encrypted1 = Base64.decode(text, Base64.DEFAULT);
            byte[] original = cipher.doFinal(encrypted1);
            String originalString = new String(original, StandardCharsets.UTF_8.name());
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049664L) {
                long elapsed = (endTime - startTime);
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return originalString;
        } catch (Exception e) {
            // Reporting is optional. With no AppProvider registered, the failure is dropped and
            // only the null return signals it.
            AppProvider appProvider = ModuleRegistry.get(AppProvider.class);
            if (appProvider != null) {
                JSONObject extraInfoJSON = new JSONObject();
                try {
                    String message = e.getMessage();
                    extraInfoJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                    extraInfoJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);

                    appProvider.reportJson(extraInfoJSON);
                } catch (JSONException jsonException) {
                }
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708241049664L) {
                long elapsed = (endTime - startTime);
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Callers must check for null, which separates a failure from the empty string
            // returned for empty input.
            return null;
        }
    }
}
