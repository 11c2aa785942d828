/*
 * Exposes three strings, each built once by StringDecoder.decode and published as a static JVM
 * field for Java callers.
 */
package unnamed

/**
 * Контейнер строковых констант
 */
class PropertyStrings {

    /**
     * The decode calls run in declaration order when the companion is first initialized.
     */
    companion object {

        /** Первый текст */
        @JvmField
        val firstText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /** Второй текст */
        @JvmField
        val secondText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /** Третий текст */
        @JvmField
        val thirdText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }

}
