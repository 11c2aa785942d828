/*
 * Neither property has a backing field, so both are recomputed on every read. code falls back to 0
 * when the channel is null, not numeric, or outside Int range, e.g. "3000000000".
 */
package unnamed

/** The app's build profile: its variant (by device brand, as the ad layer is told) and its channel code. */
object AppProfile {

    val variant: String
        get() = RestrictionChecker.resolveVariant(AppHelper.getApplication())

    /** The channel the app was installed from, as a number (0 when unknown). */
    val code: Int
        get() = ChannelHelper.getChannelId(AppHelper.getApplication())?.toIntOrNull() ?: 0
}
