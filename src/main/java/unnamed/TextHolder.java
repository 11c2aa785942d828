/*
 * Implements ContentInfo by holding one string fixed at construction and returning it unchanged
 * from getText, with no validation or transformation.
 */
package unnamed;

public class TextHolder implements ContentInfo {
    /**
     * Stored exactly as passed, so a null argument makes getText return null.
     */
    private final String text;

    public TextHolder(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        long start = System.currentTimeMillis();
         {
            String result = text;

            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1708241048871L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }
}
