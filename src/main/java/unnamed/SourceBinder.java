/*
 * Loaders are added in creation order and never removed here. Nulls are dropped. Each propagate
 * call walks the whole list and sets the same controller on every loader, so a later call replaces
 * the controller on all of them.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the loaders built for one request of a slot: collects them as they are created and then hands them the
 * chain controller (bidding or splash) that drives them.
 */
public final class SourceBinder {

    private final String slotId;
    private final List<AdLoader> loaders = new ArrayList<>();

    public SourceBinder(String slotId) {
        this.slotId = slotId;
    }

    public void attachLoader(AdLoader loader) {
        if (loader != null) {
            loaders.add(loader);
        }
    }

    /** Gives every attached loader of the slot the controller that drives them (may be null). */
    public void propagate(AdLoadController2 controller, String slotId) {
        for (AdLoader loader : loaders) {
            loader.setController(controller);
        }
    }
}
