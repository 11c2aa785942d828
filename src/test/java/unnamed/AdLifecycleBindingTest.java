/*
 * Binds a recording observer to a bare activity through LifecycleBinding and drives the activity
 * through its whole lifecycle. The observer must see every event in order and drop its lifecycle
 * on destroy. It is bound only after create, yet ON_CREATE must still be the first event recorded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An ad bound to a page follows the page's lifecycle through the ad core's lifecycle fragment, and lets go of it on destroy. */
@RunWith(RobolectricTestRunner.class)
public class AdLifecycleBindingTest {

    /**
     * Subclasses AutoUnregisterLifeObserver only to record each event it is handed, in arrival
     * order.
     */
    private static final class RecordingObserver extends AutoUnregisterLifeObserver {
        final List<Lifecycle.Event> events = new ArrayList<>();

        @Override
        protected void onEvent(@NonNull Lifecycle.Event event) {
            events.add(event);
        }
    }

    @Test
    public void observerFollowsThePageAndUnregistersOnDestroy() {
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).create();
        RecordingObserver observer = new RecordingObserver();
        LifecycleBinding.createBinder(page.get(), observer);

        // All steps run in order on the same controller. destroy is the last call, so ON_DESTROY
        // must be the final event.
        page.start().resume().pause().stop().destroy();

        assertEquals(Arrays.asList(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME,
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY), observer.events);
        // A null lifecycle after destroy shows that the observer has let go of the page.
        assertNull(observer.getLifecycle());
    }
}
