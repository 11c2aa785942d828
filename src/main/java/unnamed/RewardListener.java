package unnamed;

/**
 * 宿主的激励回调（经配置传入）
 */
public interface RewardListener {
}
