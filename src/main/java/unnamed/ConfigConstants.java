/*
 * Holds a log tag and eight key strings, each computed by StringDecoder.decode when the interface
 * is first initialized. As interface fields they are implicitly public, static and final.
 */
package unnamed;

public interface ConfigConstants {
    String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Nested so the keys are read as ConfigConstants.ConfigKeys.KEY_*.
     */
    interface ConfigKeys {
        String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_FOUR = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_FIVE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SIX = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SEVEN = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_EIGHT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
