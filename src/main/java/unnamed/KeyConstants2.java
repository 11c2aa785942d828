package unnamed;

/**
 * Holds two public text constants, each computed once by StringDecoder.decode when the class
 * loads.
 */
public class KeyConstants2 {
    public static final String PRIMARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
}
