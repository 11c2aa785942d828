/*
 * A Kotlin two-argument function object, seen from Java as Function2. It passes the loaded page
 * Fragment and its refresh Runnable to the channel fragment's bindDpFragment and returns that
 * call's Unit.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Told a news channel's loaded page and how to refresh it: the channel tab shows it. */
public class ItemLoadListener implements Function2<Fragment, Runnable, Unit> {
    private final TabBaiduNewsItemFragment fragment;

    public ItemLoadListener(TabBaiduNewsItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Fragment page, Runnable refresh) {
        return fragment.bindDpFragment(page, refresh);
    }
}
