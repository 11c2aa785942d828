/*
 * Two strings, decoded once by StringDecoder.decode when Messages is initialized.
 */
package unnamed

class Messages {
    companion object {
        @JvmField
        val text01 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val text02 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
