/*
 * Picks an AdLoader for one ad request from its source name and the position's ad type. Only a
 * matching source name with ad type 1 yields a ClickableAdLoader; any other pair yields null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂。
 *
 */
public class AdLoaderFactory4 {


    public static AdLoader createAdLoader(Context context, AdLoaderBase requestInfo, PositionConfigBean.PositionConfigItem positionConfigItem,
                                          AdListener2 externalListener, AdViewState adViewState,String adInfo) {
        long startTime =  System .currentTimeMillis();

        // A null request or a null position config falls back to an empty name or to -1, so a
        // missing input gives a null loader rather than an exception.
        String sourceName = null == requestInfo ? "" : requestInfo.getSourceName();
        int adType = null == positionConfigItem ? -1 : positionConfigItem.getAdType();
        AdLoader adLoader = null;
        if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (adType == 1) {
                adLoader = new ClickableAdLoader(context, requestInfo, positionConfigItem, externalListener, adViewState,adInfo);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1708241049364L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

}
