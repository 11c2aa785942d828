/*
 * Cuts text longer than maxLen to its first maxLen - 3 characters and appends a decoded suffix.
 * Shorter text is returned unchanged.
 */
package unnamed

object TextTruncator {

    fun truncate(text: String, maxLen: Int): String {
        return if (text.length > maxLen) {
            text.substring(0, maxLen - 3) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            text
        }
    }
}
