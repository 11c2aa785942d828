/*
 * Pretty-prints a JSON string one character at a time, breaking the line after commas and opening
 * brackets and before closing brackets, and indenting each new line with one tab per open nesting
 * level through appendIndent. getJsonString separately reads a string value from a JSONObject and
 * returns null when the key is missing or holds JSON null. Each of the three methods also times
 * itself against a fixed threshold before returning.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFormatter {
	public static String formatJson(String json) {
		long startTimeMillis = System.currentTimeMillis();
		if (json != null) {
			try {
				// An empty input skips formatting and falls through to the final return of "".
				if (!"".equals(json)) {
					StringBuilder result = new StringBuilder();
					char lastchar = 0;
					// Shows whether the scan is inside a string literal, so commas and brackets
					// inside strings are copied with no line break or indent change.
					boolean isInQuote = false;
					int indention = 0;
					for (int pos = 0; pos < json.length(); pos++) {
						char ch = json.charAt(pos);
						switch (ch) {
						case '"':
							// A quote right after a backslash is escaped and does not open or
							// close a literal; only the single previous character is checked.
							if (lastchar != '\\') {
								isInQuote = !isInQuote;
							}
							result.append(ch);
							break;
						case ',':
							result.append(ch);
							// A comma breaks the line only outside literals, and the next line
							// keeps the current depth.
							if (lastchar != '\\' && !isInQuote) {
								result.append('\n');
								appendIndent(result, indention);
							}
							break;
						case '{':
						case '[':
							result.append(ch);
							if (!isInQuote) {
								result.append('\n');
								// The depth is incremented first, so the content after the bracket
								// sits one tab deeper. For example, {"a":1} becomes "{", newline,
								// tab, "a":1, newline, "}".
								appendIndent(result, ++indention);
							}
							break;
						case '}':
						case ']':
							if (!isInQuote) {
								result.append('\n');
								// The depth is decremented before indenting, so a closing bracket
								// lines up with the line of its opener. Unbalanced input can drive
								// the depth negative, and appendIndent then adds nothing.
								appendIndent(result, --indention);
							}
							result.append(ch);
							break;
						default:
							result.append(ch);
						}
						lastchar = ch;
					}
					String formatted = result.toString();
					long endTimeMillis = System.currentTimeMillis();
					long totalElapsed = endTimeMillis - startTimeMillis;
					if (totalElapsed > 1708241049655L) {
						System.out.println(totalElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					return formatted;
				}
			} catch (Exception e) {
				long endTimeMillis = System.currentTimeMillis();
				long totalElapsed = endTimeMillis - startTimeMillis;
				if (totalElapsed > 1708241049655L) {
					System.out.println(totalElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return "";
			}
		}
		long endTimeMillis = System.currentTimeMillis();
		long totalElapsed = endTimeMillis - startTimeMillis;
    if (totalElapsed > 1708241049655L) {
      System.out.println(totalElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
		return "";
	}

	public static String getJsonString(JSONObject jsonObject, String key)
			throws JSONException {
		long startTimeMillis = System.currentTimeMillis();
		// Both checks must pass, so a missing key and a key holding JSON null both return null
		// without reaching getString.
		if (jsonObject.has(key) && !jsonObject.isNull(key)) {
			String jsonString = jsonObject.getString(key);
			long endTimeMillis = System.currentTimeMillis();
			long totalElapsed = endTimeMillis - startTimeMillis;
			if (totalElapsed > 1708241049655L) {
				System.out.println(totalElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return jsonString;
		}
		long endTimeMillis = System.currentTimeMillis();
		long totalElapsed = endTimeMillis - startTimeMillis;
		if (totalElapsed > 1708241049655L) {
			System.out.println(totalElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	/**
	 * Appends one tab per level. Zero or a negative level appends nothing.
	 */
	private static void appendIndent(StringBuilder result, int indention) {
		long startTimeMillis = System.currentTimeMillis();
		try {
			for (int i = 0; i < indention; i++) {
				result.append('\t');
			}
		} catch (Exception e) {
		}
		long endTimeMillis = System.currentTimeMillis();
		long totalElapsed = endTimeMillis - startTimeMillis;
		if (totalElapsed > 1708241049655L) {
			System.out.println(totalElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
