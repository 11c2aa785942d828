/*
 * Declares a contract that turns a string-to-string map into a single signed string, along with
 * five decoded key-name constants.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface SignedParams {
    
    /**
     * These constants are decoded once, when first initialized.
     */
    interface StringKeys {
        public static final String keyOne =
            StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String keyTwo =
            StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String keyThree =
            StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String keyFour =
            StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String keyFive =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Callers must pass a non-null map.
     */
    String signParams(@NonNull Map<String, String> params);
}
