package unnamed

import androidx.fragment.app.Fragment

class FragmentState(var fragment: Fragment) {
    var visible = false
    var tag: String? = null
    var page = 0
    var limit = 0
    var offset = 0
    var count = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FragmentState
        if (visible != other.visible) return false
        if (tag != other.tag) return false
        if (page != other.page) return false
        if (limit != other.limit) return false
        if (offset != other.offset) return false
        return count == other.count
    }

    override fun hashCode(): Int {
        var result = visible.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + page
        result = 31 * result + limit
        result = 31 * result + offset
        result = 31 * result + count
        return result
    }
}
