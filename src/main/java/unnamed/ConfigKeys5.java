/*
 * Declares seven shared string constants, each computed by StringDecryptor.decrypt when the
 * interface is first initialized.
 */
package unnamed;

public interface ConfigKeys5 {

    String KEY_ONE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    String KEY_TWO = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    String KEY_THREE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    String KEY_FOUR = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    String KEY_FIVE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String KEY_SIX = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    String KEY_SEVEN = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

}
