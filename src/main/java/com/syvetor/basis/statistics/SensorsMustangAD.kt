/*
 * Holds one shared instance, made on first use through getInstance. Its three tracking methods
 * take any ad object and an optional position id.
 */
package com.syvetor.basis.statistics

/**
 * The ad-show statistics of the JS ad bridge (SensorsData). The code gives no names or properties for its events,
 * so it records nothing yet.
 */
class SensorsMustangAD private constructor() {

    fun trackAdShow(ad: Any?) {
    }

    fun trackAdExposure(ad: Any?) {
    }

    fun trackAdShowWithPosition(ad: Any?, positionId: String?) {
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first callers still get the same
         * instance.
         */
        private val INSTANCE by lazy { SensorsMustangAD() }

        fun getInstance(): SensorsMustangAD = INSTANCE
    }
}
