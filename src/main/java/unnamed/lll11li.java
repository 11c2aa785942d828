/*
 * Passes both byte arrays to StringDecoder.decode and returns its result unchanged.
 */
package unnamed;

/** Another name of {@link StringDecoder}. */
public class lll11li {

    public static String li1llI1ll(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
