/*
 * Empty subclass whose private constructor blocks instantiation outside the class.
 */
package unnamed;

/** The ad config manager (AdConfigManager2: position ids, ad-type configs, price floor) under the name the load code uses. */
public class ConfigManager extends AdConfigManager2 {

    private ConfigManager() {
    }
}
