/*
 * Static helpers that coerce a loosely typed JSON value to the type a getter asks for, returning
 * null when they cannot. They also build the JSONException for a bad number or a wrong type.
 * Numeric getters parse strings through Double, and booleans accept only "true" or "false" in any
 * case. The typeMismatch methods never return normally; each throws the exception it is declared
 * to return.
 */
package unnamed;

import org.json.JSONException;

/** Value coercions and errors of the JSON array/object (JsonArray, JsonObject). */
public class JsonUtils2 {

    public static double checkDouble(double d) throws JSONException {
        // JSON text has no form for NaN or infinity, so both are refused, and any finite value
        // comes back unchanged.
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + d);
        }
        return d;
    }

    public static Boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof String) {
            String s = (String) value;
            // Case is ignored, so "TRUE" gives true, while "1", "yes" or any other text falls
            // through to null.
            if ("true".equalsIgnoreCase(s)) {
                return true;
            } else if ("false".equalsIgnoreCase(s)) {
                return false;
            }
        }
        return null;
    }

    public static Double toDouble(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        } else if (value instanceof Number) {
            // Other Number types are converted: a Long 3 gives 3.0, and a Float 0.1f gives about
            // 0.10000000149.
            return ((Number) value).doubleValue();
        } else if (value instanceof String) {
            try {
                // Double.valueOf also accepts "NaN" and "Infinity", which come back as those
                // values; unparsable text gives null.
                return Double.valueOf((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    public static Integer toInteger(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof Number) {
            // Narrowing truncates toward zero, and a long keeps only its low 32 bits: 3.9 gives 3,
            // and 4294967297L gives 1.
            return ((Number) value).intValue();
        } else if (value instanceof String) {
            try {
                // The text is parsed as a double and then cast, so "3.7" gives 3, "1e3" gives 1000
                // and "NaN" gives 0. Values beyond the int range clamp to Integer.MIN_VALUE or
                // MAX_VALUE.
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    public static Long toLong(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        } else if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof String) {
            try {
                // Takes the same double route as toInteger but clamps to the long range. A long
                // above 2^53 written as text can lose its last digits: "9007199254740993" gives
                // 9007199254740992.
                return (long) Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    public static String toString(Object value) {
        if (value instanceof String) {
            return (String) value;
        } else if (value != null) {
            // String.valueOf turns any non-string value, such as a Number or a Boolean, into text;
            // only null yields null.
            return String.valueOf(value);
        }
        return null;
    }

    /**
     * Always throws. A null actual value gets a message naming only the index or name. Otherwise
     * the message holds the position, the value, its class name and the required type.
     */
    public static JSONException typeMismatch(Object indexOrName, Object actual, String requiredType) throws JSONException {
        if (actual == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + indexOrName);
        }
        throw new JSONException(indexOrName + StringDecoder.decode(new byte[]{}, new byte[]{}) + actual
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + actual.getClass().getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + requiredType);
    }

    /**
     * The position-free form: null gets a fixed message, and anything else names the value, its
     * class and the required type.
     */
    public static JSONException typeMismatch(Object actual, String requiredType) throws JSONException {
        if (actual == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new JSONException(actual + StringDecoder.decode(new byte[]{}, new byte[]{}) + actual.getClass().getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + requiredType);
    }
}
