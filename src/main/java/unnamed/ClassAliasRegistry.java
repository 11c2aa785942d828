/*
 * Registers five implementation classes with ServiceLocator, each under the canonical name of a
 * key class, so other code can later look the implementation up by that name. registerAll is the
 * entry point that performs all five registrations, and registerAlias performs one of them.
 */
package unnamed;

public class ClassAliasRegistry {

    /**
     * The key is the canonical, package-qualified name of the key class, such as
     * unnamed.LoginBridge for the first call below. The value is handed over as the Class object
     * itself, not as a name.
     */
    private static void registerAlias(Class<?> key, Class<?> value) {
        long startTime = System.currentTimeMillis();
        String namespacedKey = key.getCanonicalName();
        value.getCanonicalName();
        ServiceLocator.register(namespacedKey, value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerAll() {
        long startTime = System.currentTimeMillis();
        // Each key class appears only once in this list, so each registration uses its own name.
        registerAlias(LoginBridge.class, AlipayService.class);
        registerAlias(InnerBuyKeys.class, PurchaseServiceProxy.class);
        registerAlias(ConfigKeys4.class, AppInitializer3.class);
        registerAlias(AdTemplateFour.class, PreloadLauncher.class);
        registerAlias(AdTemplateFive.class, WxPayLoginHandler.class);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
