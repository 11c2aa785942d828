/*
 * Returns the text that follows a start marker, cut off at an end marker when one lies beyond the
 * fixed six-character offset.
 */
package unnamed;

public class SubstringExtractor {
    public static String extractBetween(String source) {
        int startIndex = source.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (startIndex == -1) {
            return null;
        }
        int endIndex = source.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (endIndex != -1) {
            // Content starts six characters past startIndex; with start 10 and end 20 the result
            // is substring(16, 20).
            if (startIndex + 6 < endIndex) {
                return source.substring(startIndex + 6, endIndex);
            }
            // If the first end match is not past that point, the last occurrence is tried instead.
            int lastIndex = source.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (lastIndex != -1 && startIndex + 6 < lastIndex) {
                return source.substring(startIndex + 6, lastIndex);
            }
        }
        // Throws StringIndexOutOfBoundsException when the source ends before startIndex + 6.
        return source.substring(startIndex + 6);
    }
}
