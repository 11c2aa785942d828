/*
 * Adds optional banner hooks with empty defaults; getTitleView2 just returns whatever getTitleView
 * gives.
 */
package unnamed;

import android.widget.TextView;

/**
 * 横幅 / 模板样式的广告视图
 */
public interface BannerController extends AdContainer {

    default void initStyle() {
    }

    default void updateIndicator(int second) {
    }

    default TextView getTitleView2() {
        return getTitleView();
    }

    default void setStage(int stage) {
    }
}
