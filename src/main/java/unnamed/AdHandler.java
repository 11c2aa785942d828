package unnamed;

/**
 * 宿主提供的广告处理类（类名经配置传入）
 */
public interface AdHandler {
}
