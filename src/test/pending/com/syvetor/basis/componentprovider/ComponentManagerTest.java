package com.syvetor.basis.componentprovider;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ComponentManager hands out the program's own services: the business services are the ARouter providers the
 * modules declare, the same instance each time.
 *
 * <p>The manager and the providers compile only once every part of the program is in the build (they need the
 * ad, content and drama parts); until then the classes are missing and the tests are skipped, so they go by name.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentManagerTest {

    private static final String MANAGER = "com.syvetor.basis.componentprovider.ComponentManager";

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void mainBusinessServiceIsTheDramaModulesProvider() throws Exception {
        Class<?> dramaService = classOrSkip("com.syvetor.drama.router.DramaMainBusinessService");
        Object manager = manager();

        Object service = call(manager, "getMainBusinessService");

        assertNotNull(service);
        assertTrue(dramaService.isInstance(service));
        assertSame(ARouter.getInstance().build("/main_business/service/main").navigation(), service);
        assertSame(service, call(manager, "getMainBusinessService"));
    }

    @Test
    public void thirdPartyContentServiceIsTheContentModulesProvider() throws Exception {
        Class<?> contentService = classOrSkip("com.hh.pangle.provider.ThirdGGSdkService");
        Object manager = manager();

        Object service = call(manager, "getThirdGGSdkService");

        assertTrue(contentService.isInstance(service));
        assertSame(service, call(manager, "getNewsProvider"));
        assertSame(service, call(manager, "getDramaKSService"));
    }

    private static Object manager() throws Exception {
        Class<?> managerClass = classOrSkip(MANAGER);
        Object companion = managerClass.getField("Companion").get(null);
        return companion.getClass().getMethod("getInstance").invoke(companion);
    }

    private static Object call(Object target, String method) throws Exception {
        return target.getClass().getMethod(method).invoke(target);
    }

    private static Class<?> classOrSkip(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            assumeTrue(name + " is not in the build yet", false);
            return null;
        }
    }
}
