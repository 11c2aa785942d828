/*
 * Passes the text, key and IV to the shared AesCipher instance, adding two further arguments read
 * through StringDecoder.
 */
package unnamed;

/** Encrypts a request payload with the user's key. */
public class AesCipher2 {
    public static String encrypt(String text, String key, String iv) throws Exception {
        return AesCipher.getInstance().encrypt(text, key, iv, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
