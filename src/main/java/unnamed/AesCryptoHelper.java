/*
 * Passes the ciphertext to the shared AesCipher instance for decryption, with four further
 * arguments all read through StringDecoder, so callers supply only the text.
 */
package unnamed;

/** Decrypts a payment URL the server sent encrypted, with the app's key (AesCipher, as AesCipher2 encrypts). */
public class AesCryptoHelper {

    public static String decrypt(String text) throws Exception {
        return AesCipher.getInstance().decrypt(text, StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
