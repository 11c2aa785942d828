/*
 * One shared instance, made lazily and reachable from Java through a static getter. reportStatus
 * calls onError at once, on the caller's thread, with a VolleyError naming the value.
 */
package com.syvetor.basis.statistics

import com.android.volley.VolleyError
import org.json.JSONObject

/**
 * Reports the app's start-up status value to the statistics server. The app has no statistics server here (its
 * address is nowhere in the code), so every report fails and the caller keeps the value to retry.
 */
class StatisticNetModel private constructor() {

    fun reportStatus(value: Int, onSuccess: (JSONObject) -> Unit, onError: (VolleyError) -> Unit) {
        onError(VolleyError("no statistics server for status $value"))
    }

    companion object {
        @JvmStatic
        val instance: StatisticNetModel by lazy { StatisticNetModel() }
    }
}
