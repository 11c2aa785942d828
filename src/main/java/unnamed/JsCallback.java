/*
 * A single callback method that takes the result as one string.
 */
package unnamed;

/** Calls back into the web page with a result. */
public interface JsCallback {

    void call(String result);
}
