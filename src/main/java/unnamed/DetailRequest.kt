/*
 * A plain mutable holder whose fields start as null or 0, so a caller sets only what its request
 * needs.
 */
package unnamed

/** What an episode unlock / movie-ticket request sends: the drama, the episode and where the request came from. */
class DetailRequest {
    var dramaId: String? = null
    var unlockIndex: Int = 0
    var episodeCount: Int = 0
    var heat: String? = null
    var type: Int = 0
    var source: String? = null
    var position: Int = 0
}

/**
 * Another name for the same class.
 */
typealias AdRequestParams = DetailRequest
