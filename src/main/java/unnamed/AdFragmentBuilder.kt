/*
 * Captures a fragment and two settings, and commit writes the settings under fixed keys into the
 * fragment's arguments bundle.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Sets up a content (news) fragment before it is added: whether it refreshes when shown and how many pages it
 * preloads, written into the fragment's arguments by [commit].
 */
class AdFragmentBuilder private constructor(
    private val fragment: Fragment,
    private val needRefresh: Boolean,
    private val count: Int
) {

    fun commit() {
        val args = fragment.arguments ?: Bundle()
        args.putBoolean(KEY_NEED_REFRESH, needRefresh)
        args.putInt(KEY_COUNT, count)
        // Existing arguments were already edited in place above. A new bundle is set only when
        // none existed and the state is not yet saved, because Fragment.setArguments throws after
        // saving. When the state is saved and there were no arguments, the values are dropped.
        if (fragment.arguments == null && !fragment.isStateSaved) {
            fragment.arguments = args
        }
    }

    companion object {
        const val KEY_NEED_REFRESH = "need_refresh"
        const val KEY_COUNT = "count"

        @JvmStatic
        fun of(fragment: Fragment, needRefresh: Boolean, count: Int): AdFragmentBuilder =
            AdFragmentBuilder(fragment, needRefresh, count)
    }
}
