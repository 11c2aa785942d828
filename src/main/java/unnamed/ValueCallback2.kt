/*
 * Subclasses implement onValue; its T? parameter accepts null even when T itself is a non-null
 * type.
 */
package unnamed

/** Hands one value (or null when there is none) to its owner. */
abstract class ValueCallback2<T> {
    abstract fun onValue(wrapData: T?)
}
