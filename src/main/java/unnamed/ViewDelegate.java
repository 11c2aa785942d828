/*
 * Wraps a BannerController, handing it to NativeAdContainerWrapper and forwarding the title view
 * and stage calls to it unchanged.
 */
package unnamed;

import android.widget.TextView;

public class ViewDelegate extends NativeAdContainerWrapper implements BannerController {

    /**
     * Public so callers can reach the wrapped controller; it is the same object passed to super.
     */
    public final BannerController delegate;

    public ViewDelegate(BannerController delegate) {
        super(delegate);
        this.delegate = delegate;

    }

    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        TextView titleView = delegate.getTitleView2();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241048898L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return titleView;
    }

    /**
     * The stage value goes straight to the delegate and is not checked or stored here.
     */
    @Override
    public void setStage(int stage) {
        long startTime = System.currentTimeMillis();
        delegate.setStage(stage);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241048898L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}
