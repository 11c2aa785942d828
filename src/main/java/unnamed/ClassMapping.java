/*
 * Binds four interface classes to their implementation classes in ModuleRegistry, keyed by the
 * interface's canonical name. registerAll runs the four register calls in a fixed order, and each
 * call times itself. Elapsed milliseconds are printed with a decoded suffix only when they pass
 * the fixed threshold.
 */
package unnamed;

// 模块映射类
public class ClassMapping {
    private static void register(Class<?> interfaceClass, Class<?> implementationClass) {
        long ts0 = System.currentTimeMillis();
        String interfaceName = interfaceClass.getCanonicalName();
        implementationClass.getCanonicalName();
        // The key is the interface's canonical name, so registering two implementations for one
        // interface hands the registry the same key twice.
        ModuleRegistry.register(interfaceName, implementationClass);
        long dur = System.currentTimeMillis() - ts0;
        if (dur > 1708241049429L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 注册全部模块
    public static void registerAll() {
        long ts0 = System.currentTimeMillis();
        // Each pairing below becomes one registry entry, added in the order written.
        register(AdWhiteList.class, DeviceInfoProvider.class);
        register(StartupModule.class, AppInitModule.class);
        register(AdLoader2.class, AdLoaderProxy.class);
        register(UserService.class, AppUserManager.class);
        long dur = System.currentTimeMillis() - ts0;
        if (dur > 1708241049429L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
