package unnamed;

/**
 * 加载器缓存的存取（见 {@link AdLoaderCache}）
 */
public interface AdConfigStore {
}
