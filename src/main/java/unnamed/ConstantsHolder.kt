/*
 * Holds one string tag, exposed to Java callers as a static field.
 */
package unnamed

class ConstantsHolder {
    companion object {
        @JvmField
        val DEFAULT_TAG = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
    }
}
