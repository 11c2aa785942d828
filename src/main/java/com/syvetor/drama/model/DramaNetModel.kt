/*
 * Builds and sends the drama feature's server requests. Each public method builds a signed URL
 * with DeviceInfoHelper.buildSignString, starts from the device-info object returned by
 * getDeviceInfoWrapped, adds its own fields, wraps the result with wrapJsonResult and passes it to
 * dispatchRequest. Methods with user-specific parameters collect them in a separate JSONObject,
 * encrypt its text through encryptPayload, and send the ciphertext next to the same millisecond
 * timestamp the cipher received. The class declares no fields of its own, and callers reach one
 * shared, lazily created instance through getInstance.
 */
package com.syvetor.drama.model

import android.text.TextUtils
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AesCipher2
import unnamed.ApiDispatcher
import unnamed.AppHelper
import unnamed.AppSettings
import unnamed.BaseClient
import unnamed.DebugFlags
import unnamed.DeviceInfoHelper
import unnamed.EventRecord
import unnamed.ResponseCallbacks
import unnamed.ServerApiClient
import unnamed.StringDecoder

/**
 * Built with the application object, not an Activity, so the instance kept for the process's
 * lifetime in the companion holds no screen.
 */
class DramaNetModel : BaseClient(AppHelper.getApplication()) {

    // Encrypts the payload with the current user's key; yields "" when there is nothing to encrypt or encryption fails.
    private fun encryptPayload(payload: String, time: Long): String {
        // Only a truly empty string takes this branch; an empty JSONObject serializes to "{}", so
        // callers with no parameters still reach the key lookup.
        if (TextUtils.isEmpty(payload)) return ""
        val userInfo = ComponentManager.getInstance().getUserProvider().getUserInfo()
        // Without a key the encrypted field is still sent, as an empty string; no caller checks
        // for that result.
        if (TextUtils.isEmpty(userInfo.key)) return ""
        return try {
            // The timestamp goes in as its decimal text (time 12345 passes "12345"), so the
            // timestamp field sent beside the ciphertext must be this same value for the server to
            // match them.
            AesCipher2.encrypt(payload, userInfo.key, time.toString())
        } catch (e: Exception) {
            ""
        }
    }

