package unnamed;

/**
 * 广告位视图状态的回调（见 {@link AdViewState#setCallback}）
 */
public interface AdSlotCallback {
}
