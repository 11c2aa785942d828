package unnamed;

/** Opens a named MMKV store (KvStoreFactory.getStore) under the name the config manager uses. */
public class KeyValueStore extends KvStoreFactory {
}
