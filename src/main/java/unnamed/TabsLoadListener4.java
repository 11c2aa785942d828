/*
 * Implements Kotlin's Function1, so Kotlin code can take it as a (List) -> Unit. invoke hands the
 * raw tab list to TabBaiduNewsFragment4 and returns its Unit.
 */
package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Told the loaded news tabs: the news page shows them. */
public class TabsLoadListener4 implements Function1<List, Unit> {
    private final TabBaiduNewsFragment4 fragment;

    public TabsLoadListener4(TabBaiduNewsFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List tabs) {
        return fragment.onTabsLoaded(tabs);
    }
}
