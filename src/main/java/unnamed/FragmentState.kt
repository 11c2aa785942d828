/*
 * Wraps a fragment with a visibility flag, a tag and paging counters. The selection accessors just
 * read and write the visibility flag.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentState(var fragment: Fragment) {
    var isVisible = false
    var tag: String? = null
    var page = 0
    var limit = 0
    var offset = 0
    var count = 0

    /** Whether the tab is the selected one (shown in its selected colour and icon). */
    fun isSelected(): Boolean = isVisible

    fun setSelected(selected: Boolean) {
        isVisible = selected
    }

    /**
     * Equality compares the flag, the tag and the counters but not the fragment. Two states
     * wrapping different fragments with the same values are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FragmentState
        if (isVisible != other.isVisible) return false
        if (tag != other.tag) return false
        if (page != other.page) return false
        if (limit != other.limit) return false
        if (offset != other.offset) return false
        return count == other.count
    }

    /**
     * Hashes exactly the fields that equals compares, so equal states hash alike. A null tag
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = isVisible.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + page
        result = 31 * result + limit
        result = 31 * result + offset
        result = 31 * result + count
        return result
    }
}
