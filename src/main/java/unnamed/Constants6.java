/*
 * Holds a single shared key string, nested under Keys.
 */
package unnamed;

/**
 * 常量定义
 *
 */
public interface Constants6 {

    interface Keys {

        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
