/* Stand-in for Tencent GDT / YLH ads SDK (com.qq.e): not the vendor's code; only the members this app calls, written from its callers. */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;

import java.util.ArrayList;
import java.util.List;

/** Loader of self-rendered native ads: loadData(count) answers onADLoaded with count ads, or onNoAD. */
public class NativeUnifiedAD {
    private final Context context;
    private final String placementId;
    private final String token;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String placementId, NativeADUnifiedListener listener) {
        this(context, placementId, listener, null);
    }

    public NativeUnifiedAD(Context context, String placementId, NativeADUnifiedListener listener, String token) {
        this.context = context;
        this.placementId = placementId;
        this.token = token;
        this.listener = listener;
    }

    public void loadData(int count) {
        final AdError error = StandIn.requestError(placementId);
        StandIn.post(this, () -> {
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            // Always delivers max(1, count) ads, e.g. one for loadData(0); the real SDK may return
            // fewer than asked for.
            for (int i = 0; i < Math.max(1, count); i++) {
                ads.add(new StandInNativeUnifiedADData(placementId));
            }
            listener.onADLoaded(ads);
        });
    }
}
