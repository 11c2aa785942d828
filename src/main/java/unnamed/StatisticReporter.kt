/*
 * Sends a status code through StatisticNetModel.reportStatus and skips any code that is not above
 * the last confirmed one. The confirmed code is kept in cachedValue and in MMKV under CACHE_KEY,
 * and it is loaded lazily. It advances only in the success callback, so a failed report leaves the
 * code eligible to be sent again.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object StatisticReporter {

    const val CODE_FAILED = -4

    const val CODE_RETRY = -3

    const val CODE_PENDING = -2

    const val CODE_UNKNOWN = -1

    @JvmField
    val EVENT_SUCCESS = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())

    /**
     * -5 means not loaded yet. It is also the MMKV default, so while nothing is stored, each read
     * goes back to MMKV.
     */
    private var cachedValue = -5

    @JvmField
    val CACHE_KEY = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())

    fun report(value: Int) {
        lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()).plus(value)
            .plus(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())).plus(getCachedValue()).let {
                // Codes only move forward. For example, with 2 cached, report(2) and report(1)
                // return here, and report(3) is sent.
                if (value <= getCachedValue()) {
                    lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                    return
                }
            }

        try {
            StatisticNetModel.instance.reportStatus(value, {
                reportSuccess(value, it)
            }, {
                reportError(value, it)
            })
        } catch (e: Exception) {
            e.run { stackTrace }
            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()).plus(e)
        }
    }
    
    private fun setCachedValue(value: Int) {
        cachedValue = value
        // The value is written to memory before MMKV, so the in-process check holds even if
        // defaultMMKV() returns null.
        MMKV.defaultMMKV()?.putInt(CACHE_KEY, cachedValue)
        lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()).plus(value)
    }

    private fun getCachedValue(): Int {
        if (cachedValue == -5) {
            cachedValue = MMKV.defaultMMKV()?.getInt(CACHE_KEY, -5) ?: -5
        }
        return cachedValue
    }

    private fun reportSuccess(value: Int, jsonObject: JSONObject) {
        lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()).plus(value)
        setCachedValue(value)
    }

    private fun reportError(value: Int, error: VolleyError) {
        lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()).plus(value)
    }
}
