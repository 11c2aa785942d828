/*
 * Finds the ZIP End of Central Directory record near the file's end and reads the central
 * directory offset from it. It then checks that the 24 bytes just before that offset end in the
 * signing-block magic. From there it walks the block's length-prefixed id-value pairs until it
 * meets the channel id, and returns that value as UTF-8 text. parseMap turns the text into a
 * string map, and parse turns the map into an ApkInfo. Every structural mismatch, I/O error or bad
 * JSON yields null rather than an exception.
 */
package unnamed;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the channel data a packer writes into the APK Signing Block (v2 signature block) of the installed APK: one
 * id-value pair whose value is a JSON object of strings, the channel among them.
 */
public class ApkParser {

    /** Id of the channel pair in the signing block. */
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    /**
     * Key of the channel entry in the JSON object; when it is absent, the ApkInfo's channel is
     * null.
     */
    private static final String CHANNEL_KEY = "channel";
    private static final long BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"
    /**
     * Length of an EOCD record with an empty comment; the comment's length sits in the record's
     * last two bytes.
     */
    private static final int EOCD_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;

    public static ApkInfo parse(File apk) {
        Map<String, String> map = parseMap(apk);
        return map == null ? null : new ApkInfo(map.get(CHANNEL_KEY));
    }

    /**
     * Every JSON value is stored through optString, so numbers and booleans become text, e.g.
     * {"v":3} maps v to "3"; any parse failure returns null, not an empty map.
     */
    public static Map<String, String> parseMap(File apk) {
        String json = readChannelBlock(apk);
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    private static String readChannelBlock(File apk) {
        // A null, missing or directory path fails before any file is opened.
        if (apk == null || !apk.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long centralDirOffset = findCentralDirectoryOffset(file);
            // A smaller offset can't leave room for the 8-byte leading size plus the 24-byte
            // footer, so no block can precede it; the -1 of a failed EOCD search also ends here.
            if (centralDirOffset < 32) {
                return null;
            }
            // The footer holds the block's trailing size (8 bytes) followed by the two 8-byte
            // magic halves.
            ByteBuffer footer = read(file, centralDirOffset - 24, 24);
            long blockSize = footer.getLong(0);
            if (footer.getLong(8) != BLOCK_MAGIC_LO || footer.getLong(16) != BLOCK_MAGIC_HI
                    || blockSize < 24 || blockSize > Integer.MAX_VALUE - 8) {
                return null;
            }
            // The size fields count everything after the leading size, so that field's 8 bytes are
            // added back: offset 1000 with size 100 puts the block at 892 and reads 108 bytes.
            long blockStart = centralDirOffset - blockSize - 8;
            if (blockStart < 0) {
                return null;
            }
            ByteBuffer block = read(file, blockStart, (int) (blockSize + 8));
            // The leading and trailing sizes must agree, or the bytes found are not one consistent
            // block.
            if (block.getLong(0) != blockSize) {
                return null;
            }
            // id-value pairs lie between the leading size and the trailing size and magic
            int pos = 8;
            // Stopping before the trailing size and magic keeps the walk from reading the footer
            // as a pair.
            int end = block.capacity() - 24;
            // A pair needs at least its 8-byte length and its 4-byte id.
            while (pos + 12 <= end) {
                long pairSize = block.getLong(pos);
                // The pair length counts the id plus the value, so below 4 is malformed, and a
                // pair running past end is corrupt; either one aborts the whole search.
                if (pairSize < 4 || pos + 8 + pairSize > end) {
                    return null;
                }
                int id = block.getInt(pos + 8);
                if (id == CHANNEL_BLOCK_ID) {
                    // The value is the pair minus its 4-byte id: a pair length of 20 gives a
                    // 16-byte value starting 12 bytes into the pair.
                    byte[] value = new byte[(int) pairSize - 4];
                    block.position(pos + 12);
                    block.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                // Skips the length field and the pair's contents to reach the next pair; the first
                // matching id wins.
                pos += 8 + (int) pairSize;
            }
            return null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Offset of the ZIP central directory, read from the End of Central Directory record (comment allowed). */
    private static long findCentralDirectoryOffset(RandomAccessFile file) throws IOException {
        long length = file.length();
        if (length < EOCD_SIZE) {
            return -1;
        }
        // A ZIP comment is at most 65535 bytes, so the record starts within the last 22 + 65535
        // bytes; a shorter file narrows that window.
        int maxComment = (int) Math.min(0xffff, length - EOCD_SIZE);
        ByteBuffer tail = read(file, length - EOCD_SIZE - maxComment, EOCD_SIZE + maxComment);
        // Comment length 0 is tried first, with the record flush against the file's end, then the
        // search moves back one byte at a time.
        for (int comment = 0; comment <= maxComment; comment++) {
            int start = maxComment - comment;
            // Besides the signature, the record's comment-length field must equal the number of
            // bytes after the record, which rejects signature bytes that merely occur inside a
            // comment.
            if (tail.getInt(start) == EOCD_SIGNATURE && (tail.getShort(start + 20) & 0xffff) == comment) {
                // The offset is an unsigned 32-bit field at record offset 16, widened without sign
                // extension.
                return tail.getInt(start + 16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        // ZIP and signing-block fields are little-endian, so every read through this buffer uses
        // that order.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
