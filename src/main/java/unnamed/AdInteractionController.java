package unnamed;

/**
 * 插屏 / 激励广告的交互回调，加载器可以包一层再交给广告源
 */
public interface AdInteractionController {
}
