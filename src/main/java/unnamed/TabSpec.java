/*
 * A tab supplies a fragment and a title.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** A tab of a tabbed screen: its page and its title. */
public interface TabSpec {
    Fragment getFragment();

    String title();
}
