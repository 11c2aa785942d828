/*
 * Wraps another AdContainer so that its media view sits inside a NativeAdContainer. The
 * constructor moves the wrapped media view into a new NativeAdContainer, which takes over the
 * media view's original slot in the layout. From then on getMediaContainer hands out the
 * NativeAdContainer, while every other getter and setter forwards to the wrapped container
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdContainerWrapper implements AdContainer {

    /**
     * The container that all calls except getMediaContainer are forwarded to; its own
     * getMediaContainer is read once, in the constructor.
     */
    public final AdContainer wrapped;

    /**
     * Created in the constructor with the wrapped media view as the child added there; returned by
     * getMediaContainer in place of the wrapped one.
     */
    public final NativeAdContainer adContainer;

    /**
     * wrapped.getMediaContainer() must return a non-null view, because its context and parent are
     * read immediately.
     */
    public NativeAdContainerWrapper(AdContainer wrapped) {
        this.wrapped = wrapped;
        ViewGroup mediaContainer = wrapped.getMediaContainer();
        adContainer = new NativeAdContainer(mediaContainer.getContext());
        // When the media view is attached, its index and layout params are captured before removal
        // so the new container takes the same slot; a media view at index 2 of its parent leaves
        // the NativeAdContainer at index 2 with the same size rules. The removal also lets the
        // addView below succeed, since Android throws IllegalStateException when adding a view
        // that still has a parent.
        if (mediaContainer.getParent() != null){
            ViewGroup parent = (ViewGroup) mediaContainer.getParent();
            int index = parent.indexOfChild(mediaContainer);
            ViewGroup.LayoutParams params = mediaContainer.getLayoutParams();
            parent.removeView(mediaContainer);

            parent.addView(adContainer, index, params);
        }

        // The media view fills the new container. If it had no parent, adContainer stays
        // unattached and can only be placed by a caller that obtains it through getMediaContainer.
        adContainer.addView(mediaContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = wrapped.getTitleView();
        long executeTime = System.currentTimeMillis() - startTime;
        boolean execute = executeTime > 1708241048900L;
        if (execute) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = wrapped.getIconView();
        long executeTime = System.currentTimeMillis() - startTime;
        boolean execute = executeTime > 1708241048900L;
        if (execute) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = wrapped.getBannerContainer();
        long executeTime = System.currentTimeMillis() - startTime;
        boolean execute = executeTime > 1708241048900L;
        if (execute) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bannerContainer;
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context = wrapped.getContext();
        long executeTime = System.currentTimeMillis() - startTime;
        boolean execute = executeTime > 1708241048900L;
        if (execute) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return context;
    }

    @Override
    public void setAdVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        wrapped.setAdVisible(visible);
        long executeTime = System.currentTimeMillis() - startTime;
        boolean execute = executeTime > 1708241048900L;
        if (execute) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public TextView getAppNameView() {
        long startTime = System.currentTimeMillis();
        TextView appNameView = wrapped.getAppNameView();
        long executeTime = System.currentTimeMillis() - startTime;
        boolean execute = executeTime > 1708241048900L;
        if (execute) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return appNameView;
    }

    @Override
    public void setActive(boolean visible) {
        long startTime = System.currentTimeMillis();
        wrapped.setActive(visible);
        long executeTime = System.currentTimeMillis() - startTime;
        boolean execute = executeTime > 1708241048900L;
        if (execute) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @NonNull
    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        View ctaView = wrapped.getCtaView();
        long executeTime = System.currentTimeMillis() - startTime;
        boolean execute = executeTime > 1708241048900L;
        if (execute) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ctaView;
    }

    @Override
    public <T extends ViewGroup> T getMediaContainer() {
        long startTime = System.currentTimeMillis();
        NativeAdContainer nativeAdContainer = this.adContainer;
        long executeTime = System.currentTimeMillis() - startTime;
        boolean execute = executeTime > 1708241048900L;
        if (execute) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return (T) nativeAdContainer;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView logoView = wrapped.getLogoView();
        long executeTime = System.currentTimeMillis() - startTime;
        boolean execute = executeTime > 1708241048900L;
        if (execute) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return logoView;
    }

    @Override
    public int getDuration() {
        long startTime = System.currentTimeMillis();
        int duration = wrapped.getDuration();
        long executeTime = System.currentTimeMillis() - startTime;
        boolean execute = executeTime > 1708241048900L;
        if (execute) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return duration;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView descView = wrapped.getDescView();
        long executeTime = System.currentTimeMillis() - startTime;
        boolean execute = executeTime > 1708241048900L;
        if (execute) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return descView;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View clickView = wrapped.getClickView();
        long executeTime = System.currentTimeMillis() - startTime;
        boolean execute = executeTime > 1708241048900L;
        if (execute) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return clickView;
    }

    @Override
    public void setMuted(boolean muted) {
        long startTime = System.currentTimeMillis();
        wrapped.setMuted(muted);
        long executeTime = System.currentTimeMillis() - startTime;
        boolean execute = executeTime > 1708241048900L;
        if (execute) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public ImageView getCloseView() {
        long startTime = System.currentTimeMillis();
        ImageView closeView = wrapped.getCloseView();
        long executeTime = System.currentTimeMillis() - startTime;
        boolean execute = executeTime > 1708241048900L;
        if (execute) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return closeView;
    }

    @Override
    public void setNativeDate(AdPresenter<?> data) {
        long startTime = System.currentTimeMillis();
        wrapped.setNativeDate(data);
        long executeTime = System.currentTimeMillis() - startTime;
        boolean execute = executeTime > 1708241048900L;
        if (execute) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
