/*
 * Holds shared constants: a numeric error code and a default string produced by StringDecoder.
 */
package unnamed;

public class AdConstants3 {
    public static final int ERROR_CODE = 1008;
    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

}
