/*
 * Holds three shared string constants, each produced by StringDecoder.decode when the interface
 * initializes.
 */
package unnamed;

/**
 * 字符串常量声明接口。
 */
public interface TrackKeys {

  String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});

  String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});

  String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
