/*
 * Holds one cached ad's values; ordering and equality both depend only on ecpm and id.
 */
package com.syvetor.basis.componentprovider.syh.bean

/**
 * An ad that is loaded and still valid in the cache, with what it is worth: its price ([ecpm]), the price that won
 * its bidding ([winnerBid]), the reward value it carries ([cacheValue]) and the amount it pays out ([amount]).
 * Ordered from the most valuable down.
 */
class ValidCache(
    var id: String = "",
    var ecpm: Double = 0.0,
    var winnerBid: Double = 0.0,
    var cacheValue: Double = 0.0,
    var amount: Double = 0.0
) : Comparable<ValidCache> {

    /**
     * Sorts by ecpm descending, then by id ascending: ecpm 2.0 comes before 1.5, and two entries
     * at 2.0 order with "a" before "b".
     */
    override fun compareTo(other: ValidCache): Int {
        val byValue = other.ecpm.compareTo(ecpm)
        return if (byValue != 0) byValue else id.compareTo(other.id)
    }

    /**
     * Uses the same two fields as compareTo, so entries that differ only in winnerBid, cacheValue
     * or amount are equal.
     */
    override fun equals(other: Any?): Boolean = other is ValidCache && other.id == id && other.ecpm == ecpm

    override fun hashCode(): Int = 31 * id.hashCode() + ecpm.hashCode()
}
