/*
 * One callback, handing over the dramas grouped into HeatTypeGroup entries.
 */
package unnamed

/** A category grid as its presenter sees it. */
interface DramaHomeDetailView {
    fun allDramaListByHeatTypeCallback(typeDramaList: List<HeatTypeGroup>)
}
