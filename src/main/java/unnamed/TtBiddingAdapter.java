/*
 * Bidding adapter that connects the TTAdSdk ad manager to the BiddingAdAdapter flow; the
 * constructor passes every argument unchanged to the base class. It supplies a bidding token for
 * the inherited ad slot, does nothing visible on show, and turns a lost bid into a load failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class TtBiddingAdapter extends BiddingAdAdapter {



    public TtBiddingAdapter(Context context, AdLoaderBase adRequestInfo, PositionConfigBean.PositionConfigItem configData, AdListener listener, AdViewState requestCallback, String logParams) {
        super(context, adRequestInfo, configData, listener, requestCallback, logParams);
    }

    /**
     * The token comes from the TTAdSdk ad manager for the slot that the inherited buildAdSlot
     * describes. The true and 2 arguments are passed through as written.
     */
    @Override
    public String getBidId() {
		long startTime=System.currentTimeMillis();
        AdSlot adslot = buildAdSlot();
        String str = TTAdSdk.getAdManager().getBiddingToken(adslot,true,2);
		long elapsed=System.currentTimeMillis() - startTime;
        if(elapsed>1708241049554L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return str;
    }

    /**
     * Performs no display work for this adapter.
     */
    @Override
    public void showAd(Activity activity) {
		long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis() - startTime;
        if(elapsed>1708241049554L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void finishLoss() {
		long startTime=System.currentTimeMillis();
        // The error message is stored before the failure is reported, so it is already in place
        // when notifyLoadFailed runs.
        setErrorMessage(StringDecoder.decode(new byte[]{},new byte[]{}));
        notifyLoadFailed();
        long elapsed=System.currentTimeMillis() - startTime;
        if(elapsed>1708241049554L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
