/*
 * Groups five string keys as static fields for Java and Kotlin callers. Each key is produced by a
 * call to lll11li.li1llI1ll when the object is first initialized.
 */
package unnamed

object StringKeys {
    @JvmField
    val keyFirst = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
    @JvmField
    val keySecond = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
    @JvmField
    val keyThird = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
    @JvmField
    val keyFourth = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
    @JvmField
    val keyFifth = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
}
