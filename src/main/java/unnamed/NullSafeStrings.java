/*
 * Replaces a null string with an empty one, returns non-null input unchanged, and prints its own
 * elapsed milliseconds only past a fixed constant.
 */
package unnamed;

public class NullSafeStrings {

    public static String nullToEmpty(String input) {
        long entry = System.currentTimeMillis();
        if (input == null) {
            input = "";
        }
        long exit = System.currentTimeMillis() - entry;
        if (exit > 1708241049656L) System.out.println(exit + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return input;
    }

}
