/*
 * Builds a tiny APK-shaped file by hand: an APK Signing Block holding one id-value pair, followed
 * directly by an End of Central Directory record whose central-directory offset points just past
 * the block. ApkParser then reads the pair back. A JSON value under the first id yields a channel
 * and a map, while a pair under another id yields no map.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/** The channel a packer wrote into the APK Signing Block is read back; an APK without one has none. */
@RunWith(RobolectricTestRunner.class)
public class ApkParserTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void channelIsReadFromTheSigningBlock() throws Exception {
        File apk = writeApk(0x71777777, "{\"channel\":\"store7\",\"campaign\":\"spring\"}");
        assertEquals("store7", ApkParser.parse(apk).getChannel());
        assertEquals("spring", ApkParser.parseMap(apk).get("campaign"));
    }

    @Test
    public void apkWithoutChannelPairHasNoChannelMap() throws Exception {
        assertNull(ApkParser.parseMap(writeApk(0x7109871a, "signature")));
    }

    /** A ZIP with no entries: a signing block holding one id-value pair, then the End of Central Directory record. */
    private File writeApk(int id, String value) throws Exception {
        byte[] v = value.getBytes(StandardCharsets.UTF_8);
        // blockSize counts everything after the leading size field: the pair's 8-byte length, its
        // 4-byte id and value, the trailing size copy (8) and the 16-byte magic. For a 9-byte
        // value that is 8 + 4 + 9 + 24 = 45, and the buffer adds the leading 8 bytes for 53 in
        // all.
        long blockSize = 8 + 4 + v.length + 24;
        ByteBuffer block = ByteBuffer.allocate((int) (8 + blockSize)).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(blockSize).putLong(4 + v.length).putInt(id).put(v).putLong(blockSize);
        block.put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer eocd = ByteBuffer.allocate(22).order(ByteOrder.LITTLE_ENDIAN);
        // The EOCD holds its signature, four zero disk and entry fields, a central-directory size
        // of 0, and then the offset. The offset is set to the block's length because the empty
        // central directory begins right after the block.
        eocd.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putInt(0).putInt(block.capacity()).putShort((short) 0);
        File apk = folder.newFile("app.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(block.array());
            out.write(eocd.array());
        }
        return apk;
    }
}
