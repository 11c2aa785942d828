/*
 * Declares lookup, creation and caching operations for ad loaders addressed by position labels,
 * ids and ad types, on top of AdLoaderBase2. Every default method is a thin alias that forwards
 * its arguments unchanged to one abstract method. Five lookups taking isHighFirst go to getLoader,
 * findLoaderAny goes to the three-argument findLoader, and the rest go to matches,
 * getOrCreateLoader, getLoaders and getEntriesFor. Implementers only need to supply the abstract
 * methods. To change what an alias does, override the alias itself or the method it forwards to.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface AdLoaderRegistry2 extends AdLoaderBase2 {
    /**
     * Interface fields are implicitly public, static and final, so this single value is shared by
     * every implementer and computed once when the interface is initialized.
     */
    public static final String prefix = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * positionId and adType are marked nullable, so implementations must handle a call that
     * supplies neither an id nor a type.
     */
    boolean hasLoader(String position, @Nullable String positionId, @Nullable String adType);

    AdLoader getLoader(String positionLabel, @Nullable String positionId, @Nullable String adType, boolean isHighFirst);

    void storeLoader(String positionLabel, AdLoader adLoader);

    /**
     * The interface never decides when a loader is created; requestLoader just passes autoCreate
     * and sourceLoader through to this method.
     */
    AdLoader getOrCreateLoader(String positionLabel, @Nullable String position, @Nullable String adType, @Nullable AdLoader sourceLoader, boolean isHighFirst, boolean autoCreate);

    /**
     * This three-argument overload is abstract, while the four-argument findLoader is a default
     * that calls getLoader instead, so the two overloads can return different loaders.
     */
    AdLoader findLoader(String position, @Nullable String positionId, @Nullable String adType);

    boolean matches(String position, String labelType);

    void cacheLoader(String positionLabel, AdLoader adLoader);

    AdLoader[] getLoaders(String source, @Nullable String adType, @Nullable String loaderType, @Nullable AdLoader loader, boolean isPreload);

    void clearSlot(String slot);

    void cacheAds(String position, AdLoaderBase2 entries);

    /**
     * Each element is a sorted set of LoaderEntry, so the iteration order within a set follows
     * that set's ordering.
     */
    Collection<? extends SortedSet<LoaderEntry>> getAllCachedSets();

    /**
     * The create flag is forwarded unchanged by getEntriesFiltered, whose default adds no
     * filtering of its own.
     */
    Set<LoaderEntry> getEntriesFor(String position, boolean create);

    void cacheLoader2(String position, AdLoader adLoader);

    AdLoader fetchLoader(String position, String placementId, int strategy);

    /**
     * Pure alias for getLoader with the same four arguments.
     */
    default AdLoader findRegisteredLoader(String position, @Nullable String positionId, @Nullable String adType, boolean isHighFirst) {
        return getLoader(position, positionId, adType, isHighFirst);
    }

    default AdLoader findLoader(String position, @Nullable String positionId, @Nullable String adType, boolean isHighFirst) {
        return getLoader(position, positionId, adType, isHighFirst);
    }

    /**
     * Unlike the other lookup aliases, this one goes to the abstract three-argument findLoader,
     * not to getLoader.
     */
    default AdLoader findLoaderAny(String position, @Nullable String positionId, @Nullable String adType) {
        return findLoader(position, positionId, adType);
    }

    default boolean isPlacementRegistered(String position, String labelType) {
        return matches(position, labelType);
    }

    default AdLoader requestLoader(String positionLabel, @Nullable String position, @Nullable String adType, @Nullable AdLoader sourceLoader, boolean isHighFirst, boolean autoCreate) {
        return getOrCreateLoader(positionLabel, position, adType, sourceLoader, isHighFirst, autoCreate);
    }

    default AdLoader[] requestLoaders(String source, @Nullable String adType, @Nullable String loaderType, @Nullable AdLoader loader, boolean isPreload) {
        return getLoaders(source, adType, loaderType, loader, isPreload);
    }

    /**
     * Returns exactly what getEntriesFor returns for the same arguments.
     */
    default Set<LoaderEntry> getEntriesFiltered(String position, boolean create) {
        return getEntriesFor(position, create);
    }

    default AdLoader findAd(String position, @Nullable String positionId, @Nullable String adType, boolean isHighFirst) {
        return getLoader(position, positionId, adType, isHighFirst);
    }

    default AdLoader findHorizontal(String position, @Nullable String positionId, @Nullable String adType, boolean isHighFirst) {
        return getLoader(position, positionId, adType, isHighFirst);
    }

    /**
     * Nothing is polled or removed here beyond whatever getLoader itself does.
     */
    default AdLoader pollSequenceLoader(String position, @Nullable String positionId, @Nullable String adType, boolean isHighFirst) {
        return getLoader(position, positionId, adType, isHighFirst);
    }
}
