/*
 * Picks three values out of a string map by comparing each entry's key against three decoded key
 * constants, and keeps them for later reads through getters and toString.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ConfigParams {

    private String firstValue;
    private String thirdValue;
    private String secondValue;

    public ConfigParams(Map<String, String> map) {
        // A null map leaves all three fields null instead of throwing.
        if (map == null) return;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // TextUtils.equals also accepts null keys, and entries whose key matches none of the
            // constants are skipped.
            if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                firstValue = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                secondValue = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                thirdValue = entry.getValue();
            }
        }
    }

    public String getSecondValue() {
        return secondValue;
    }

    public String getFirstValue() {
        return firstValue;
    }

    public String getThirdValue() {
        return thirdValue;
    }

    @Override
    public String toString() {
        // Joins decoded separators with the fields in first, third, second order; a null field
        // shows up as the text null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + firstValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondValue + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
