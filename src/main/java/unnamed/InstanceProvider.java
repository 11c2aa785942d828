/*
 * Lazily creates one shared JsonEventListener and hands it to callers. getInstance checks the
 * volatile field, then calls createInstance under a lock on the JsonEventListener class only if
 * the field is still null, so concurrent first callers create at most one listener. createInstance
 * takes a listener class from the AppProvider in ModuleRegistry and falls back to EventCallback.
 * Both methods print the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

public class InstanceProvider {
    /**
     * Volatile, so a listener assigned inside the lock is seen fully built by threads that read it
     * without locking.
     */
    private static volatile JsonEventListener instance;

    public static JsonEventListener getInstance() {
        long startTime = System.currentTimeMillis();
        if (InstanceProvider.instance == null) {
            // double-checked lazy initialization; timing is still reported when creation fails
            try {
                synchronized(JsonEventListener.class) {
                    if (InstanceProvider.instance == null) {
                        createInstance();
                    }
                }
            } catch (Throwable e) {
                long endTime = System.currentTimeMillis();
                long runtime = endTime - startTime;
                if (runtime > 1708241049165L) {
                    System.out.println(runtime + StringDecoder.decode(new byte[0], new byte[0]));
                }
                // Rethrows after the timing check, so the failure reaches the caller and a later
                // call retries while the field is still null.
                throw e;
            }
        }

        // Reads the field once into a local, so the returned value comes from a single volatile
        // read.
        JsonEventListener result = InstanceProvider.instance;
        long endTime = System.currentTimeMillis();
        long runtime = endTime - startTime;
        if (runtime > 1708241049165L) {
            System.out.println(runtime + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return result;
    }

    private static void createInstance() {
        long startTime = System.currentTimeMillis();
        AppProvider appProvider = ModuleRegistry.get(AppProvider.class);
        // The configured class is used only when the provider is initialized and names a class;
        // otherwise EventCallback is installed.
        if (!appProvider.isNotInitialized() && appProvider.getServiceClass() != null) {
            Class<? extends JsonEventListener> listenerClass = appProvider.getServiceClass();

            try {
                // Any Exception thrown by the reflective call, including one from the listener's
                // constructor, is handled by the catch below.
                InstanceProvider.instance = listenerClass.newInstance();
            } catch (Exception e) {
                // fall back to the default listener when the configured class cannot be instantiated
                InstanceProvider.instance = new EventCallback();
                long endTime = System.currentTimeMillis();
                long runtime = endTime - startTime;
                if (runtime > 1708241049165L) {
                    System.out.println(runtime + StringDecoder.decode(new byte[0], new byte[0]));
                }
                // Returns early, so the timing block after the try runs only when the configured
                // class was built.
                return;
            }
            long endTime = System.currentTimeMillis();
            long runtime = endTime - startTime;
            if (runtime > 1708241049165L) {
                System.out.println(runtime + StringDecoder.decode(new byte[0], new byte[0]));
            }
        } else {
            InstanceProvider.instance = new EventCallback();
            long endTime = System.currentTimeMillis();
            long runtime = endTime - startTime;
            if (runtime > 1708241049165L) {
                System.out.println(runtime + StringDecoder.decode(new byte[0], new byte[0]));
            }

        }
    }
}
