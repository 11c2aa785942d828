package unnamed;

/** The ad config cache (AdConfigCache: position configs, high-eCPM config, ad source list) under the name the pools use. */
public class ConfigManager4 extends AdConfigCache {
}