    // URLs matching either marker go through ApiDispatcher; all others are posted as encoded JSON.
    private fun dispatchRequest(
        url: String,
        params: JSONObject,
        onSuccess: ResponseCallbacks.SuccessCallback<JSONObject>,
        onError: ResponseCallbacks.ErrorListener
    ) {
        // Branches are tested in order, and only the else branch uses ServerApiClient; its lambda
        // forwards the failure to onError.onError, so both routes report errors through the
        // caller's listener.
        when {
            url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                ApiDispatcher.dispatch(url, params, onSuccess, onError)
            }
            url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                ApiDispatcher.dispatch(url, params, onSuccess, onError)
            }
            else -> ServerApiClient.postEncodedJson(url, params, onSuccess) { onError.onError(it) }
        }
    }

    /**
     * The six event values are not sent in clear; they are gathered into params and only their
     * encrypted text reaches the body.
     */
    fun uploadEvent(
        eventTime: Long,
        eventType: Int,
        eventCode: Int,
        eventName: String,
        eventValue: String,
        eventFlag: Int,
        onSuccess: ResponseCallbacks.SuccessCallback<JSONObject>,
        onError: ResponseCallbacks.ErrorListener
    ) {
        // The source name and the final argument both follow the debug flag, and the user's unique
        // identifier is part of the signed URL.
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceName(DebugFlags.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getUniqueIdentifier(),
            DebugFlags.isDebug()
        )
        // A fresh object per call keeps one event's fields from leaking into another's ciphertext.
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventTime)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventType)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventCode)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventName)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventValue)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventFlag)

        // The device-info object is the base of every body; request-specific fields are added to
        // it, not the other way round.
        val data = DeviceInfoHelper.getDeviceInfoWrapped(context)
        // The clock is read once so the encryption input and the transmitted timestamp are
        // identical; two separate reads could differ by a millisecond.
        val timestamp = System.currentTimeMillis()
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptPayload(params.toString(), timestamp))
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)

        // Wrapping happens last, after all fields are in place, because fields added after
        // wrapJsonResult would not be part of the sent body.
        dispatchRequest(url, DeviceInfoHelper.wrapJsonResult(data, DebugFlags.isDebug()), onSuccess, onError)
    }

    /**
     * Unlike the encrypted calls, the array is attached as is and the URL carries a fixed second
     * segment instead of the user's identifier.
     */
    fun postBatch(
        array: JSONArray,
        onSuccess: ResponseCallbacks.SuccessCallback<JSONObject>,
        onError: ResponseCallbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceName(DebugFlags.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugFlags.isDebug()
        )
        val data = DeviceInfoHelper.getDeviceInfoWrapped(context)
        // The caller's JSONArray object is put into the body directly, so changing it before the
        // request is serialized would change what is sent.
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
        dispatchRequest(url, DeviceInfoHelper.wrapJsonResult(data, DebugFlags.isDebug()), onSuccess, onError)
    }

    /**
     * Fire-and-forget: the caller gets no callback, and both outcomes go to the no-op handlers
     * below.
     */
    fun requestWithCode(code: Int) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceName(DebugFlags.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugFlags.isDebug()
        )
        val data = DeviceInfoHelper.getDeviceInfoWrapped(context)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
        // Besides the caller's code, a constant 2 is always sent in clear.
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)

        dispatchRequest(
            url,
            DeviceInfoHelper.wrapJsonResult(data, DebugFlags.isDebug()),
            { ignoreResponseSecond(it) },
            { ignoreErrorSecond(it) }
        )
    }

    /**
     * When amount is null the encrypted object holds only the constant 1 entry; with amount 9.9 it
     * holds two entries, the constant and 9.9.
     */
    fun submitAmount(
        amount: Double? = null,
        onSuccess: ResponseCallbacks.SuccessCallback<JSONObject>,
        onError: ResponseCallbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceName(DebugFlags.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getUniqueIdentifier(),
            DebugFlags.isDebug()
        )
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        amount?.let { params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }

        val data = DeviceInfoHelper.getDeviceInfoWrapped(context)
        val timestamp = System.currentTimeMillis()
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptPayload(params.toString(), timestamp))
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)

        dispatchRequest(url, DeviceInfoHelper.wrapJsonResult(data, DebugFlags.isDebug()), onSuccess, onError)
    }

    /**
     * Fire-and-forget like requestWithCode, but routed to the First pair of no-op handlers.
     */
    fun submitType(type: Int) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceName(DebugFlags.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugFlags.isDebug()
        )
        val data = DeviceInfoHelper.getDeviceInfoWrapped(context)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)

        dispatchRequest(
            url,
            DeviceInfoHelper.wrapJsonResult(data, DebugFlags.isDebug()),
            { ignoreResponseFirst(it) },
            { ignoreErrorFirst(it) }
        )
    }

    /**
     * Sends the constant 7 in clear with no user identifier in the URL.
     */
    fun requestTypeSeven(
        onSuccess: ResponseCallbacks.SuccessCallback<JSONObject>,
        onError: ResponseCallbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceName(DebugFlags.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugFlags.isDebug()
        )
        val data = DeviceInfoHelper.getDeviceInfoWrapped(context)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 7)
        dispatchRequest(url, DeviceInfoHelper.wrapJsonResult(data, DebugFlags.isDebug()), onSuccess, onError)
    }

    /**
     * Playlet id, duration category, duration and watch timestamp are always sent; source page and
     * watch count are optional and are sent together or not at all.
     */
    fun reportRecord(
        record: EventRecord,
        onSuccess: ResponseCallbacks.SuccessCallback<JSONObject>,
        onError: ResponseCallbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceName(DebugFlags.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getUniqueIdentifier(),
            DebugFlags.isDebug()
        )
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.playlet_id)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.duration_category)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.duration_ms)
        val tag = record.source_page
        val count = record.watch_count
        // TextUtils.isEmpty is true for both null and "", so a blank page or a missing count drops
        // both fields; for example, page "home" with count null sends neither.
        if (!TextUtils.isEmpty(tag) && count != null) {
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.source_page)
            // The count is narrowed with toInt before it goes into the JSON.
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), count.toInt())
        }
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.watch_timestamp)

        val data = DeviceInfoHelper.getDeviceInfoWrapped(context)
        val timestamp = System.currentTimeMillis()
        // Same encrypt-then-attach order as uploadEvent, with the clock read once for both fields.
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptPayload(params.toString(), timestamp))
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)

        dispatchRequest(url, DeviceInfoHelper.wrapJsonResult(data, DebugFlags.isDebug()), onSuccess, onError)
    }

    /**
     * Overrides the BaseClient member with a decoded constant.
     */
    override fun getModuleTag(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Every field here is sent in clear, without encryption, and the URL carries no user
     * identifier.
     */
    fun reportStat(
        category: Int,
        action: Int,
        result: Int,
        extra: String?,
        onSuccess: ResponseCallbacks.SuccessCallback<JSONObject>,
        onError: ResponseCallbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceName(DebugFlags.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugFlags.isDebug()
        )
        val data = DeviceInfoHelper.getDeviceInfoWrapped(context)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), category)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), action)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), result)
        // This time is taken when the request is built and is independent of any time the caller
        // supplies.
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        // A null or empty extra leaves its key out of the body entirely rather than sending an
        // empty value.
        if (!TextUtils.isEmpty(extra)) {
            data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), extra)
        }
        dispatchRequest(url, DeviceInfoHelper.wrapJsonResult(data, DebugFlags.isDebug()), onSuccess, onError)
    }

    // A request of the drama data center: [path] names the call; [params], when given, go encrypted with the user's key.
    fun request(
        path: String,
        params: JSONObject?,
        onSuccess: ResponseCallbacks.SuccessCallback<JSONObject>,
        onError: ResponseCallbacks.ErrorListener
    ) {
        // Unlike the other methods, the caller's path becomes the URL segment, with the user's
        // identifier always added.
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceName(DebugFlags.isDebug()),
            path,
            getUniqueIdentifier(),
            DebugFlags.isDebug()
        )
        val data = DeviceInfoHelper.getDeviceInfoWrapped(context)
        // With null params neither the ciphertext nor the timestamp is added, so the body is
        // device info alone; an empty JSONObject still takes this branch and sends the encrypted
        // "{}".
        if (params != null) {
            val timestamp = System.currentTimeMillis()
            data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptPayload(params.toString(), timestamp))
            data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        }
        dispatchRequest(url, DeviceInfoHelper.wrapJsonResult(data, DebugFlags.isDebug()), onSuccess, onError)
    }

    /**
     * Sends only the wrapped device info, with no fields of its own.
     */
    fun requestBasic(
        onSuccess: ResponseCallbacks.SuccessCallback<JSONObject>,
        onError: ResponseCallbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceName(DebugFlags.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugFlags.isDebug()
        )
        val data = DeviceInfoHelper.getDeviceInfoWrapped(context)
        dispatchRequest(url, DeviceInfoHelper.wrapJsonResult(data, DebugFlags.isDebug()), onSuccess, onError)
    }

    /**
     * JSONArray(list) copies the strings in list order; an empty list sends an empty array rather
     * than omitting the key.
     */
    fun uploadList(
        list: List<String>,
        onSuccess: ResponseCallbacks.SuccessCallback<JSONObject>,
        onError: ResponseCallbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceName(DebugFlags.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getUniqueIdentifier(),
            DebugFlags.isDebug()
        )
        val data = DeviceInfoHelper.getDeviceInfoWrapped(context)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), org.json.JSONArray(list))
        val body = DeviceInfoHelper.wrapJsonResult(data, DebugFlags.isDebug())
        dispatchRequest(url, body, onSuccess, onError)
    }

    fun reportPlayerState(
        playing: Boolean,
        onSuccess: ResponseCallbacks.SuccessCallback<JSONObject>,
        onError: ResponseCallbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceName(DebugFlags.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getUniqueIdentifier(),
            DebugFlags.isDebug()
        )
        val data = DeviceInfoHelper.getDeviceInfoWrapped(context)
        // Any failure reading or parsing the stored text, such as "abc", falls back to 0.0 instead
        // of aborting the report.
        val amount = try { AppSettings.getInstance().getStoredString().toDouble() } catch (_: Exception) { 0.0 }
        // Only positive amounts are attached: "3.5" sends 3.5, while "-1", "0" or unparseable text
        // leave the field out.
        if (amount > 0f) {
            data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), amount)
        }
        // The boolean is sent as 1 or 0.
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (playing) 1 else 0)
        val body = DeviceInfoHelper.wrapJsonResult(data, DebugFlags.isDebug())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dispatchRequest(url, body, onSuccess, onError)
    }

    /**
     * The encrypted object always holds a single constant 2 entry.
     */
    fun requestTypeTwo(
        onSuccess: ResponseCallbacks.SuccessCallback<JSONObject>,
        onError: ResponseCallbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceName(DebugFlags.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getUniqueIdentifier(),
            DebugFlags.isDebug()
        )
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)

        val data = DeviceInfoHelper.getDeviceInfoWrapped(context)
        val timestamp = System.currentTimeMillis()
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptPayload(params.toString(), timestamp))
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)

        dispatchRequest(url, DeviceInfoHelper.wrapJsonResult(data, DebugFlags.isDebug()), onSuccess, onError)
    }

    /**
     * This no-op handler and the error handler below it serve submitType.
     */
    private fun ignoreResponseFirst(_response: JSONObject?) {}

    private fun ignoreErrorFirst(@Suppress("UNUSED_PARAMETER") _error: VolleyError?) {}

    /**
     * This no-op handler and the response handler below it serve requestWithCode.
     */
    private fun ignoreErrorSecond(@Suppress("UNUSED_PARAMETER") _error: VolleyError?) {}

    private fun ignoreResponseSecond(@Suppress("UNUSED_PARAMETER") _response: JSONObject?) {}

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * create only one instance.
         */
        private val dramaNetModel by lazy { DramaNetModel() }

        fun getInstance(): DramaNetModel = dramaNetModel
    }
}
