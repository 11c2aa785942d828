/*
 * A Kotlin object: instance returns the object itself, and hint is decoded once, when the object
 * is first used.
 */
package unnamed

/** The ad position of the full-screen page shown after the drama widget's reward (a hidden string like the others). */
object HintConfig {

    val instance: HintConfig
        get() = this

    val hint: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
