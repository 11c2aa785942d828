/*
 * Wraps ConvertR.decryptByPrivate in a static decrypt method that passes data and key straight
 * through and returns the decrypted string as given.
 */
package unnamed;

import com.talratra.guang.convert.ConvertR;

public final class PrivateKeyDecryptor {
    public static String decrypt(String data, String key) {
        long start = System.currentTimeMillis();
        String result = ConvertR.decryptByPrivate(data, key);
        long time = System.currentTimeMillis() - start;
        if (time > 1708241054476L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
