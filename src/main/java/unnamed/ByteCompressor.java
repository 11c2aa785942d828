/*
 * One-shot zlib compression of byte arrays. Each call creates its own Deflater or Inflater, feeds
 * it the whole input and drains the output through a 4 KB buffer. The native object is ended in
 * finally, so calls share no state and free native memory even on error.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/** Deflates bytes at a given level and inflates them back (zlib format, as ZipCodec does for strings). */
public class ByteCompressor {

    public static byte[] compress(byte[] data, int level) {
        Deflater deflater = new Deflater(level);
        try {
            deflater.setInput(data);
            deflater.finish();
            // The starting capacity is a guess of half the input, never under 64 bytes, and the
            // stream grows past it as needed.
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, data.length / 2));
            byte[] buf = new byte[4096];
            while (!deflater.finished()) {
                int n = deflater.deflate(buf);
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            deflater.end();
        }
    }

    public static byte[] decompress(byte[] data) {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, data.length * 2));
            byte[] buf = new byte[4096];
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                // Zero output while more input or a preset dictionary is needed means the data
                // cannot finish, so the loop stops here instead of spinning and returns what was
                // inflated so far.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (DataFormatException e) {
            e.printStackTrace();
            // Malformed data yields an empty array rather than an exception.
            return new byte[0];
        } finally {
            inflater.end();
        }
    }
}
