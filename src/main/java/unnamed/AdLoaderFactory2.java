/*
 * Turns an ad source name into live objects through reflection. findAdSource looks the name up
 * with AdSourceManager.findEntry and instantiates that entry's adapterClass as an AdLoaderBase.
 * createAdLoader repeats the lookup with the name the given source reports, instantiates the
 * entry's loaderClass as an AdLoaderCreatorApi and hands every argument on to its createAdLoader.
 * Each step turns a missing entry or a failed instantiation into a null return, so callers must
 * test for null rather than catch exceptions.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂类：根据广告源和广告位等信息，找到对应的实现类，生成广告加载器
 */
public class AdLoaderFactory2 {

    /**
     * Builds an instance through the class's accessible no-argument constructor; a null class, a
     * constructor failure or a class that is not an AdLoaderBase all leave the result null.
     */
    private static AdLoaderBase newAdSource(Class<?> cls) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderBase adSource = null;
        try {
            if (cls != null) {
                // The cast sits inside the try, so a ClassCastException is swallowed together with
                // the reflective exceptions.
                adSource = (AdLoaderBase) cls.newInstance();
            }
        } catch (Exception ignore) {
        }
        // Only a successfully created source is logged, with its source name and the instance.
        if (adSource != null) {
            Logger2.info(EncodedStrings.decode(new byte[]{}, new byte[]{}),
                    EncodedStrings.decode(new byte[]{}, new byte[]{}) + adSource.getSourceName()
                    + EncodedStrings.decode(new byte[]{}, new byte[]{}) + adSource);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049291L) {
            System.out.println(elapsed
                    + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    /**
     * 根据广告源名称来查找和创建广告源
     */
    public static AdLoaderBase findAdSource(String sourceName) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceEntry classBean = AdSourceManager.findEntry(sourceName);
        // An unknown name gives a null entry, so no instance is created and null is returned.
        if (classBean != null) {
            // A fresh instance is built on every call; nothing here caches adapters per name.
            AdLoaderBase adSource = newAdSource(classBean.adapterClass);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049291L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{},
                        new byte[]{}));
            }
            return adSource;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049291L) {
            System.out.println(elapsed
                    + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Unlike newAdSource there is no null test on cls; a null class makes newInstance throw
     * NullPointerException, which the catch also turns into a null return.
     */
    private static AdLoaderCreatorApi newAdLoaderProvider(Class<?> cls) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            AdLoaderCreatorApi adLoaderProvider = (AdLoaderCreatorApi) cls.newInstance();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049291L) {
                System.out.println(elapsed
                        + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderProvider;
        } catch (Exception ignore) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049291L) {
            System.out.println(elapsed + EncodedStrings.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    //-- 创建广告
    public static AdLoader createAdLoader(Context context, AdLoaderBase adSource,
                                          PositionConfigBean.PositionConfigItem positionConfigItem,
                                          AdListener2 adListener,
                                          AdViewState adCallback,
                                          String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        String TAG = EncodedStrings.decode(new byte[]{},
                new byte[]{}) + tag + EncodedStrings.decode(new byte[]{}, new byte[]{});

        // A null source falls back to an empty name so the lookup still runs instead of throwing;
        // whether that name matches an entry depends on AdSourceManager.
        String sourceName = adSource != null ? adSource.getSourceName() : "";
        AdSourceEntry classBean = AdSourceManager.findEntry(sourceName);
        AdLoaderCreatorApi adLoaderProvider = null;
        if (classBean != null) {
            // The entry that supplies adapterClass to findAdSource supplies loaderClass here, so
            // one registration pairs a source with its loader provider.
            adLoaderProvider = newAdLoaderProvider(classBean.loaderClass);
        }

        //-- 创建一个广告源的 AdLoader 实例
        AdLoader adLoader = null;
        if (adLoaderProvider != null) {
            // The provider's result is returned unchanged, so this can still be null even when a
            // provider exists.
            adLoader = adLoaderProvider.createAdLoader(context, adSource, positionConfigItem, adListener, adCallback, tag);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241049291L) {
                System.out.println(elapsed + EncodedStrings.decode(new byte[]{},
                        new byte[]{}));
            }
            return adLoader;
        }
        // Reached when no entry exists for the name or its loader class could not be instantiated;
        // the warning carries the source name under the tag built above.
        Logger2.warn(TAG,
                EncodedStrings.decode(new byte[]{}, new byte[]{}) + sourceName
                + EncodedStrings.decode(new byte[]{},
                new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049291L) {
            System.out.println(elapsed
                    + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
