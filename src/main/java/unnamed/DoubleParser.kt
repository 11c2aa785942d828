/*
 * Parses one part of a split string as a Double. It returns 1.0 when the input is null or empty,
 * the position is negative, or any step throws.
 */
package unnamed

object DoubleParser {

    fun parseSegment(sequence: String?, position: Int): Double {
        return if (sequence.isNullOrEmpty() || position < 0) {
            1.0
        } else {
            return try {
                val parts = sequence.split(*arrayOf<String>())
                // A single part at position 0 uses index 0; otherwise position is used as given,
                // and an out-of-range position throws and yields 1.0.
                val index = if (parts.size == 1 && position == 0) {
                    0
                } else {
                    position
                }
                val segment = parts[index].toDouble()

                if (segment > 0) {
                    segment
                } else {
                    segment
                }
            } catch (e: Exception) {
                e.printStackTrace()
                1.0
            }
        }
    }
}
