/*
 * Singleton holding four strings, each decoded once by StringDecoder.decode and exposed as static
 * fields.
 */
package unnamed

object Texts {
    @JvmField
    val text01 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val text02 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val text03 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val text04 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
