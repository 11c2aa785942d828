/*
 * Holds eight string constants, each produced by StringDecoder.decode when the interface is first
 * initialized; as interface fields they are implicitly public, static and final, so callers read
 * them by name.
 */
package unnamed;

public interface CacheKeys {

    String cacheConstant1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheConstant2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheConstant3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheConstant4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheConstant5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheConstant6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheConstant7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheConstant8 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
