package unnamed;

/**
 * 核心服务（见 {@link CoreProvider}；实现类由配置给出）
 */
public interface CoreService extends JsonEventListener {
}
