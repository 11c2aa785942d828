/*
 * Holds thirteen mutable Boolean flags, all false unless the constructor sets them; as a data
 * class, its equality, hashing and copy cover every flag.
 */
package unnamed

/**
 * Набор логических флагов
 */
data class FlagSet(
    var flagOne: Boolean = false,
    var flagTwo: Boolean = false,
    var flagThree: Boolean = false,
    var flagFour: Boolean = false,
    var flagFive: Boolean = false,
    var flagSix: Boolean = false,
    var flagSeven: Boolean = false,
    var flagEight: Boolean = false,
    var flagNine: Boolean = false,
    var flagTen: Boolean = false,
    var flagEleven: Boolean = false,
    var flagTwelve: Boolean = false,
    var flagThirteen: Boolean = false
) {

    /**
     * Включает первый, пятый, шестой и седьмой флаги
     */
    fun enableCoreFlags() {
        // Sets only these four to true and clears none, so repeated calls change nothing further.
        flagOne = true
        flagFive = true
        flagSix = true
        flagSeven = true
    }

}
