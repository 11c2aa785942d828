/*
 * Binds the child views of the yg_sdk_video_draw_style_layout ad layout for BaseAdView. Each
 * getter looks up a view by id in the inherited container, except the action and logo getters,
 * which return null. initStyle builds an AdBannerController on the banner container, gives it
 * image style 2 and registers it as the listener. getButtonView reads the gradient and text-color
 * fields at call time, so setGradientColors and setTextColor only take effect if they run before
 * it. Each method except the constructor times itself with the wall clock and prints only when the
 * time is past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

/**
 * 使用 yg_sdk_video_draw_style_layout 的广告布局
 */
public class BannerAdView extends BaseAdView {

    //按钮的渐变背景色
    private int[] gradientColors = {0xFFF5454D, 0xFFC835F4};

    //按钮的文本颜色
    private int textColor = Color.parseColor(StringDecoder.decode(new byte[]{},
            new byte[]{}));

    /**
     * Hands the context and container to BaseAdView; every lookup below searches that inherited
     * container field.
     */
    public BannerAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the container has no ad_des child, and that null is
        // passed straight back.
        TextView descView = container.findViewById(R.id.ad_des);
        //耗时检查
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds with a decoded suffix only when they exceed this fixed
        // threshold; otherwise the method just returns its result.
        if (elapsed > 1708241049457L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Override
    public ImageView getCoverView() {
        long startTime = System.currentTimeMillis();
        // The cover comes from the ad_icon id, so the cover and the layout's icon slot are the
        // same view.
        ImageView coverView = container.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049457L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return coverView;
    }

    /**
     * 设置按钮的文本颜色
     */
    public void setTextColor(int color) {
        long startTime = System.currentTimeMillis();
        // The color is only stored here; the button picks it up the next time getButtonView runs.
        textColor = color;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049457L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        //创建banner广告的控制器
        AdBannerController bannerController = new AdBannerController(getBannerContainer());
        //设置banner广告的 图片样式
        bannerController.setImageStyle(getImageStyle());
        // The image style is set before the controller is registered as listener, so it already
        // holds style 2 when registered.
        setListener(bannerController);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049457L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The banner container is looked up on every call rather than cached, so initStyle works
        // on whatever child the container holds at that moment.
        ViewGroup bannerContainer = container.findViewById(R.id.ad_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049457L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView buttonView = container.findViewById(R.id.ad_btn);
        // A gradient needs at least two colors; with null or a single color the layout's own
        // button background stays. setGradientColors turns one color into two so that this check
        // passes.
        if (gradientColors != null && gradientColors.length > 1) {
            //底色
            GradientDrawable myGrad = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            //圆角
            myGrad.setCornerRadius(DensityUtils.dpToPx(22.0F));
            //矩形
            myGrad.setShape(GradientDrawable.RECTANGLE);
            //背景效果
            buttonView.setBackground(myGrad);
        }
        //设置按钮的文本颜色
        if (textColor != 0) {
            // Zero counts as unset, so passing 0x00000000 to setTextColor leaves the layout's text
            // color in place.
            buttonView.setTextColor(textColor);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049457L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }


    /**
     * 设置按钮的渐变背景色，只有一个颜色时两端使用同一颜色
     */
    public void setGradientColors(int[] colors) {
        long startTime = System.currentTimeMillis();
        // Example: {0xFF0000FF} becomes {0xFF0000FF, 0xFF0000FF}, a flat fill. A null or empty
        // array changes nothing and the earlier colors stay.
        if (colors != null && colors.length > 1) {
            gradientColors = colors;
        } else if (colors != null && colors.length == 1) {
            gradientColors = new int[]{colors[0], colors[0]};
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049457L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Returns the click_view child, which callers use as the clickable area of the ad.
        View clickView = container.findViewById(R.id.click_view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049457L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // Uses the view with id ad_tag as the icon view.
        ImageView tagView = container.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049457L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The ids looked up by the getters in this class all refer to this layout.
        int layoutId = R.layout.yg_sdk_video_draw_style_layout;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049457L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049457L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no action view, so callers receive null and must handle it.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049457L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no logo view, so callers receive null here as well.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = container.findViewById(R.id.ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049457L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    /**
     * 获取banner广告 图片样式
     */
    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049457L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed style value that initStyle passes to the banner controller.
        return 2;
    }
}
