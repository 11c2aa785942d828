/*
 * Groups three string constants under ApiKeys, each produced by StringDecoder when the nested
 * interface is first initialized.
 */
package unnamed;

public interface ApiConstants2 {
    public interface ApiKeys {
        public static final String KEY_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
