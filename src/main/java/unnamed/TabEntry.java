/*
 * Pairs a title with a fragment. The type parameter keeps the fragment's own type for whoever
 * builds the entry, while getFragment returns it as a plain Fragment for TabSpec.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** A tab made of a title and a page. */
public class TabEntry<T extends Fragment> implements TabSpec {
    private final String title;
    private final T fragment;

    public TabEntry(String title, T fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public String title() {
        return title;
    }
}
