/*
 * Integer.MAX_VALUE as decimal text, "2147483647", built once.
 */
package unnamed;

/** Request settings of the content server: the largest int as text (asks for every entry). */
public class Settings2 {

    public static final String MaxIntText = String.valueOf(Integer.MAX_VALUE);
}
