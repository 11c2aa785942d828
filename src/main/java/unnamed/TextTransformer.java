/*
 * Thin static wrapper whose result is exactly what StringCodec2.transform returns for the same
 * input.
 */
package unnamed;

public class TextTransformer {

    public static String transform(String input) {
        long start = System.currentTimeMillis();
        String result = StringCodec2.transform(input);
        long end = System.currentTimeMillis();
        if (end - start > 1708241049164L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
