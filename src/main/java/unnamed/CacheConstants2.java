/*
 * Holds two cache-directory string constants, each produced by a StringDecoder.decode call.
 */
package unnamed;

public class CacheConstants2 {

    public interface CacheKeys {
        String cacheSubDir = StringDecoder.decode(new byte[]{
        }, new byte[]{});
        String cacheDirSuffix = StringDecoder.decode(new byte[]{
        }, new byte[]{});
    }
}
