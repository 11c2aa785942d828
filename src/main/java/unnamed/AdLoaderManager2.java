/*
 * Wraps the inherited loader registry to serve as a keyed ad loader cache, turning each call into
 * a registry call on the key with one fixed decoded prefix added in front. Calls that fetch a
 * loader build an AdRequest3 through its builder, mapping the method's arguments onto the preload,
 * silent, auto-show and loader flags, and hand it to acquireLoader or takeLoaders. Every method
 * times itself with the wall clock and prints the elapsed milliseconds only when they exceed a
 * fixed threshold. The prefixed keys and the loader sets are held by the registry, so this class
 * keeps no state of its own beyond the inherited log tag.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Each key-taking method adds the prefix exactly once, either directly or, for putLoader, through
 * putIfAbsent, so keys given here must never already carry it.
 */
public final class AdLoaderManager2 extends AdLoaderRegistry implements CacheManagerD {

    /**
     * This constructor extends the inherited log tag with a decoded suffix; the named constructor
     * below leaves the tag as the superclass sets it.
     */
    public AdLoaderManager2() {
        super();
        this.logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void putEntries(String key, AdLoaderBase2 entries) {
        // The start time taken here is turned into a duration after the work, and that duration is
        // printed only if it is above the threshold constant; the same pattern repeats in each
        // method.
        long time=System.currentTimeMillis();
        
        // Entries are read from the other store by the raw key but filed here under the prefixed
        // key.
        addLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, entries.getEntries(key));
        time=System.currentTimeMillis()-time;
        if(time>1708241049325L) System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));;
    }
    
    @Override
    public String describeSet(String key) {
        long time=System.currentTimeMillis();
        
        String fullKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        // The builder always starts with a decoded header, so an unknown key yields just that
        // header rather than an empty string.
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<LoaderEntry> loaderSet = loaderSets.get(fullKey);
        if (loaderSet != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(fullKey);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Descriptions come out in the skip-list set's sort order, each followed by the same
            // decoded separator.
            for (LoaderEntry entry : loaderSet) {
                sb.append(entry.loader.getDescription());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result=sb.toString();
        time=System.currentTimeMillis()-time;
        if(time>1708241049325L) System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));;
        return result;
    }

    @Override
    public AdLoader get(String key,boolean autoShow) {
        long time=System.currentTimeMillis();
        
        // The request always asks for preload, passes no specific loader, is not silent and takes
        // auto-show from the caller.
        final AdLoader result=acquireLoader(AdRequest3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + key).withPreload(true).withLoader(null).withSilent(false).withAutoShow(autoShow).build());
        time=System.currentTimeMillis()-time;
        if(time>1708241049325L) System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));;
        return result;
    }

    @Override
    public Set<LoaderEntry> getEntries(String key) {
        long time=System.currentTimeMillis();
        
        final Set<LoaderEntry> set =getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        time=System.currentTimeMillis()-time;
        if(time>1708241049325L) System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));;
        return set;
    }

    @Override
    public void onSetEmptied(int total) {
        long time = System.currentTimeMillis();
        // A total of zero or less only records timing; a positive total is logged and then passed
        // as text to the shared PreLoadScheduler, with an empty second argument.
        if(total > 0) {
            AppLog.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PreLoadScheduler.getInstance().requestLoad(String.valueOf(total), "");
        }
        time = System.currentTimeMillis() - time;
        if(time > 1708241049325L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getAllEntries() {
        long time=System.currentTimeMillis();
        // Returns the registry's sets as given; no key prefix is involved because every set is
        // returned.
        final Collection<? extends SortedSet<LoaderEntry>> result=getAllSets();
        time=System.currentTimeMillis()-time;
        if(time>1708241049325L) System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));;
        return result;
    }

    @Override
    public Set<LoaderEntry> getEntriesFiltered(String key, boolean autoShow) {
        long time=System.currentTimeMillis();
        // The autoShow flag is passed straight through, so the registry decides which entries
        // match it.
        final Set<LoaderEntry> result=getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, autoShow);
        time=System.currentTimeMillis()-time;
        if(time>1708241049325L) System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));;
        return result;
    }

    @Override
    public AdLoader getOrCreate(String key, @Nullable AdLoader entry,boolean preload,boolean autoShow) {
        long time=System.currentTimeMillis();
        // The caller's preload argument is sent as the silent flag, while the request's own
        // preload flag is always true.
        final AdLoader result=acquireLoader(AdRequest3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                .withPreload(true).withLoader(entry).withSilent(preload).withAutoShow(autoShow).build());
        time=System.currentTimeMillis()-time;
        if(time>1708241049325L) System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));;
        return result;
    }

    @Override
    public void remove(String key) {
        long time=System.currentTimeMillis();
        clearLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        time=System.currentTimeMillis()-time;
        if(time>1708241049325L) System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));;
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        long time=System.currentTimeMillis();
        // the key is passed on unprefixed; putIfAbsent adds the prefix
        putIfAbsent(key, loader);
        time=System.currentTimeMillis()-time;
        if(time>1708241049325L) System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));;
    }

    @Override
    public void put(String key, AdLoader entry) {
        long time=System.currentTimeMillis();
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, entry);
        time=System.currentTimeMillis()-time;
        if(time>1708241049325L) System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));;
    }

    @Override
    public AdLoader getLoaderByPlacement(String key, String placementId, int prefixLength)
    {
        long time=System.currentTimeMillis();
        // The placement id and prefix length go to findLoaderByType unchanged; only the key gains
        // the prefix.
        final AdLoader result=findLoaderByType(StringDecoder.decode(new byte[]{}, new byte[]{}) + key,placementId,prefixLength);
        time=System.currentTimeMillis()-time;
        if(time>1708241049325L) System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));;
        return result;
    }

    @Override
    public void putIfAbsent(String key, AdLoader entry) {
        long time=System.currentTimeMillis();
        // The loader is told it is being cached before it is added, so onCached runs even if
        // addLoader then keeps an existing entry instead.
        entry.onCached();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, entry);
        time=System.currentTimeMillis()-time;
        if(time>1708241049325L) System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));;
    }

    @Override
    public boolean contains(String key) {
        long time=System.currentTimeMillis();
        // The answer is whatever hasAvailableLoader reports for the prefixed key, not a plain test
        // that the key is present.
        final boolean result=hasAvailableLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        time=System.currentTimeMillis()-time;
        if(time>1708241049325L) System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));;
        return result;
    }

    @Override
    public int getPriority(String key, boolean reverse) {
        long time=System.currentTimeMillis();
        // The value returned is the count from countLoaders for the prefixed key, with reverse
        // passed through unchanged.
        final int result=countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, reverse);
        time=System.currentTimeMillis()-time;
        if(time>1708241049325L) System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));;
        return result;
    }

    @Override
    public AdLoader[] obtainLoaders(String key, @Nullable AdLoader entry,boolean autoShow) {
        long time=System.currentTimeMillis();
        // Placement id and ad tag are set to null and auto-show is always true; the caller's
        // autoShow argument becomes the silent flag instead.
        final AdLoader[] loaders=  takeLoaders(AdRequest3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                .withPreload(true).withPlacementId(null).withAdTag(null).withLoader(entry).withSilent(autoShow).withAutoShow(true).build());
        time=System.currentTimeMillis()-time;
        if(time>1708241049325L) System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));;
        return loaders;
    }

    @Override
    public AdLoader getCached(String key) {
        long time=System.currentTimeMillis();
        // This is the only lookup that turns preload off, and it sets no auto-show flag, so the
        // builder's default applies.
        final AdLoader result = acquireLoader(AdRequest3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{})
                + key).withPreload(false).withLoader(null).withSilent(false).build());
        time=System.currentTimeMillis()-time;
        if(time>1708241049325L) System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));;
        return result;
    }

    /**
     * Passes the name to the registry; the log-tag suffix added by the no-argument constructor is
     * not appended here.
     */
    public AdLoaderManager2(String name) {
        super(name);
    }
}
