/*
 * Adds transform, which ignores its input and returns the same constant every time.
 */
package unnamed;

/** Another name of {@link StringDecoder}. */
public class StringCodec2 extends StringDecoder {

    public static String transform(String input) {
        return "";
    }
}
