/*
 * Exposes one decoded string constant as a Java static field.
 */
package unnamed

class Constants4 {
    companion object {
        @JvmField
        val LABEL: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
