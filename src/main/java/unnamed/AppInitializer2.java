/*
 * Startup runs in order: an early initializer, then the base init, then an ad request is built and
 * handed to the ComponentManager provider. The request carries a test-mode flag, the debug flag
 * and a flag set with core flags enabled. Test mode is turned on only when the context is listed
 * in group B and the build flavor differs from the decoded string.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class AppInitializer2 extends BaseAppInitializer {

    public AppInitializer2(Application context) {
        super(context);
    }
    @Override
    public void init() {
        EarlyInitializer initializer = new EarlyInitializer();
        initializer.initialize();
        super.init();

        AdRequest request = new AdRequest();
        // Off by default; only the group B branch below can turn it on.
        request.testMode = false;
        if (RestrictionChecker.isListedGroupB(context)) {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(AppConstants2.flavor)) {
                request.testMode = false;
            } else {
                request.testMode = true;
            }
        }
        request.debugFlag = DebugFlags.isEnabled();
        FlagSet flagSet = new FlagSet();
        request.flagSet = flagSet;
        flagSet.enableCoreFlags();

        ComponentManager.Companion.getInstance().getProvider().configure(request);
    }

}
