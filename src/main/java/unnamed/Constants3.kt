/*
 * Supplies two shared key strings, each decoded once at class load; @JvmField exposes them to Java
 * as static fields.
 */
package unnamed

class Constants3 {

    companion object {
        @JvmField
        val nameKey: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val valueKey: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

}
