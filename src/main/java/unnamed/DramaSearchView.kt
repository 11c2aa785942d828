package unnamed

/** The search screen, told its presenter's results. */
interface DramaSearchView : SearchCallback
