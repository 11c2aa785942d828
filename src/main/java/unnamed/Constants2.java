/*
 * Shares one decoded text constant, computed once when the nested interface is initialized.
 */
package unnamed;

public interface Constants2 {
    interface Strings {
        String text = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }
}
