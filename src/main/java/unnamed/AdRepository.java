/*
 * A process-wide entry point that forwards ad listener and loader requests to other singletons.
 * Listeners are added to and removed from PreLoadScheduler, and loader lists come from
 * AdLoaderPicker. The one instance is created when InstanceHolder is first initialised, which the
 * JVM does once, on first use.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AdRepository {
    private final List<AdListener3<AdInfo2>> pendingListeners = new ArrayList<>();

    public static final class InstanceHolder {
        private static final AdRepository instance = new AdRepository();

        private InstanceHolder() {
        }

        public static AdRepository getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdRepository adRepository = instance;
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1708241049370L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adRepository;
        }
    }

    /**
     * Returns the same object on every call, obtained through the holder class.
     */
    public static AdRepository getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdRepository instance = InstanceHolder.getInstance();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1708241049370L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Despite its name, this removes the listener from PreLoadScheduler and returns what
     * removeListener reports. It pairs with register, which adds to the same scheduler.
     */
    public boolean hasListener(Listener2<EcpmItem> adListener3) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean removeListener = PreLoadScheduler.getInstance().removeListener(adListener3);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1708241049370L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return removeListener;
    }

    /**
     * Builds the list from the id string and count through AdLoaderPicker.buildLoaderList; str is
     * declared non-null.
     */
    public List<AdInfo2> loadListeners(@NonNull String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        List<AdInfo2> buildLoaderList = AdLoaderPicker.buildLoaderList(str, i);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1708241049370L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildLoaderList;
    }

    /**
     * Adds the listener to the PreLoadScheduler singleton, so hasListener sees it through any
     * AdRepository reference.
     */
    public void register(Listener2<EcpmItem> adListener3) {
        long currentTimeMillis = System.currentTimeMillis();
        PreLoadScheduler.getInstance().addListener(adListener3);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1708241049370L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
