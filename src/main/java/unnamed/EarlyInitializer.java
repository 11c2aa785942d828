/*
 * initialize does one thing: it calls init on MmkvManager's shared instance.
 */
package unnamed;

/**
 * What must be ready before the app's modules are made (AppInitializer2.init): the key-value storage (MMKV) that
 * the modules read when they are made.
 */
public class EarlyInitializer {

    public void initialize() {
        MmkvManager.getInstance().init();
    }
}
