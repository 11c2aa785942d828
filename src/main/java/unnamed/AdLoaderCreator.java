/*
 * Builds an AdLoader for one ad position, but only when the multi-ad config's source name matches
 * a fixed name compared case-insensitively; any other source is logged as an error and gets null.
 * Matching requests are handed to AdLoaderFactory7, and the result is logged under a tag built
 * from the container: the loader's class name, or a warning with the ad type. Elapsed time is
 * measured from entry and printed only when it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCreator implements AdLoaderCreatorApi {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createLoader(Context context, AdLoaderBase multiAdConfig,
                                 PositionConfigBean.PositionConfigItem positionConfigItem,
                                 AdListener2 adListener,
                                 AdViewState state, String container) {
        long startTime = System.currentTimeMillis();
        // A null config gives an empty source name and a null position item gives ad type -1, so
        // the logging and the check below do not dereference null.
        String value = multiAdConfig != null ? multiAdConfig.getSourceName() : "";
        int codeType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;

        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + container + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeType);

        // A mismatch returns null here, so AdLoaderFactory7 is never asked to build a loader for
        // another source.
        if (!value.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            AppLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + value
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 耗时超过阈值时打印
            long elapsed = System.currentTimeMillis() - startTime;
            long threshold = 1708241049130L;
            if(elapsed > threshold){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The factory may return null; that case is logged as a warning with the ad type, and the
        // null is passed on to the caller.
        AdLoader adLoader = AdLoaderFactory7.createAdLoader(context, multiAdConfig, positionConfigItem, adListener, state, container);

        if (adLoader != null) {
            AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            AppLog.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long totalElapsed = System.currentTimeMillis() - startTime;
        long totalThreshold = 1708241049130L;
        if(totalElapsed > totalThreshold){
            System.out.println(totalElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
