package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Links ad loaders to one another.
 */
public class LoaderChainUtil {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TAG_DEBUG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Links {@code firstLoader} to the following loader when it can be chained.
     *
     * @param firstLoader     loader to link; nothing is done when it is null
     * @param lastLoader      loader linked when {@code successAdLoader} is null
     * @param successAdLoader loader linked in preference to {@code lastLoader}, may be null
     */
    public static void runLoaderChain(AdLoader firstLoader, AdLoader lastLoader, AdLoader successAdLoader) {
        long startTime = System.currentTimeMillis();
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (firstLoader == null) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049311L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (successAdLoader == null) {
            successAdLoader = lastLoader;
        }

        if (firstLoader.canChain()) {
            firstLoader.setNextLoader(successAdLoader);
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getAdInfo().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getLoadState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getReadyState() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getAdInfo().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getLoadState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getReadyState() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Links {@code adLoader} to {@code afterLoader}, or to itself when {@code afterLoader} is null.
     */
    public static void runLoaderPair(AdLoader adLoader, AdLoader afterLoader) {
        long startTime = System.currentTimeMillis();
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049311L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (afterLoader == null ) {
            afterLoader = adLoader;
        }
        if (adLoader.canChain()) {
            adLoader.setPairedLoader(afterLoader);
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
