/*
 * decrypt and li1llI1ll pass their arguments unchanged to decode, so all three give the same
 * result for the same inputs.
 */
package unnamed;

/**
 * Reader of the app's hidden strings. The code keeps its strings hidden behind calls to this
 * class; it decodes nothing and hands back an empty string.
 */
public class StringDecoder {

    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String decrypt(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String li1llI1ll(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
