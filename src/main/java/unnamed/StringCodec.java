/*
 * Static string helpers that send non-empty input to Convert.aEn1 or Convert.aDe1. For null or
 * empty input they return an empty string without calling Convert, and decode is an alias that
 * calls decrypt.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class StringCodec extends StringDecoder {
    public static String encrypt(String str) throws Exception {
        long startTime = System.currentTimeMillis();

        // TextUtils.isEmpty treats null and "" alike, so both return "" and never reach Convert.
        if (TextUtils.isEmpty(str)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049665L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return "";
        } else {
            String result = Convert.aEn1(str);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049665L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Takes one String, so it overloads rather than replaces the two-array decode inherited from
     * StringDecoder.
     */
    public static String decode(String str) throws Exception {
        return decrypt(str);
    }

    public static String decrypt(String str) throws Exception {
        long startTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(str)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049665L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return "";
        } else {
            // Any exception from Convert.aDe1 propagates, and the throws Exception clause lets it
            // reach the caller unchanged.
            String result = Convert.aDe1(str);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049665L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }
}
