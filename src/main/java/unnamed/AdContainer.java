/*
 * Every member has a default, so an implementation overrides only the widgets and hooks its layout
 * has. The setters do nothing unless overridden.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 原生广告的视图：标题、描述、图标、媒体区、行动按钮、关闭按钮等，与绑定的广告数据。
 * 不提供某个控件的实现返回 null。
 */
public interface AdContainer {

    Context getContext();

    /**
     * The type is inferred at the call site and not checked, so a wrong target type fails with
     * ClassCastException only when the value is used.
     */
    default <T extends ViewGroup> T getRootView() {
        return null;
    }

    default <T extends ViewGroup> T getMediaContainer() {
        return null;
    }

    default ViewGroup getBannerContainer() {
        return null;
    }

    default TextView getTitleView() {
        return null;
    }

    default TextView getDescView() {
        return null;
    }

    default TextView getAppNameView() {
        return null;
    }

    default ImageView getIconView() {
        return null;
    }

    default ImageView getCoverView() {
        return null;
    }

    default ImageView getLogoView() {
        return null;
    }

    default ImageView getCloseView() {
        return null;
    }

    default View getCtaView() {
        return null;
    }

    default View getClickView() {
        // Falls back to the CTA view, so an implementation that overrides only getCtaView gets the
        // same view for clicks.
        return getCtaView();
    }

    /** 视频时长（秒），没有为 0 */
    default int getDuration() {
        return 0;
    }

    default void setNativeDate(AdPresenter<?> data) {
    }

    default void setAdVisible(boolean visible) {
    }

    default void setBannerVisible(boolean visible) {
    }

    default void setActive(boolean active) {
    }

    default void setInteractive(boolean interactive) {
    }

    default void setClosable(boolean closable) {
    }

    default void setMuted(boolean muted) {
    }

    default void onGlobalLayout() {
    }
}
