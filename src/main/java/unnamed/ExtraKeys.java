/*
 * Holds one string constant, set by StringCipher.decode on first use.
 */
package unnamed;

/**
 * 配置辅助常量池
 */
public interface ExtraKeys {

    String KEY_EXTRA = StringCipher.decode(new byte[]{}, new byte[]{});
}
