package unnamed

/**
 * Объект с одной строковой константой
 */
object SharedStrings {

    /** Строка, получаемая через StringDecoder.decode */
    @JvmField
    val text: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

}
