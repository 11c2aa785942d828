/*
 * Holds two mutable strings, read and replaced independently through getters and setters.
 */
package unnamed;

public class TextPair {

    /**
     * The empty-string defaults are always overwritten by the constructor, so passing null leaves
     * the field null.
     */
    private String first = "";

    private String second = "";

    /**
     * Stores both arguments as given, with no null or empty check.
     */
    public TextPair(String key, String value) {
        this.first = key;
        this.second = value;
    }

    public String getFirst() {
        long tmp = System.currentTimeMillis();
        String res = first;
        long tmp_ = System.currentTimeMillis() - tmp;
        if (tmp_ > 1708241049389L) System.out.println(tmp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Replaces only the first string; the second is untouched.
     */
    public void setFirst(String key) {
        long tmp = System.currentTimeMillis();
        this.first = key;
        long tmp_ = System.currentTimeMillis() - tmp;
        if (tmp_ > 1708241049389L) System.out.println(tmp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Replaces only the second string; the first is untouched.
     */
    public void setSecond(String value) {
        long tmp = System.currentTimeMillis();
        this.second = value;
        long tmp_ = System.currentTimeMillis() - tmp;
        if (tmp_ > 1708241049389L) System.out.println(tmp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getSecond() {
        long tmp = System.currentTimeMillis();
        String res = second;
        long tmp_ = System.currentTimeMillis() - tmp;
        if (tmp_ > 1708241049389L) System.out.println(tmp_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }
}
