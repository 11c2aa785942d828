/*
 * Holds one string constant, decoded when PublicKeys is first used.
 */
package unnamed;

public interface ConfigKeys3 {
    interface PublicKeys {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
