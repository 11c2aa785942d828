package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

/**
 * 轮播图视图抽象类，实现BannerController接口
 */
public abstract class AbstractBannerView extends AbstractNativeAdView implements BannerController {

    private BannerPresenter presenter;

    /**
     * 构造函数
     * @param context 上下文环境
     * @param viewGroup 父视图组
     */
    public AbstractBannerView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        initPresenter();
    }

    /**
     * 初始化样式
     */
    @Override
    public void initStyle() {
        BannerImageRenderer bannerImageRenderer = new BannerImageRenderer(getBannerContainer());
        @ImageStyle int imageStyle = getImageStyle();
        if (imageStyle != 0) {
            bannerImageRenderer.setImageStyle(imageStyle);
        }
        setListener(bannerImageRenderer);
    }

    /**
     * 获取图片样式
     * @return 图片样式
     */
    @ImageStyle
    public int getImageStyle() {
        return 0;
    }

    /**
     * 初始化Presenter
     */
    public void initPresenter() {
        TextView textView = getCountdownView();
        if (textView != null) {
            setPresenter(new CountdownTextBinder(textView));
        }
    }

    // the countdown text of the style; null when the style has none
    public TextView getCountdownView() {
        return null;
    }

    /**
     * 设置Presenter
     * @param presenter BannerPresenter实例
     */
    public void setPresenter(BannerPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 更新指示器
     * @param second 倒计时秒数
     */
    @Override
    public void updateIndicator(int second) {
        if (presenter != null) {
            presenter.updateCountdown(second);
        }
    }

    /**
     * 设置交互状态
     * @param isInteractive 是否可交互
     */
    @Override
    public void setInteractive(boolean isInteractive) {

    }

    /**
     * 设置原生数据
     * @param data AdPresenter实例
     */
    @Override
    public void setNativeDate(AdPresenter<?> data) {
        super.setNativeDate(data);
    }

}
