package unnamed

/** Ad positions of the new-user flow. */
object AdCodeConfig {
    /** The red-pocket ad position: the one the text provider hands the same flow. */
    val coinCodeId: String
        get() = TextProvider.getHint()
}
