package unnamed;

/**
 * 带结果类型的广告监听（预加载、底部池用）
 */
public interface AdListener3<T> extends AdListener2 {
}
