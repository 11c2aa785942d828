/*
 * Checks that the component manager's singleton hands back the modules' service instances. The
 * main business service must be the very object ARouter returns for its route, and it must stay
 * the same across calls. The third-party content service object must also answer as the news
 * provider and as the drama KS service. Both tests only read from the singleton, so their order
 * does not matter.
 */
package com.syvetor.basis.componentprovider;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hh.pangle.provider.ThirdGGSdkService;
import com.syvetor.drama.router.DramaMainBusinessService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ComponentManager hands out the program's own services: the business services are the ARouter providers the
 * modules declare (registered by the Application), the same instance each time.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentManagerTest {

    @Test
    public void mainBusinessServiceIsTheDramaModulesProvider() {
        ComponentManager manager = ComponentManager.Companion.getInstance();

        Object service = manager.getMainBusinessService();

        assertTrue(service instanceof DramaMainBusinessService);
        // The assertion is assertSame, not equals: the manager must return ARouter's provider
        // instance itself, not a copy or a fresh one.
        assertSame(ARouter.getInstance().build("/main_business/service/main").navigation(), service);
        assertSame(service, manager.getMainBusinessService());
    }

    @Test
    public void thirdPartyContentServiceIsTheContentModulesProvider() {
        ComponentManager manager = ComponentManager.Companion.getInstance();

        Object service = manager.getThirdGGSdkService();

        assertTrue(service instanceof ThirdGGSdkService);
        // The same object serves three getters, so the news provider and the drama KS service are
        // not separate instances.
        assertSame(service, manager.getNewsProvider());
        assertSame(service, manager.getDramaKSService());
    }
}
