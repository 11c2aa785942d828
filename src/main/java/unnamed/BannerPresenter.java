package unnamed;

/**
 * 横幅广告的倒计时显示
 */
public interface BannerPresenter {
    void updateCountdown(int second);
}
