/*
 * Creates a new ModuleLoader for the given unit id on each call, with no caching.
 */
package unnamed;

/**
 * 产生对象的工厂
 *
 */
public final class ObjectFactory {

    public static ModuleLoader create(String unitId) {
        return new ModuleLoader(unitId);
    }

}
