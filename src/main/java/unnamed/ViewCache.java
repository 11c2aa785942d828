/*
 * Keeps views by string key through weak references, so the map does not keep them alive and a
 * lookup returns null once a view has been collected. Clearing a non-empty cache empties the map
 * and then sets it to null, after which getView always returns null and putView does nothing. Each
 * method measures its own run time and prints it only when it goes past a fixed threshold.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ViewCache {

    /**
     * Set to null by clear(); getView and putView check for null first.
     */
    private Map<String,WeakReference<? extends View>> viewMap = new HashMap<String,WeakReference<? extends View>>();

    public void clear() {
        long start = System.currentTimeMillis();
        // An empty or already null map returns early without being nulled, so clearing an empty
        // cache leaves it usable.
        if(viewMap == null || viewMap.isEmpty()){
            long end = System.currentTimeMillis() - start;
            if(end > 1708241049172L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (Map.Entry<String, WeakReference<? extends View>> entry : viewMap.entrySet()) {
            WeakReference<? extends View> reference = entry.getValue();
            if(reference != null) {
                // Each reference is cleared before the map is emptied, so anyone still holding one
                // of these references also sees null.
                reference.clear();
            }
        }
        viewMap.clear();
        // From here on the instance no longer stores views.
        viewMap = null;
        long end = System.currentTimeMillis() - start;
        if(end > 1708241049172L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    public View getView(String key) {
        long start = System.currentTimeMillis();
        if(viewMap == null) {
            long end = System.currentTimeMillis() - start;
            if(end > 1708241049172L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        WeakReference<? extends View> nativeAdViewSoftReference = viewMap.get(key);
        // A missing key and a collected view both give null, so callers cannot tell the two cases
        // apart.
        View view = (nativeAdViewSoftReference != null ? nativeAdViewSoftReference.get() : null);
        long end = System.currentTimeMillis() - start;
        if(end > 1708241049172L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public <T extends View> void putView(String key,T view) {
        long start = System.currentTimeMillis();
        if(viewMap == null) {
            long end = System.currentTimeMillis() - start;
            if(end > 1708241049172L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        WeakReference<? extends View> viewSoftReference = viewMap.get(key);
        // Stores a new reference when the key is absent, its view has been collected, or a
        // different view is given (compared by identity); the same view again keeps the existing
        // entry.
        if (viewSoftReference == null || viewSoftReference.get() == null||viewSoftReference.get()!= view) {
            WeakReference<T> viewWeakReference = new WeakReference<>(view);
            viewMap.put(key, viewWeakReference);
        }

        long end = System.currentTimeMillis() - start;
        if(end > 1708241049172L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
