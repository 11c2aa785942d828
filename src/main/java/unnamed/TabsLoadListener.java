/*
 * Implements Kotlin's Function1, so Kotlin code can take it as a (List) -> Unit. invoke hands the
 * raw tab list to the fragment and returns the fragment's Unit.
 */
package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Told the loaded news tabs: the news page shows them. */
public class TabsLoadListener implements Function1<List, Unit> {
    private final TabBaiduNewsFragment fragment;

    public TabsLoadListener(TabBaiduNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List tabs) {
        return fragment.onTabsLoaded(tabs);
    }
}
