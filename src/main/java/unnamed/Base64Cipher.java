/*
 * Converts between strings and Base64 text through CipherCore. Encoding turns the string into
 * bytes using a charset name from StringDecoder.decode, passes them to CipherCore.encrypt and
 * Base64-encodes the result. Decoding runs the same steps in reverse. Each public method times
 * itself and prints the elapsed milliseconds with a decoded suffix only when they exceed a fixed
 * threshold. runDemo decodes a stored string, decrypts it and prints the plaintext.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Cipher {
    /**
     * The args parameter is never read.
     */
    public static void runDemo(String[] args) {
        long startTime = System.currentTimeMillis();

        String encryptedText = StringDecoder.decode(new byte[]{}, new byte[]{});
        String decryptedText = decryptString(encryptedText);
        System.out.println(decryptedText);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049595L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static byte[] encrypt(byte[] data) {
        long startTime = System.currentTimeMillis();

        // Passes 1 as CipherCore's second argument; decrypt takes only the data, so it gets no
        // matching value.
        byte[] encryptedData = CipherCore.encrypt(data, 1);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049595L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return encryptedData;
    }

    public static byte[] decrypt(byte[] encryptedData) {
        long startTime = System.currentTimeMillis();

        byte[] decryptedData = CipherCore.decrypt(encryptedData);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708241049595L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return decryptedData;
    }

    public static String decryptString(String encryptedString) {
        long startTime = System.currentTimeMillis();

        try {
            // Malformed Base64 makes Android's Base64.decode throw IllegalArgumentException, which
            // is not caught here.
            byte[] encryptedData = Base64.decode(encryptedString, Base64.DEFAULT);
            byte[] decryptedData = decrypt(encryptedData);
            // Round trips need this charset name to match the one in encryptString; both come from
            // identical decode calls.
            String decryptedString = new String(decryptedData, StringDecoder
                .decode(new byte[]{}, new byte[]{}));

            return decryptedString;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } finally {
            // The finally block also runs after the return in the try block, so a successful call
            // is still timed.
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049595L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Reached only when the charset name is unsupported.
        return null;
    }

    public static String encryptString(String inputString) {
        long startTime = System.currentTimeMillis();

        try {
            byte[] inputData = inputString.getBytes(StringDecoder
                .decode(new byte[]{}, new byte[]{}));
            byte[] encryptedData = encrypt(inputData);
            // DEFAULT pads the output and breaks lines every 76 characters, and decryptString's
            // DEFAULT decode accepts both.
            String encryptedString = Base64.encodeToString(encryptedData, Base64.DEFAULT);

            return encryptedString;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708241049595L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }
}
