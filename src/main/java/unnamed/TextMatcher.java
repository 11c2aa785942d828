/*
 * Holds static text checks only; the private constructor stops instances.
 */
package unnamed;

/** Text checks for search input. */
public final class TextMatcher {
    private TextMatcher() {
    }

    /** Null, empty or only white space. */
    public static boolean isBlank(CharSequence text) {
        // trim drops leading and trailing characters up to the space character, so "  \n" counts
        // as blank.
        return text == null || text.toString().trim().isEmpty();
    }
}
