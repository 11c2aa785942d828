/*
 * Abstract ad view that adds close-button behaviour on top of AbstractNativeAdView. After the base
 * class binds the ad data, setNativeDate shows the subclass's close button and wires it to
 * handleAdClick. handleAdClick detaches the ad container from the view tree, and for certain
 * parent classes the parent too. It then tells the ad's listener the ad was closed and reports the
 * click to analytics.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class NativeAdView2 extends AbstractNativeAdView {

    public NativeAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Subclasses whose getCloseButton returns null get no close handling; a null data leaves the
     * button untouched as well.
     */
    @Override
    public void setNativeDate(AdPresenter<?> data) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(data);
        View closeView = getCloseButton();
        if (data != null && closeView != null) {
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(v -> handleAdClick(data, v));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void handleAdClick(AdPresenter<?> data, View v) {
        long startTime = System.currentTimeMillis();
        // Read before the container is removed below, since getParent returns null once the
        // container is detached.
        ViewGroup parent = (ViewGroup) container.getParent();
        try {
            if (parent != null) {
                String parentClassName = parent.getClass().getName();
                // The parent is removed only when its class name equals one of four fixed names;
                // any exception here is swallowed so that the container removal still runs.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(parentClassName)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(parentClassName)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(parentClassName)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(parentClassName)) {
                    ViewVisibilityUtils.removeFromParent(parent);
                }
            }
        }catch (Exception exception){
            //do nothing
        }
        try {
            ViewVisibilityUtils.removeFromParent(container);
        }catch (Exception exception){
            //do nothing
        }
        // Reached even if either removal threw, so the listener always hears about the close.
        AdListener2 listener = data.getListener();
        if (listener != null) {
            listener.onAdClosed();
        }
        // Reports the tap on the close view to the analytics helper after the ad is already gone.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049440L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
