package unnamed

/** The second home page style, seen by the home presenter as a [DramaHomeView]. */
interface DramaHomeCallback : DramaHomeView
