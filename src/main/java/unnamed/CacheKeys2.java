package unnamed;

/**
 * Holds two shared string constants, each decoded once when the interface initializes.
 */
public interface CacheKeys2 {

    String KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
}
