package unnamed

/**
 * Контейнер строковых констант
 */
class LookupStrings {

    companion object {

        /** Первый текст */
        @JvmField
        val firstText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /** Второй текст */
        @JvmField
        val secondText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }

}
