package unnamed;

/** Locates the app's registered modules by their interface: the module registry (ModuleRegistry) under the name most callers use. */
public class ServiceLocator extends ModuleRegistry {
}
