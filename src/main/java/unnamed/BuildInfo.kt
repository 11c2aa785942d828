/*
 * Exposes one shared name string, decoded once when the companion object initializes.
 */
package unnamed

class BuildInfo {

    companion object {
        val name: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

}
