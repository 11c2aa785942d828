package unnamed;

/**
 * 展示广告时的委托（见 {@link DefaultAdShower}）
 */
public interface AdDelegate {
}
