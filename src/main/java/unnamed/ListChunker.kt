/*
 * Splits a list into consecutive subList views of at most size elements; the block count rounds
 * up, so 10 items with size 4 give blocks of 4, 4 and 2.
 */
package unnamed

class ListChunker {
    companion object {
        fun <T> chunked(list: List<T>, size: Int): List<List<T>> {
            val n = list.size
            val blocks = (n + size - 1) / size
            val result = ArrayList<List<T>>(blocks)

            for (index in 0 until blocks) {
                val start = index * size
                var end = start + size
                if (end >= n) end = n
                result.add(list.subList(start, end))
            }

            return result
        }
    }
}
