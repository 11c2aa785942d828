/*
 * The answer arrives through the nested Callback rather than as a return value, so a check may
 * finish later.
 */
package unnamed;

/** Checks a request configuration and reports whether it passes. */
public interface Checker {

    void performCheck(RequestConfig config, Callback callback);

    interface Callback {

        void onResult(boolean checked);
    }
}
