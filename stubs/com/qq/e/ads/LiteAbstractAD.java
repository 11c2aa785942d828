/* Stand-in for Tencent GDT / YLH ads SDK (com.qq.e): not the vendor's code; only the members this app calls, written from its callers. */
package com.qq.e.ads;

import android.content.Context;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.StandIn;

import java.util.HashMap;
import java.util.Map;

/** Common part of the full-screen ads (reward video, interstitial, splash): placement, price, bidding results. */
public abstract class LiteAbstractAD implements IBidding {
    protected final Context context;
    protected final String placementId;
    /** Bidding token handed in by the app (server-side bidding), or null. */
    protected final String token;
    private Map<String, Object> extraInfo;
    private int winPrice = -1;
    private int lossPrice = -1;
    private int lossReason;
    private String lossWinnerId;

    protected LiteAbstractAD(Context context, String placementId, String token) {
        this.context = context;
        this.placementId = placementId;
        this.token = token;
    }

    /** Price in cents: the stand-in knows none, see {@link StandIn#NO_ECPM}. */
    public int getECPM() {
        return StandIn.NO_ECPM;
    }

    public String getECPMLevel() {
        return StandIn.NO_ECPM_LEVEL;
    }

    /** Placement and request id of the loaded ad (empty before it has loaded). */
    public Map<String, Object> getExtraInfo() {
        if (extraInfo == null) {
            return new HashMap<>();
        }
        return extraInfo;
    }

    /** Called by subclasses when the ad has loaded. */
    protected void onLoaded() {
        extraInfo = StandIn.extraInfo(placementId);
    }

    @Override
    public void sendWinNotification(int price) {
        // Only stores the price; the real SDK passes the bidding result on to its server.
        winPrice = price;
    }

    /** Records that the ad lost: the winning price (cents), the reason and the winner's id. */
    public void sendLossNotification(int price, int reason, String winnerId) {
        lossPrice = price;
        lossReason = reason;
        lossWinnerId = winnerId;
    }
}
