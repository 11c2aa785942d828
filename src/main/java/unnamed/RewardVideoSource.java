/*
 * Reward-video ad source that passes all constructor arguments unchanged to RewardVideoProvider
 * and only fixes its reported source type. Everything else is inherited from the parent class.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoSource extends RewardVideoProvider {

    public RewardVideoSource(Context context, AdLoaderBase requestInfo, PositionConfigBean.PositionConfigItem config,
                             AdListener2 listener,AdViewState provider, String clientAdParams) {
        super(context, requestInfo,config, listener, provider,clientAdParams);
    }

    @Override
    public AdSourceType getAdSourceType() {
        final long startTime = System.currentTimeMillis();
        // The type is the same for every instance, whatever config the constructor received.
        AdSourceType result = AdSourceType.REWARD_VIDEO;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
