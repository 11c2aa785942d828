package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

/**
 * A dense indexed sequence of values. Values may be any mix of
 * {@link JsonObject JSONObjects}, other {@link JsonArray JSONArrays}, Strings,
 * Booleans, Integers, Longs, Doubles, {@code null} or {@link JsonObject#NULL}.
 * <p>
 * Warning: this class represents null in two ways: the standard
 * Java {@code null} reference, and the sentinel value {@link JsonObject#NULL}.
 */
public class JsonArray {

    private final List<Object> values;


    public JsonArray() {
        values = new ArrayList<Object>();
    }

    /**
     * Creates a new {@code JsonArray} with values from the given collection.
     *
     * @param copyFrom a collection whose values are wrapped before being added.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    /* (accept a collection of contravariant JSON supertypes) */
    public JsonArray(Collection copyFrom) {
        this();
        if (copyFrom != null) {
            for (Iterator it = copyFrom.iterator(); it.hasNext();) {
                add(JsonObject.wrap(it.next()));
            }
        }
    }

    /**
     * Creates a new {@code JsonArray} with values from the given primitive array.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public JsonArray(Object array) throws JSONException {
        if (!array.getClass().isArray()) {
            throw new JSONException(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + array.getClass());
        }
        int length = Array.getLength(array);
        values = new ArrayList<Object>(length);
        for (int i = 0; i < length; ++i) {
            add(JsonObject.wrap(Array.get(array, i)));
        }
    }

    /**
     * Creates a {@code JsonArray} by parsing serialized JSON text from the
     * given reader.
     *
     * @throws JSONException if {@code reader} doesn't begin with a <strong>[
     *                       </strong>
     *                       or if {@code reader} contains invalid JSON.
     */
    public JsonArray(JSONTokener readFrom) throws JSONException {
        Object object = readFrom.nextValue();
        if (object instanceof JSONArray) {
            this.values = new ArrayList<Object>();
            for (int i = 0; i < ((JSONArray) object).length(); i++) {
                add(((JSONArray) object).opt(i));
            }
        } else {
            throw JsonUtils2.typeMismatch(object,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a {@code JsonArray} by parsing serialized JSON text from the
     * given JSON-encoded string.
     *
     * @throws JSONException if {@code json} doesn't begin with a <strong>[
     *                       </strong>
     *                       or if {@code json} contains invalid JSON.
     */
    public JsonArray(String json) throws JSONException {
        this(new JSONTokener(json));
    }

    /**
     * Returns the number of values in this array.
     */
    public int length() {
        return values.size();
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public JsonArray add(Object value) {
        values.add(value);
        return this;
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary. If a value already exists at {@code
     * index}, it will be replaced.
     *
     * @return this array.
     */
    public JsonArray set(int index, Object value) throws JSONException {
        if (value instanceof Number) {
            JsonUtils2.checkDouble(((Number) value).doubleValue());
        }
        while (values.size() <= index) {
            values.add(null);
        }
        values.set(index, value);
        return this;
    }

    /**
     * Returns true if this array has no value at {@code index}, or if its value
     * is the {@code null} reference or {@link JsonObject#NULL}.
     */
    public boolean isNull(int index) {
        Object value = opt(index);
        return value == null || value == JsonObject.NULL;
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if this array doesn't have a value at {@code index}.
     */
    public Object get(int index) throws JSONException {
        try {
            Object value = values.get(index);
            if (value == null) {
                throw new JSONException(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + index
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } catch (IndexOutOfBoundsException e) {
            throw new JSONException(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + index
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + values.size()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boolean at {@code index}.
     *
     * @throws JSONException if this array doesn't have a value at {@code
     *                       index}, or if that value is not a boolean.
     */
    public boolean getBoolean(int index) throws JSONException {
        Object object = get(index);
        Boolean result = JsonUtils2.toBoolean(object);
        if (result == null) {
            throw JsonUtils2.typeMismatch(index, object,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the double at {@code index}.
     *
     * @throws JSONException if this array doesn't have a value at {@code
     *                       index}, or if that value is not a double.
     */
    public double getDouble(int index) throws JSONException {
        Object object = get(index);
        Double result = JsonUtils2.toDouble(object);
        if (result == null) {
            throw JsonUtils2.typeMismatch(index, object,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the int at {@code index}.
     *
     * @throws JSONException if this array doesn't have a value at {@code
     *                       index}, or if that value is not an int.
     */
    public int getInt(int index) throws JSONException {
        Object object = get(index);
        Integer result = JsonUtils2.toInteger(object);
        if (result == null) {
            throw JsonUtils2.typeMismatch(index, object,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the long at {@code index}.
     *
     * @throws JSONException if this array doesn't have a value at {@code
     *                       index}, or if that value is not a long.
     */
    public long getLong(int index) throws JSONException {
        Object object = get(index);
        Long result = JsonUtils2.toLong(object);
        if (result == null) {
            throw JsonUtils2.typeMismatch(index, object,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the {@code String} at {@code index}.
     *
     * @throws JSONException if this array doesn't have a value at {@code
     *                       index}.
     */
    public String getString(int index) throws JSONException {
        Object object = get(index);
        String result = JsonUtils2.toString(object);
        if (result == null) {
            throw JsonUtils2.typeMismatch(index, object,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the {@code JsonArray} at {@code index}.
     *
     * @throws JSONException if this array doesn't have a value at {@code
     *                       index}, or if that value is not a {@code JsonArray}.
     */
    public JsonArray getJsonArray(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        } else {
            throw JsonUtils2.typeMismatch(index, object,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the {@code JsonObject} at {@code index}.
     *
     * @throws JSONException if this array doesn't have a value at {@code
     *                       index}, or if that value is not a {@code JSONObject}.
     */
    public JsonObject getJsonObject(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonObject) {
            return (JsonObject) object;
        } else {
            throw JsonUtils2.typeMismatch(index, object,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index}, or {@code null} if the array has no
     * value at {@code index}.
     */
    public Object opt(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.get(index);
    }

    /**
     * Returns the value at {@code index}, or false if the array has no value
     * at {@code index}, or if that value is not a boolean.
     */
    public boolean optBoolean(int index) {
        return optBoolean(index, false);
    }

    /**
     * Returns the value at {@code index}, or {@code fallback} if the array
     * has no value at {@code index}, or if that value is not a boolean.
     */
    public boolean optBoolean(int index, boolean fallback) {
        Boolean result = JsonUtils2.toBoolean(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}, or NaN if the array has no value
     * at {@code index}, or if that value is not a double.
     */
    public double optDouble(int index) {
        return optDouble(index, Double.NaN);
    }

    /**
     * Returns the value at {@code index}, or {@code fallback} if the array
     * has no value at {@code index}, or if that value is not a double.
     */
    public double optDouble(int index, double fallback) {
        Double result = JsonUtils2.toDouble(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}, or 0 if the array has no value
     * at {@code index}, or if that value is not an int.
     */
    public int optInt(int index) {
        return optInt(index, 0);
    }

    /**
     * Returns the value at {@code index}, or {@code fallback} if the array
     * has no value at {@code index}, or if that value is not an int.
     */
    public int optInt(int index, int fallback) {
        Integer result = JsonUtils2.toInteger(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}, or 0 if the array has no value
     * at {@code index}, or if that value is not a long.
     */
    public long optLong(int index) {
        return optLong(index, 0L);
    }

    /**
     * Returns the value at {@code index}, or {@code fallback} if the array
     * has no value at {@code index}, or if that value is not a long.
     */
    public long optLong(int index, long fallback) {
        Long result = JsonUtils2.toLong(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}, or the empty string if the array
     * has no value at {@code index}, or if that value is not a string.
     */
    public String optString(int index) {
        return optString(index, "");
    }

    /**
     * Returns the value at {@code index}, or {@code fallback} if the array
     * has no value at {@code index}, or if that value is not a string.
     */
    public String optString(int index, String fallback) {
        String result = JsonUtils2.toString(opt(index));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}, or null if the array has no value
     * at {@code index}, or if that value is not a {@code JsonArray}.
     */
    public JsonArray optJsonArray(int index) {
        Object object = opt(index);
        return object instanceof JsonArray ? (JsonArray) object : null;
    }

    /**
     * Returns the value at {@code index}, or null if the array has no value
     * at {@code index}, or if that value is not a {@code JSONObject}.
     */
    public JsonObject optJSONObject(int index) {
        Object object = opt(index);
        return object instanceof JsonObject ? (JsonObject) object : null;
    }

    /**
     * Returns a new object whose names are the values in {@code other} and
     * whose values are the values in this array. Names and values are paired by
     * their index in this array and {@code other} array, up to the shorter
     * length. Names are coerced from their native types to strings. Returns null
     * if this array or {@code other} is empty.
     *
     * @param other An array containing the names to use.
     */
    public JsonObject toJsonObject(JsonArray other) throws JSONException {
        JsonObject result = new JsonObject();
        int length = Math.min(other.length(), values.size());
        if (length == 0) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            String name = JsonUtils2.toString(other.opt(i));
            result.put(name, opt(i));
        }
        return result;
    }

    /**
     * Returns the values in this array in a string delimited by {@code
     * delimiter}. For example, the array {@code ["a", "b", "c"]} returns {@code
     * "a -- b -- c"} when delimited by the string {@code " -- "}.
     *
     * @param delimiter a possibly multi-character String that separates each
     *                  element.
     */
    public String join(String delimiter) throws JSONException {
        JSONStringer stringer = new JSONStringer();
        stringer.open(JSONStringer.Scope.NULL, "");

        int length = values.size();
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                stringer.out.append(delimiter);
            }
            stringer.value(values.get(i));
        }
        stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
        return stringer.out.toString();
    }

    /**
     * Encodes this array as a compact JSON string, such as: <pre>
     * [94043, 90210]</pre>
     */
    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Encodes this array as a human readable JSON string for debugging, such
     * as: <pre>
     * [
     * 94043,
     * 90210 ]</pre>
     *
     * @param indentSpaces the number of spaces to indent for each level of
     *                     nesting.
     */
    public String toString2(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        writeTo(stringer);
        return stringer.toString();
    }

    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.array();
        for (Object value : values) {
            stringer.value(value);
        }
        stringer.endArray();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonArray && ((JsonArray) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    /**
     * 和 remove 区别是会判定是否有这个索引，没有就返回 null，不会出现崩溃；
     * 返回被删除的对象
     */
    public Object remove(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }

        return values.remove(index);
    }

    public JsonArray putBoolean(int index, boolean value) throws JSONException {
        return this.set(index, value);
    }

    public JsonArray putBoolean(boolean value) {
        values.add(value);
        return this;
    }

    public JsonArray putDouble(int index, double value) throws JSONException {
        return this.set(index, value);
    }

    public JsonArray putDouble(double value) throws JSONException {
        values.add(JsonUtils2.checkDouble(value));
        return this;
    }

    public JsonArray putInt(int index, int value) throws JSONException {
        return this.set(index, value);
    }

    public JsonArray putInt(int value) {
        values.add(value);
        return this;
    }

    public JsonArray putLong(int index, long value) throws JSONException {
        return this.set(index, value);
    }

    public JsonArray putLong(long value) {
        values.add(value);
        return this;
    }

    public void putValue(Object value) throws JSONException {
        if (value instanceof Number) {
            JsonUtils2.checkDouble(((Number) value).doubleValue());
        }
        this.add(value);
    }
}
