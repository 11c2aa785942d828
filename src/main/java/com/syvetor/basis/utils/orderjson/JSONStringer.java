/*
 * Builds JSON text in a public StringBuilder by keeping a stack of scopes, one for each open array
 * or object. open and close push and pop the stack; key and value check the top scope and write
 * the comma, colon or line break it needs. value dispatches on the value's type: an object with a
 * public writeTo(JSONStringer) writes itself, maps and collections recurse in their iteration
 * order, and everything else becomes a literal, a number or a quoted string. Calls that do not
 * nest correctly throw a JSONException reporting a nesting problem.
 */
package com.syvetor.basis.utils.orderjson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Writes JSON text in the order values are given (the order-keeping JSON classes write themselves through it).
 * A value with a {@code writeTo(JSONStringer)} method writes itself; maps and collections keep their order.
 * With an indent, each value goes on its own line.
 */
public class JSONStringer {

    /** Where the writer is: which bracket is open and whether anything is in it yet. */
    public enum Scope {
        EMPTY_ARRAY,
        NONEMPTY_ARRAY,
        EMPTY_OBJECT,
        /**
         * A key has been written and its value is due; beforeValue writes the colon and turns this
         * into NONEMPTY_OBJECT.
         */
        DANGLING_KEY,
        NONEMPTY_OBJECT,
        NULL
    }

    /** The text written so far. */
    public final StringBuilder out = new StringBuilder();

    /**
     * One entry per open bracket, innermost last; its size also sets how far newline indents.
     */
    private final List<Scope> stack = new ArrayList<>();
    /**
     * null means compact output with no line breaks; otherwise this string is repeated once per
     * nesting level.
     */
    private final String indent;

    public JSONStringer() {
        indent = null;
    }

