/*
 * Holds four string constants, each set by StringCipher.decode when the interface is first
 * initialized.
 */
package unnamed;

/**
 * 键位辅助常量池
 */
public interface ConfigKeys2 {

    String KEY_FIRST = StringCipher.decode(new byte[]{}, new byte[]{});

    String KEY_SECOND = StringCipher.decode(new byte[]{}, new byte[]{});

    String KEY_THIRD = StringCipher.decode(new byte[]{}, new byte[]{});

    String KEY_FOURTH = StringCipher.decode(new byte[]{}, new byte[]{});
}
