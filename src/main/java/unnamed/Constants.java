/*
 * Holds configuration constants computed once when the interface is initialized: one kept as
 * StringDecoder text, one parsed to an integer.
 */
package unnamed;

public interface Constants {

    interface Config {

        String value = StringDecoder.decode(new byte[]{}, new byte[]{});

        // 解码得到的数值加上固定偏移 100000
        int code = Integer.parseInt(
                StringDecoder.decode(new byte[]{}, new byte[]{})) + 100000;
    }
}
