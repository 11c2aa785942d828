/*
 * Computes MD5 digests of a file or a string and renders them as hex text. fileMd5 formats the
 * digest through BigInteger, while the string methods go through bytesToHex, which looks up each
 * byte's two nibbles in HEX_DIGITS. md5Short16 keeps the middle 16 characters of the 32-character
 * form. Failures are printed and turned into a return value rather than thrown.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

/**
 * MD5 加密工具类
 */
public class Md5Utils {

    private static final String[] HEX_DIGITS = {};

    public static String fileMd5(File file){
        String value = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Maps the whole file read-only in one piece, using the length at the time of this
            // call; any IO or mapping error drops to the catch and null is returned.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},new byte[]{}));
            md5.update(byteBuffer);
            BigInteger biggerInteger = new BigInteger(1, md5.digest());
            // %032x keeps leading zeros, so a digest whose first byte is 0x0a still yields 32
            // characters starting with 0a.
            value = String.format("%032x", biggerInteger);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(in != null){
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * MD5签名
     */
    public static String md5Short16(String password) {
        String md5 = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},new byte[]{}));
            byte[] bs = digest.digest(password.getBytes());
            md5 = bytesToHex(bs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 取32下标8到下表24间的数字，刚好16位
        return md5 == null || md5.length() != 32 ? password : md5.substring(8, 24);
    }

    /**
     * 获取字符串的md5编码值，摘要失败时返回输入的副本
     */
    public static String md5(String inputStr) {
        String md5 = null;
        try {
            // A null input throws here while md5 is still null, so null is returned; a later
            // failure returns this copy.
            md5 = new String(inputStr);
            MessageDigest md5Digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},new byte[]{}));
            byte[] result = md5Digest.digest(md5.getBytes());
            md5 = bytesToHex(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        // 把数组每一字节换成16进制连成md5字符串
        for (int i = 0; i < bytes.length; i++) {
            md5str.append(byteToHex(bytes[i]));
        }
        return md5str.toString();
    }


    /**
     * 转换单个字节为16进制字串
     *
     * @param b 字节
     * @return 16进制字串
     */
    private static String byteToHex(byte b) {
        // Java bytes are signed: -1 becomes 255, giving d2 = 15 and d3 = 15, while 60 gives d2 = 3
        // and d3 = 12.
        int d1 = b;
        if (d1 < 0) {
            d1 += 256;
        }
        int d2 = d1 / 16;
        int d3 = d1 % 16;
        return HEX_DIGITS[d2] + HEX_DIGITS[d3];
    }
}
