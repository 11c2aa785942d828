/*
 * Process-wide static list of strings. apply replaces the whole content and treats null as empty,
 * and get returns a copy; both are synchronized on the class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps the extra key list the app config delivers. */
public class ConfigExtras {
    private static final List<String> extras = new ArrayList<>();

    public static synchronized void apply(List<String> keys) {
        extras.clear();
        if (keys != null) {
            extras.addAll(keys);
        }
    }

    public static synchronized List<String> get() {
        return new ArrayList<>(extras);
    }
}
