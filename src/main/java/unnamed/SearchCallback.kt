/*
 * Implemented by the search screen; each method receives one list kind: history, tips, results,
 * everyone-watches and guess-you-like.
 */
package unnamed

/** Told the search results. */
interface SearchCallback {
    fun searchRecordListCallback(list: MutableList<String>)
    fun searchDramaTipCallback(list: List<DramaItem>)
    fun searchDramaResultCallback(list: List<DramaItem>)
    fun allSeeDramaListCallback(list: List<DramaItem>)
    fun guestYouLikeDramaListCallback(list: List<DramaItem>)
}
