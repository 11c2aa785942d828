/*
 * Hex-encodes byte arrays and computes message digests of strings and whole files, using the
 * algorithm named by a decoded string. bytesToHex turns each byte into two table lookups via
 * byteToHex, and stringMd5 formats its digest that way. fileMd5 formats through BigInteger
 * instead. Failures are printed and answered with null or, for strings, with an unhashed value.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtil {

    private static final String[] HEX_DIGITS = {};

    public static String bytesToHex(byte[] b) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            buf.append(byteToHex(b[i]));
        }

        return buf.toString();
    }

    public static String fileMd5(File file) {
        FileInputStream is = null;
        MappedByteBuffer buffer = null;
        try {
            is = new FileInputStream(file);
            // Maps the full file length read-only, so the digest is fed in a single update call.
            buffer = is.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            md5.update(buffer);
            // Signum 1 keeps the value positive, and toString(16) drops leading zero digits. For
            // example, a digest starting 0x0a yields text starting with "a", shorter than two
            // characters per digest byte.
            BigInteger bigInt = new BigInteger(1, md5.digest());
            return bigInt.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    //此方法用做计算byte所对应的16进制表示
    private static String byteToHex(byte b) {
        // Example: byte -1 becomes 255 after the adjustment below, giving d1 = 15 and d2 = 15 as
        // table indices.
        int n = b;

        if (n < 0)
            n = 256 + n;

        int d1 = n / 16;
        int d2 = n % 16;

        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    public static String stringMd5(String text) {
        String mdString = null;
        try {
            // If the digest lookup below fails, this copy of the input is what gets returned; a
            // null text throws here and yields null.
            mdString = new String(text);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // getBytes uses the platform default charset, so non-ASCII text is hashed per that
            // charset.
            byte[] data = md.digest(mdString.getBytes());

            mdString = bytesToHex(data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return mdString;
    }
}
