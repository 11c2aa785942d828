/*
 * Converts strings to and from compressed bytes in two formats: a ZIP archive holding one entry,
 * and raw Deflate data with or without the zlib wrapper. Every method encodes and decodes text
 * with the single CHARSET constant. Null or empty input returns null. Caught failures print a
 * stack trace and return null instead of throwing.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipCodec {

    public static final String CHARSET = StringDecoder.decode(new byte[]{},new byte[]{});

    public static byte[] zipString(String str) {
        // TextUtils.isEmpty treats null and "" alike, so an empty string gives null rather than an
        // empty archive.
        if (TextUtils.isEmpty(str)) return null;

        ByteArrayOutputStream outputStream = null;
        ZipOutputStream zipOutputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            zipOutputStream = new ZipOutputStream(outputStream);
            // Only one entry is written, and unzipToString reads only the first entry, so the two
            // methods agree.
            ZipEntry entry = new ZipEntry(StringDecoder.decode(new byte[]{},new byte[]{}));
            zipOutputStream.putNextEntry(entry);
            zipOutputStream.write(str.getBytes(CHARSET));
            zipOutputStream.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing the ZipOutputStream writes the archive's central directory. That is why
            // toByteArray runs after this finally block; reading earlier would give an incomplete
            // archive.
            if (zipOutputStream != null) {
                try {
                    zipOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return outputStream.toByteArray();
    }

    public static String unzipToString(byte[] byData) {
        if (byData == null) return null;

        ByteArrayInputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        ZipInputStream zipInputStream = null;
        String targetStr = null;
        try {
            outputStream = new ByteArrayOutputStream();
            inputStream = new ByteArrayInputStream(byData);
            zipInputStream = new ZipInputStream(inputStream);
            // Positions the stream on the first entry. If there is no entry, read returns -1 at
            // once and the result is an empty string.
            zipInputStream.getNextEntry();
            byte[] buffer = new byte[1024];
            int offset = -1;
            // Copies the decompressed bytes in 1024-byte chunks until the stream reports -1.
            while ((offset = zipInputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, offset);
            }
            targetStr = outputStream.toString(CHARSET);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipInputStream != null)
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (outputStream != null)
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return targetStr;
    }

    public static byte[] deflateString(String str, int level, boolean nowrap) {
        if (TextUtils.isEmpty(str)) return null;

        try {
            int len = str.getBytes(CHARSET).length;
            // The buffer is the input length plus 10 plus a quarter, rounded up. For example, 100
            // bytes gives 100 + 10 + 25 = 135.
            byte[] output = new byte[len + 10 + new Double(Math.ceil(len * 0.25F)).intValue()];
            // nowrap true omits the zlib header and checksum. A level outside -1..9 throws
            // IllegalArgumentException, which is not caught here.
            Deflater compresser = new Deflater(level, nowrap);
            compresser.setInput(str.getBytes(CHARSET));
            compresser.finish();
            int totalOut = compresser.deflate(output);
            // end releases the native memory the Deflater holds.
            compresser.end();
            // Trims the buffer to the bytes deflate actually wrote.
            return Arrays.copyOf(output, totalOut);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * nowrap must match the value used when the data was deflated, or inflate fails and null is
     * returned.
     */
    public static String inflateToString(byte[] data, int startOff, boolean nowrap) {
        if (data == null) return null;
        try {
            // A single inflate call fills at most this 2955-byte buffer, so callers must keep
            // decompressed text within that size.
            byte[] output = new byte[2955];
            Inflater decompresser = new Inflater(nowrap);
            decompresser.setInput(data);
            int resultLength = decompresser.inflate(output);
            decompresser.end();
            // Decodes only the resultLength bytes produced, using the same CHARSET as
            // deflateString.
            return new String(Arrays.copyOf(output, resultLength), CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