    /**
     * A count of zero or less gives an empty indent, which still adds line breaks but no spaces.
     */
    public JSONStringer(int indentSpaces) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < indentSpaces; i++) {
            sb.append(' ');
        }
        indent = sb.toString();
    }

    public JSONStringer array() throws JSONException {
        return open(Scope.EMPTY_ARRAY, "[");
    }

    public JSONStringer endArray() throws JSONException {
        return close(Scope.EMPTY_ARRAY, Scope.NONEMPTY_ARRAY, "]");
    }

    public JSONStringer object() throws JSONException {
        return open(Scope.EMPTY_OBJECT, "{");
    }

    public JSONStringer endObject() throws JSONException {
        return close(Scope.EMPTY_OBJECT, Scope.NONEMPTY_OBJECT, "}");
    }

    /** Opens a bracket: {@code empty} is the scope it starts in. */
    public JSONStringer open(Scope empty, String openBracket) throws JSONException {
        // Only one root is allowed: once the stack is empty again after text was written, a second
        // open is rejected.
        if (stack.isEmpty() && out.length() > 0) {
            throw new JSONException("Nesting problem: multiple top-level roots");
        }
        beforeValue();
        stack.add(empty);
        out.append(openBracket);
        return this;
    }

    /** Closes the bracket opened in scope {@code empty} (or moved on to {@code nonempty}). */
    public JSONStringer close(Scope empty, Scope nonempty, String closeBracket) throws JSONException {
        Scope context = peek();
        if (context != nonempty && context != empty) {
            throw new JSONException("Nesting problem");
        }
        // The scope is popped before newline, so the closing bracket sits one indent level left of
        // its items. An empty bracket skips the newline and closes as [] or {}.
        stack.remove(stack.size() - 1);
        if (context == nonempty) {
            newline();
        }
        out.append(closeBracket);
        return this;
    }

    public JSONStringer key(String name) throws JSONException {
        if (name == null) {
            throw new JSONException("Names must be non-null");
        }
        Scope context = peek();
        // A key after earlier pairs gets a comma first. A key is rejected where a value is due
        // (DANGLING_KEY) or outside an object.
        if (context == Scope.NONEMPTY_OBJECT) {
            out.append(',');
        } else if (context != Scope.EMPTY_OBJECT) {
            throw new JSONException("Nesting problem");
        }
        newline();
        replaceTop(Scope.DANGLING_KEY);
        quote(name);
        return this;
    }

    public JSONStringer value(Object value) throws JSONException {
        // A bare value at top level is refused, so the text always starts with [ or {.
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        // A type can write itself: writeTo gets this writer and must make exactly the calls for
        // one value.
        Method writeTo = writeToMethod(value);
        if (writeTo != null) {
            try {
                writeTo.invoke(value, this);
            } catch (IllegalAccessException e) {
                throw new JSONException(e.toString());
            } catch (InvocationTargetException e) {
                // Unwraps the exception thrown inside writeTo, so a JSONException from it reaches
                // the caller unchanged and any other cause becomes a JSONException with its text.
                Throwable cause = e.getCause();
                if (cause instanceof JSONException) {
                    throw (JSONException) cause;
                }
                throw new JSONException(String.valueOf(cause));
            }
            return this;
        }
        // Keys are turned into text with String.valueOf, so a null key becomes "null". Entries
        // follow the map's own order, e.g. a LinkedHashMap keeps insertion order.
        if (value instanceof Map) {
            object();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                key(String.valueOf(entry.getKey()));
                value(entry.getValue());
            }
            return endObject();
        }
        if (value instanceof Collection) {
            array();
            for (Object item : (Collection<?>) value) {
                value(item);
            }
            return endArray();
        }
        beforeValue();
        // JSONObject.NULL and Booleans are written through their toString, giving null, true or
        // false.
        if (value == null || value == JSONObject.NULL || value instanceof Boolean) {
            out.append(value == null ? "null" : value);
        } else if (value instanceof Number) {
            // numberToString throws for NaN and infinities and drops a whole double's fraction,
            // e.g. 3.0 is written as 3.
            out.append(JSONObject.numberToString((Number) value));
        } else if (value instanceof JSONObject || value instanceof JSONArray) {
            // Nested org.json objects are written through their toString, so they come out compact
            // even when this writer indents.
            out.append(value);
        } else {
            quote(value.toString());
        }
        return this;
    }

    public JSONStringer value(boolean value) throws JSONException {
        return value((Object) value);
    }

    public JSONStringer value(double value) throws JSONException {
        return value((Object) value);
    }

    public JSONStringer value(long value) throws JSONException {
        return value((Object) value);
    }

    private static Method writeToMethod(Object value) {
        if (value == null) {
            return null;
        }
        try {
            // getMethod finds only public methods, declared or inherited, whose one parameter is
            // exactly JSONStringer.
            return value.getClass().getMethod("writeTo", JSONStringer.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private void quote(String value) {
        out.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"':
                case '\\':
                // The forward slash is escaped too, so a/b is written as a\/b.
                case '/':
                    out.append('\\').append(c);
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                case '\b':
                    out.append("\\b");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\f':
                    out.append("\\f");
                    break;
                default:
                    // Other control characters below 0x20 become a backslash, a u and four hex
                    // digits, e.g. char 0x01 gives u0001 after the backslash.
                    if (c <= 0x1F) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                    break;
            }
        }
        out.append('"');
    }

    /**
     * Does nothing without an indent; otherwise starts a new line indented once for each open
     * scope.
     */
    private void newline() {
        if (indent == null) {
            return;
        }
        out.append('\n');
        for (int i = 0; i < stack.size(); i++) {
            out.append(indent);
        }
    }

    /** Writes what goes before a value in the current scope (a comma, a colon, a new line). */
    private void beforeValue() throws JSONException {
        // With an empty stack there is nothing to separate; open has already refused a second
        // root.
        if (stack.isEmpty()) {
            return;
        }
        Scope context = peek();
        if (context == Scope.EMPTY_ARRAY) {
            replaceTop(Scope.NONEMPTY_ARRAY);
            newline();
        } else if (context == Scope.NONEMPTY_ARRAY) {
            out.append(',');
            newline();
        } else if (context == Scope.DANGLING_KEY) {
            // With an indent the colon gets a space after it, e.g. "a": 1 instead of "a":1.
            out.append(indent == null ? ":" : ": ");
            replaceTop(Scope.NONEMPTY_OBJECT);
        } else if (context != Scope.NULL) {
            // A value inside an object with no key before it ends up here and is rejected.
            throw new JSONException("Nesting problem");
        }
    }

    private Scope peek() throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        return stack.get(stack.size() - 1);
    }

    private void replaceTop(Scope scope) {
        stack.set(stack.size() - 1, scope);
    }

    @Override
    public String toString() {
        // Returns null rather than an empty string when nothing has been written.
        return out.length() == 0 ? null : out.toString();
    }
}
