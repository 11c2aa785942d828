/*
 * The countdown calls chain from updateCountdown to onTick to setCountdown; an implementation
 * overrides the step it needs.
 */
package unnamed;

/**
 * 横幅广告的倒计时显示；实现覆盖其一
 */
public interface BannerPresenter {

    default void updateCountdown(int second) {
        onTick(second);
    }

    default void onTick(int second) {
        setCountdown(second);
    }

    default void setCountdown(int second) {
    }
}
