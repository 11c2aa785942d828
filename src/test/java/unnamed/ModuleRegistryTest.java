package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start registers its module tables (ClassMapping, ClassAliasRegistry) before the modules are made. */
@RunWith(RobolectricTestRunner.class)
public class ModuleRegistryTest {

    /**
     * A news tab's page reports its opening with the device info, which reads the user's city from the start-up
     * module (StartupModule) and the device from the info provider (AdWhiteList): both are there, and the page comes.
     */
    @Test
    public void newsPageOpensWithTheModulesMadeAtStart() {
        AppSettings.getInstance().saveFlagPref(false); // full mode: review mode starts no content SDK
        AtomicReference<Fragment> page = new AtomicReference<>();
        ComponentManager.Companion.getInstance().getNewsProvider().loadNewsFragment(AppBootstrap.getApplication(), "tab",
                new ContentParams("pos", "news"), fragment -> {
                    page.set(fragment);
                    return kotlin.Unit.INSTANCE;
                });
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.get());
    }
}
