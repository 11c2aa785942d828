/*
 * Stands in as a loader that cannot load: it reports ERROR as its source type, fails each load at
 * once and shows nothing. The constructor records the source name and platform so the failure
 * message can name them. It substitutes a DefaultAdSourceConfig when no config is given, so
 * getSourceConfig never returns null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class PlatformAdLoader extends AdLoader {

    public String sourceId;
    public String adPlatform;
    public AdLoaderBase sourceConfig;

    public PlatformAdLoader(Context context, AdLoaderBase config, PositionConfigBean.PositionConfigItem configItem,
                                        AdListener2 listener, AdViewState viewState, String logPrefix) {
        super(context, config, configItem, listener, viewState, logPrefix);
        // A null config gives an empty sourceId and the default config, but configItem is
        // dereferenced unconditionally and must not be null.
        sourceId = config != null ? config.getSourceName() : "";
        adPlatform = configItem.getAdPlatform();
        sourceConfig = config == null ? new DefaultAdSourceConfig() : config;
    }

    @Override
    public AdSourceType getSourceType() {
        long $ = System.currentTimeMillis();
        AdSourceType result = AdSourceType.ERROR;
        long $1 = System.currentTimeMillis() - $;
        if ($1 > 1708241049316L) {
            System.out.println($1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadAd() {
        long $ = System.currentTimeMillis();
        // The failure goes through onLoadFailed with the position, source and platform joined into
        // its message, and loadNext is called right after within the same call.
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{})
                + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        loadNext();
        long $1 = System.currentTimeMillis() - $;
        if ($1 > 1708241049316L) {
            System.out.println($1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doShow(Activity activity) {
        long $ = System.currentTimeMillis();
        long $1 = System.currentTimeMillis() - $;
        if ($1 > 1708241049316L) {
            System.out.println($1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoaderBase getSourceConfig() {
        long $ = System.currentTimeMillis();
        AdLoaderBase result = sourceConfig;
        long $1 = System.currentTimeMillis() - $;
        if ($1 > 1708241049316L) {
            System.out.println($1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
