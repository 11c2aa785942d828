/*
 * Holds a nested interface whose one string constant names a parameter key.
 */
package unnamed;

public interface ConstantsHolder2 {

    interface ParamsKey {

        String CONTENT = StringDecoder.decode(new byte[]{},new byte[]{});
    }
}
