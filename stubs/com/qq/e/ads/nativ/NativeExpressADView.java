/* Stand-in for Tencent GDT / YLH ads SDK (com.qq.e): not the vendor's code; only the members this app calls, written from its callers. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.StandIn;

import java.util.Map;

/**
 * A template-rendered ad: a plain FrameLayout. render(): onRenderSuccess. Once rendered and in a window:
 * onADExposure. A click on it calls onADClicked; its close control calls onADClosed.
 */
public class NativeExpressADView extends FrameLayout implements IBidding {
    private final ADSize size;
    private final NativeExpressAD.NativeExpressADListener listener;
    private final Map<String, Object> extraInfo;
    private final AdData boundData = new AdData() {
        @Override
        public int getECPM() {
            return StandIn.NO_ECPM;
        }

        @Override
        public String getECPMLevel() {
            return StandIn.NO_ECPM_LEVEL;
        }
    };
    private boolean rendered;
    private boolean exposed;
    private boolean closed;
    private boolean destroyed;
    private int winPrice = -1;
    private int lossPrice = -1;
    private int lossReason;
    private String lossWinnerId;

    NativeExpressADView(Context context, ADSize size, String placementId,
                        NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        // The size is stored but never applied to the layout, unlike the real SDK, which renders
        // the template at the requested size.
        this.size = size;
        this.listener = listener;
        this.extraInfo = StandIn.extraInfo(placementId);
        setContentDescription("ad");
        setOnClickListener(v -> {
            if (exposed && !closed && !destroyed) {
                listener.onADClicked(this);
            }
        });
        StandIn.addCloseControl(this, v -> {
            if (exposed && !closed && !destroyed) {
                closed = true;
                listener.onADClosed(this);
            }
        });
    }

    public void render() {
        if (destroyed) {
            return;
        }
        StandIn.post(this, () -> {
            rendered = true;
            listener.onRenderSuccess(this);
            exposeIfShown();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        StandIn.post(this, this::exposeIfShown);
    }

    private void exposeIfShown() {
        if (rendered && !exposed && !destroyed && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public AdData getBoundData() {
        return boundData;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    @Override
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String winnerId) {
        lossPrice = price;
        lossReason = reason;
        lossWinnerId = winnerId;
    }

    /** Drops pending callbacks; the view stays where the app put it. */
    public void destroy() {
        destroyed = true;
        StandIn.cancel(this);
    }
}
