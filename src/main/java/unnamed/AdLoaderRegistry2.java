package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry2 extends AdLoaderBase2 {
    public static final String prefix = StringDecoder.decode(new byte[0], new byte[0]);

    boolean hasLoader(String position, @Nullable String positionId, @Nullable String adType);

    AdLoader getLoader(String positionLabel, @Nullable String positionId, @Nullable String adType, boolean isHighFirst);

    void storeLoader(String positionLabel, AdLoader adLoader);

    AdLoader getOrCreateLoader(String positionLabel, @Nullable String position, @Nullable String adType, @Nullable AdLoader sourceLoader, boolean isHighFirst, boolean autoCreate);

    AdLoader findLoader(String position, @Nullable String positionId, @Nullable String adType);

    boolean matches(String position, String labelType);

    void cacheLoader(String positionLabel, AdLoader adLoader);

    AdLoader[] getLoaders(String source, @Nullable String adType, @Nullable String loaderType, @Nullable AdLoader loader, boolean isPreload);

    void clearSlot(String slot);
}
