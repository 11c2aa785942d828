/*
 * Both methods are plain android.util.Base64 calls: encrypt encodes with the caller's flags, while
 * decrypt always decodes with the DEFAULT flags.
 */
package unnamed;

import android.util.Base64;

/** The byte coder under Base64Cipher: Base64 with the given flags one way, Base64 back the other. */
public class CipherCore {

    public static byte[] encrypt(byte[] data, int flags) {
        return Base64.encode(data, flags);
    }

    public static byte[] decrypt(byte[] data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
