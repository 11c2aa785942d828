package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface LoaderRegistry extends AdLoaderBase2 {
    static final String REGISTRY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader[] findLoaders(String key, @Nullable AdLoader loader, boolean flag);

    void putLoader(String key, AdLoader loader);

    void removeLoader(String key);

    boolean isLoaderEnabled(String key, boolean flag);

    AdLoader getLoader(String key);

    AdLoader findLoader(String key);

    void setLoader(String key, AdLoader loader);

    int getPriority(String key, boolean flag);

    AdLoader getOrCreateLoader(String key, @Nullable AdLoader loader, boolean flag);
}
