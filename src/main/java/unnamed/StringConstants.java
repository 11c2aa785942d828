/*
 * Holds one shared label, decoded once when the interface initializes.
 */
package unnamed;

public interface StringConstants {
    String decodedLabel = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
}
