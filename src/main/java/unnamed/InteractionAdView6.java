/*
 * Binds an interaction ad layout to the view slots that AbstractBannerView asks for. The
 * constructor looks up the light background and the ad button in the container and starts endless
 * animations on each one it finds. The getters then return views found by id in that same
 * container, or null for the slots this layout leaves out: title, description and icon.
 * initPresenter wraps the countdown view in CountdownTextView, whose setCountdown writes each tick
 * as HTML text and hides the view once the count drops below zero.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

// 互动广告视图：背景光效旋转、按钮缩放动画，并显示倒计时。
public class InteractionAdView6 extends AbstractBannerView {

    /**
     * Kept as a field because getClickView returns it, so the ad button, not the whole layout, is
     * handed out as the click target.
     */
    private TextView adButton;
    /**
     * Lookups run against this.container after super(context, container) returns, so they see
     * whatever the superclass placed there; a missing view only skips its own animation.
     */
    public InteractionAdView6(Context context, ViewGroup container) {
        super(context, container);
        View lightBgIv = this.container.findViewById(R.id.light_bg);
        if (lightBgIv != null) {
            //实例化旋转动画对象
            RotateAnimation rotateAnim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnim.setDuration(3000);//设置动画持续时间
            rotateAnim.setRepeatCount(Animation.INFINITE);//设置重复次数
            rotateAnim.setInterpolator(new LinearInterpolator());//设置插值器
            lightBgIv.startAnimation(rotateAnim);
        }
        adButton = this.container.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales between 70% and 105% about the center; REVERSE with INFINITE repeats makes it
            // pulse 0.7 to 1.05 and back, each half taking 200 ms, so one full pulse lasts 400 ms.
            ScaleAnimation scaleAnim = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnim.setRepeatMode(Animation.REVERSE);
            scaleAnim.setRepeatCount(Animation.INFINITE);
            scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnim.setDuration(200);
            adButton.setAnimation(scaleAnim);
            scaleAnim.start();
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
                                    long t0=System.currentTimeMillis();

                                    long t1=System.currentTimeMillis();
                                    if ((t1-t0)>1708241049446L){
                                        System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                    }
                                    // Looked up on every call rather than cached; findViewById
                                    // gives null if the container has no banner_container view.
                                    return container.findViewById(R.id.banner_container);
    }

    @Override
    public int getImageStyle() {
                                    long t0=System.currentTimeMillis();

                                    long t1=System.currentTimeMillis();
                                    if ((t1-t0)>1708241049446L){
                                        System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                    }
                                    return 1;
    }

    @Override
    public TextView getTitleView() {
                                    long t0=System.currentTimeMillis();

                                    long t1=System.currentTimeMillis();
                                    if ((t1-t0)>1708241049446L){
                                        System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                    }
                                    // Null tells the caller that this layout has no title slot;
                                    // description and icon below follow the same rule.
                                    return null;
    }

    @Override
    public TextView getDescView() {
                                    long t0=System.currentTimeMillis();

                                    long t1=System.currentTimeMillis();
                                    if ((t1-t0)>1708241049446L){
                                        System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                    }
                                    return null;
    }

    @NonNull
    @Override
    public View getClickView() {
                                    long t0=System.currentTimeMillis();

                                    long t1=System.currentTimeMillis();
                                    if ((t1-t0)>1708241049446L){
                                        System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                    }
                                    // Returns the button found in the constructor, so clicks are
                                    // taken on the ad button alone.
                                    return adButton;
    }

    @Override
    public TextView getInfoView() {
                                    long t0=System.currentTimeMillis();

                                    long t1=System.currentTimeMillis();
                                    if ((t1-t0)>1708241049446L){
                                        System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                    }
                                    return container.findViewById(R.id.ad_des);
    }


    @Override
    public ImageView getIconView() {
                                    long t0=System.currentTimeMillis();

                                    long t1=System.currentTimeMillis();
                                    if ((t1-t0)>1708241049446L){
                                        System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                    }
                                    return null;
    }

    @Override
    public View getCloseButton() {
                                    long t0=System.currentTimeMillis();

                                    long t1=System.currentTimeMillis();
                                    if ((t1-t0)>1708241049446L){
                                        System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                    }
                                    return container.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getCountdownView() {
                                    long t0=System.currentTimeMillis();

                                    long t1=System.currentTimeMillis();
                                    if ((t1-t0)>1708241049446L){
                                        System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                    }
                                    // Found fresh on every call; initPresenter depends on this to
                                    // give the presenter its target view.
                                    return container.findViewById(R.id.countdown_tv);
    }

    @Override
    public ImageView getLogoView() {
                                    long t0=System.currentTimeMillis();

                                    long t1=System.currentTimeMillis();
                                    if ((t1-t0)>1708241049446L){
                                        System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                    }
                                    return container.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public int getLayoutId() {
                                    long t0=System.currentTimeMillis();

                                    long t1=System.currentTimeMillis();
                                    if ((t1-t0)>1708241049446L){
                                        System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                    }
                                    // Layout resource reported to the superclass for this
                                    // interaction style.
                                    return R.layout.yg_sdk_interction_style_7;
    }

    @Override
    public void initPresenter() {
                                    long t0=System.currentTimeMillis();
        // The presenter gets whatever getCountdownView finds at this moment, so the container must
        // already hold countdown_tv; setCountdown accepts a null view.
        setPresenter(new CountdownTextView(getCountdownView()));
                                    long t1=System.currentTimeMillis();
                                    if ((t1-t0)>1708241049446L){
                                        System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                    }
    }

    /**
     * Presenter that renders countdown ticks into the single TextView held by TextViewHolder.
     */
    public static class CountdownTextView extends TextViewHolder {

        public CountdownTextView(TextView view) {
            super(view);
        }

        // 倒计时结束（小于 0）时隐藏倒计时文本
        @Override
        public void setCountdown(int countdown) {
                                        long t0=System.currentTimeMillis();
            TextView textView = this.getView();
            if (textView != null) {
                // The count is formatted into an HTML template and parsed by Html.fromHtml, so
                // markup in the template is rendered; the text is set even for a negative count,
                // before hiding.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{},new byte[]{}), countdown)));
            }
            // Example: ticks 3, 2, 1, 0 stay visible, each showing its number, and -1 hides the
            // view; nothing in this class shows it again.
            if (countdown < 0) {
                ViewVisibilityUtils.hide(textView);
            }
                                        long t1=System.currentTimeMillis();
                                        if ((t1-t0)>1708241049446L){
                                            System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                        }

        }
    }
}
