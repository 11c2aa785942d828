/*
 * Turns a parameter map into named fields in a single constructor pass. Values for three keys
 * matched against decoded names are stored directly. One of them, segmentedValue, is then split on
 * a decoded separator into segments. A segment that starts with one of four decoded prefixes has
 * that prefix cut off and, in safe mode, a decoded leading marker and one trailing character
 * removed before it is stored. After construction the fields are only read back through getters
 * and toString.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ConfigParser {

    private String prefixFourValue;
    private String prefixThreeValue;
    private String keyOneValue;
    private String segmentedValue;
    private String thirdValue;
    private String prefixOneValue;
    private String prefixTwoValue;


    public ConfigParser(Map<String, String> params, boolean safeMode) {
        // With a null map the constructor returns at once and every field stays null.
        if (params == null) return;
        // A key that matches none of the three names is ignored, and a name absent from the map
        // leaves its field null.
        for (String key : params.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                keyOneValue = params.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                segmentedValue = params.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                thirdValue = params.get(key);
            }
        }
        // segmentedValue is null when the map lacks its key, and calling split on it then throws
        // NullPointerException, so that key must be present.
        String[] split = segmentedValue.split(StringDecoder.decode(new byte[]{0x0B}, new byte[]{}));
        // Each segment is checked against the prefixes in order and only the first match applies.
        // A later segment with the same prefix overwrites the earlier value, and segments with no
        // matching prefix are dropped.
        for (String s1 : split) {
            if (s1.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                prefixOneValue = decodeValue(removePrefix(StringDecoder.decode(new byte[]{},
                        new byte[]{}), s1), safeMode);
            } else if (s1.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                prefixTwoValue = decodeValue(removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), s1), safeMode);
            } else if (s1.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                prefixThreeValue = decodeValue(removePrefix(StringDecoder.decode(new byte[]{},
                        new byte[]{}), s1), safeMode);
            } else if (s1.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                prefixFourValue = decodeValue(removePrefix(StringDecoder.decode(new byte[]{},
                        new byte[]{}), s1), safeMode);
            }
        }
    }

    private String decodeValue(String value, boolean safeMode) {
        // With safeMode false, or a null or empty value, the value is returned unchanged.
        if (safeMode && !TextUtils.isEmpty(value)) {
            if (value.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                // replaceFirst reads its first argument as a regular expression, so the decoded
                // marker is matched as a pattern rather than as literal text.
                value = value.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (value.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Removes exactly one character from the end, whatever the length of the end
                // marker.
                value = value.substring(0, value.length() - 1);
            }
        }
        return value;
    }

    private String removePrefix(String prefix, String originValue) {
        int prefixLength = prefix.length();
        // Cuts as many leading characters as the prefix has, without checking their content; it
        // relies on the caller's startsWith test. For example, a 3-character prefix applied to
        // "abcXYZ" gives "XYZ".
        return originValue.substring(prefixLength, originValue.length());
    }

    public String getPrefixFourValue() {
        return prefixFourValue;
    }

    public String getPrefixThreeValue() {
        return prefixThreeValue;
    }

    public String getKeyOneValue() {
        return keyOneValue;
    }

    public String getSegmentedValue() {
        return segmentedValue;
    }

    public String getThirdValue() {
        return thirdValue;
    }

    public String getPrefixOneValue() {
        return prefixOneValue;
    }

    public String getPrefixTwoValue() {
        return prefixTwoValue;
    }

    @Override
    public String toString() {
        // Only four fields appear, between decoded labels, and a null field is printed as "null".
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + prefixThreeValue + StringDecoder.decode(new byte[]{},
                new byte[]{}) + keyOneValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdValue + StringDecoder.decode(new byte[]{},
                new byte[]{}) + segmentedValue + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
