/*
 * Persists app state in MMKV key-value stores obtained from MmkvManager. Plain strings go in a
 * settings store. JSON-encoded usage and counter records, counters and timestamps go in a usage
 * store. Per-drama progress goes in a task store, and group and membership values go in two
 * further stores. Each accessor fetches its store on every call, and most of them skip the write
 * or fall back to a default when the store comes back null. Record updates read, change and write
 * back within one method, so the object caches no state. Several getter and setter pairs share a
 * key under different names, so match readers and writers by the key field.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.date.DateStyle
import java.util.Date
import java.util.Objects

object AppSessionStore {

    /**
     * Store names and keys are all decoded once when the object is first initialized. Which
     * methods share a key is fixed by the field they pass, not by the field or method names.
     */
    private val usageStoreName = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val usageJsonKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val counterJsonKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val settingsStoreName = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val localeKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val sessionTokenKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val lastQueryKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val displayNameKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val deviceTokenKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val installTimeKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val taskStoreName = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val taskCountKeyPrefix = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val historyJsonKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val openDateKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val expiryKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val timeZoneKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val previousUrlKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val accountIdKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val lastOpenDateKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val lastUrlKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val lastTrackedDateKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val privacyKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val appVersionKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val lastPageKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val launchCountKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Overwrites the whole usage record as fastjson JSON under usageJsonKey. loadUsage is its only
     * reader here.
     */
    private fun saveUsage(stats: UsageStats) {
        MmkvManager.getInstance().getMmkv(usageStoreName)
            ?.encode(usageJsonKey, JSON.toJSONString(stats))
    }

    /**
     * Returns null when the store is missing, the stored string is empty, or parsing throws. The
     * exception is swallowed, so callers start from a fresh UsageRecord instead.
     */
    private fun loadCounter(): UsageRecord? {
        var counter: UsageRecord? = null
        MmkvManager.getInstance().getMmkv(usageStoreName)?.run {
            try {
                val json = decodeString(counterJsonKey, "")
                if (!TextUtils.isEmpty(json))
                    counter = JSON.parseObject(json, UsageRecord::class.java)
            } catch (e: Exception) { }
        }
        return counter
    }

    /**
     * Writes the record that loadCounter reads, as JSON under counterJsonKey in the same usage
     * store as the usage stats.
     */
    private fun saveCounter(record: UsageRecord) {
        MmkvManager.getInstance().getMmkv(usageStoreName)
            ?.encode(counterJsonKey, JSON.toJSONString(record))
    }

    /**
     * Follows the same null rules as loadCounter, but for the UsageStats kept under usageJsonKey.
     * recordUsage relies on a null here to begin counting from a new object.
     */
    fun loadUsage(): UsageStats? {
        var usage: UsageStats? = null
        MmkvManager.getInstance().getMmkv(usageStoreName)?.run {
            try {
                val json = decodeString(usageJsonKey, "")
                if (!TextUtils.isEmpty(json))
                    usage = JSON.parseObject(json, UsageStats::class.java)
            } catch (e: Exception) { }
        }
        return usage
    }

    /**
     * Reads lastQueryKey, the key setLastQuery writes. Null when never set or when the store is
     * missing.
     */
    fun getSessionId(): String? = MmkvManager.getInstance().getMmkv(settingsStoreName)
        ?.decodeString(lastQueryKey, null)

    /**
     * Reads lastOpenDateKey, which setAppVersion writes.
     */
    fun getAccountId(): String? = MmkvManager.getInstance().getMmkv(settingsStoreName)
        ?.decodeString(lastOpenDateKey, null)

    /**
     * Reads lastTrackedDateKey, the key setCachedUrl writes.
     */
    fun getLastUrl(): String? = MmkvManager.getInstance().getMmkv(settingsStoreName)
        ?.decodeString(lastTrackedDateKey, null)

    /**
     * Shares lastUrlKey with setRefreshToken.
     */
    fun getRefreshToken(): String? = MmkvManager.getInstance().getMmkv(settingsStoreName)
        ?.decodeString(lastUrlKey, null)

    fun setRefreshToken(token: String) {
        MmkvManager.getInstance().getMmkv(settingsStoreName)?.encode(lastUrlKey, token)
    }

    /**
     * Reads accountIdKey, which setAccountId writes. setDeviceToken stores under deviceTokenKey
     * instead, which getLastTrackedDate reads.
     */
    fun getDeviceToken(): String? = MmkvManager.getInstance().getMmkv(settingsStoreName)
        ?.decodeString(accountIdKey, null)

    /**
     * The return inside run leaves the whole function. An empty or missing string, a parse
     * failure, or a missing store all end in an empty list.
     */
    fun getHistoryList(): List<String> {
        MmkvManager.getInstance().getMmkv(usageStoreName)?.run {
            val list = decodeString(historyJsonKey, "")
            if (!TextUtils.isEmpty(list)) {
                try {
                    return JSON.parseArray(list, String::class.java)
                } catch (e: Exception) { }
            }
        }
        return emptyList()
    }

    /**
     * Reads expiryKey, not installTimeKey. When nothing is stored it saves and returns a time one
     * hour ahead. At now = 1,000,000 ms, refreshExpiry saves about 4,600,000 and this returns
     * 1,000,000 + 3,600,000. The two values come from separate clock reads, so they can differ by
     * a few milliseconds.
     */
    fun getFirstLaunchTime(): Long {
        var expiry = MmkvManager.getInstance().getMmkv(usageStoreName)?.decodeLong(expiryKey, 0L) ?: 0L
        if (expiry == 0L) {
            refreshExpiry()
            expiry = System.currentTimeMillis() + (1 * 60 * 60 * 1000)
        }
        return expiry
    }

    /**
     * Reads the counter record that updateCounter maintains, not the usage stats from recordUsage.
     * Returns 0 when no record exists.
     */
    fun getDailyCount(): Int = loadCounter()?.dailyCount ?: 0

    /**
     * Read back by isPrivacyAccepted.
     */
    fun setPrivacyAccepted(accepted: Boolean) {
        MmkvManager.getInstance().getMmkv(settingsStoreName)?.encode(privacyKey, accepted)
    }

    fun setLastPage(page: String) {
        MmkvManager.getInstance().getMmkv(settingsStoreName)?.encode(lastPageKey, page)
    }

    /**
     * Sets the launchCountKey counter back to 0. This is the counter incrementCounter raises and
     * getCounterValue reads.
     */
    fun resetCounter() {
        MmkvManager.getInstance().getMmkv(usageStoreName).encode(launchCountKey, 0)
    }

    fun getLocale(): String? = MmkvManager.getInstance().getMmkv(settingsStoreName)
        ?.decodeString(localeKey, null)

    /**
     * Writes deviceTokenKey, which getLastTrackedDate reads; getDeviceToken reads accountIdKey
     * instead.
     */
    fun setDeviceToken(token: String) {
        MmkvManager.getInstance().getMmkv(settingsStoreName)?.encode(deviceTokenKey, token)
    }

    /**
     * Writes previousUrlKey, which getLaunchCount reads.
     */
    fun setUserId(userId: String) {
        MmkvManager.getInstance().getMmkv(settingsStoreName)?.encode(previousUrlKey, userId)
    }

    fun setLocale(locale: String) {
        MmkvManager.getInstance().getMmkv(settingsStoreName)?.encode(localeKey, locale)
    }

    /**
     * Overwrites the whole list as a JSON array, which getHistoryList parses back.
     */
    fun setHistoryList(list: List<String>) {
        MmkvManager.getInstance().getMmkv(usageStoreName)?.run {
            encode(historyJsonKey, JSON.toJSONString(list))
        }
    }

    /**
     * Sets the expiry one hour ahead of now: 60 × 60 × 1000 = 3,600,000 ms.
     */
    fun refreshExpiry() {
        setExpiryTime(System.currentTimeMillis() + (1 * 60 * 60 * 1000))
    }

    /**
     * Writes accountIdKey, the key getDeviceToken reads.
     */
    fun setAccountId(id: String) {
        MmkvManager.getInstance().getMmkv(settingsStoreName)?.encode(accountIdKey, id)
    }

    /**
     * Read back by getLastUrl.
     */
    fun setCachedUrl(url: String) {
        MmkvManager.getInstance().getMmkv(settingsStoreName)?.encode(lastTrackedDateKey, url)
    }

    /**
     * Read back through getFirstLaunchTime, which treats 0 as unset.
     */
    fun setExpiryTime(time: Long) {
        MmkvManager.getInstance().getMmkv(usageStoreName)?.encode(expiryKey, time)
    }

    /**
     * Reads displayNameKey, the key setSessionToken writes.
     */
    fun getAppVersion(): String? = MmkvManager.getInstance().getMmkv(settingsStoreName)
        ?.decodeString(displayNameKey, null)

    /**
     * Returns the string setUserId stored under previousUrlKey.
     */
    fun getLaunchCount(): String? = MmkvManager.getInstance().getMmkv(settingsStoreName)
        ?.decodeString(previousUrlKey, null)

    fun getCounterValue(): Int = MmkvManager.getInstance().getMmkv(usageStoreName)
        ?.decodeInt(launchCountKey, 0) ?: 0

    /**
     * Compares the value saveVersion last stored under appVersionKey with the current
     * DeviceInfoHelper value. When nothing was saved, the empty default is compared instead. A
     * missing store also reports true.
     */
    fun isVersionChanged(): Boolean {
        MmkvManager.getInstance().getMmkv(settingsStoreName)?.run {
            val current = DeviceInfoHelper.getStoredDeviceId(AppHelper.getApplication())
            return !decodeString(appVersionKey, "").equals(current)
        }
        return true
    }

    /**
     * Writes lastOpenDateKey, which getAccountId reads.
     */
    fun setAppVersion(version: String) {
        MmkvManager.getInstance().getMmkv(settingsStoreName)?.encode(lastOpenDateKey, version)
    }

    /**
     * Read by getInstallTime.
     */
    fun setFirstLaunchTime(time: Long) {
        MmkvManager.getInstance().getMmkv(usageStoreName)?.encode(installTimeKey, time)
    }

    // Entries are stored as "<current>,<timestamp>" under the drama id.
    fun getTaskTimestamp(dramaItem: DramaItem?): Long {
        // Returns 0 for a null item, a null gzDrama, a missing or empty entry, or a missing store.
        // The timestamp counts only while the stored episode matches the item's current one: with
        // "5,1700" stored, current 5 gives 1700 and current 6 gives 0. An entry with no second
        // part, or a non-numeric one, throws inside the try and yields 0.
        MmkvManager.getInstance().getMmkv(taskStoreName)?.run {
            if (dramaItem == null) return 0
            val info = dramaItem.gzDrama ?: return 0
            val value = decodeString("${info.id}", "")
            if (TextUtils.isEmpty(value) || value == null) return 0
            val parts = value.split(",", ignoreCase = true)
            if (parts[0] == "${info.current}") {
                try { return parts[1].toLong() } catch (e: Exception) { return 0 }
            }
        }
        return 0
    }

    /**
     * The daily count continues only if the previous record was written today, as judged by
     * DateUtils.isToday; otherwise it restarts at 1. The total always grows. Example: daily 3 and
     * total 10, last written yesterday, gives daily 1 and total 11. lastTime is then set to now,
     * so the next call compares against this one.
     */
    fun recordUsage() {
        val stats = loadUsage() ?: UsageStats()
        val daily = stats.dailyCount
        val total = stats.totalCount
        if (DateUtils.isToday(stats.lastTime)) {
            stats.dailyCount = daily + 1
        } else {
            stats.dailyCount = 1
        }
        stats.totalCount = total + 1
        stats.lastTime = System.currentTimeMillis()
        saveUsage(stats)
    }

    /**
     * Stores under displayNameKey, so getAppVersion returns this value.
     */
    fun setSessionToken(token: String) {
        MmkvManager.getInstance().getMmkv(settingsStoreName)?.encode(displayNameKey, token)
    }

    /**
     * Read back by getAppLocale.
     */
    fun setTimeZone(zone: String) {
        MmkvManager.getInstance().getMmkv(settingsStoreName)?.encode(timeZoneKey, zone)
    }

    /**
     * Pairs with storeSessionToken through sessionTokenKey.
     */
    fun getStoredSessionToken(): String? = MmkvManager.getInstance().getMmkv(settingsStoreName)
        ?.decodeString(sessionTokenKey, null)

    /**
     * Reads launchCountKey, adds one and writes it back, starting from 0 when unset.
     */
    fun incrementCounter() {
        MmkvManager.getInstance().getMmkv(usageStoreName)?.run {
            encode(launchCountKey, decodeInt(launchCountKey, 0) + 1)
        }
    }

    /**
     * Stores the value isVersionChanged compares against. Once this runs, the next check returns
     * false until the DeviceInfoHelper value differs.
     */
    fun saveVersion() {
        MmkvManager.getInstance().getMmkv(settingsStoreName)
            ?.encode(appVersionKey, DeviceInfoHelper.getStoredDeviceId(AppHelper.getApplication()))
    }

    /**
     * Both sides use DateFormatter with YYYY_MM_DD, so this is plain string equality with the date
     * saveOpenDate last wrote. A never-saved date gives false.
     */
    fun isToday(): Boolean {
        val openDate = getLastOpenDate()
        return Objects.equals(DateFormatter.format(Date(), DateStyle.YYYY_MM_DD), openDate)
    }

    /**
     * Returns what setDeviceToken stored.
     */
    fun getLastTrackedDate(): String? = MmkvManager.getInstance().getMmkv(settingsStoreName)
        ?.decodeString(deviceTokenKey, null)

    /**
     * Returns what setTimeZone stored.
     */
    fun getAppLocale(): String? = MmkvManager.getInstance().getMmkv(settingsStoreName)
        ?.decodeString(timeZoneKey, null)

    fun getLastOpenDate(): String? = MmkvManager.getInstance().getMmkv(usageStoreName)
        ?.decodeString(openDateKey, null)

    /**
     * Task counters live in the usage store under taskCountKeyPrefix + key. Unset keys read as 0.
     */
    fun getTaskCount(key: String): Long = MmkvManager.getInstance().getMmkv(usageStoreName)
        ?.decodeLong(taskCountKeyPrefix + key, 0L) ?: 0L

    /**
     * Defaults to true when never set. It is null only when the store is missing.
     */
    fun isPrivacyAccepted(): Boolean? = MmkvManager.getInstance().getMmkv(settingsStoreName)
        ?.decodeBool(privacyKey, true)

    /**
     * Applies the same daily and total logic as recordUsage to the UsageRecord that getDailyCount
     * reads.
     */
    fun updateCounter() {
        val record = loadCounter() ?: UsageRecord()
        val daily = record.dailyCount
        val total = record.totalCount
        if (DateUtils.isToday(record.lastTime)) {
            record.dailyCount = daily + 1
        } else {
            record.dailyCount = 1
        }
        record.totalCount = total + 1
        record.lastTime = System.currentTimeMillis()
        saveCounter(record)
    }

    /**
     * Keeps one entry per drama id, so recording a new episode replaces the previous episode's
     * timestamp. Nothing is written for a null item or gzDrama.
     */
    fun setTaskTimestamp(dramaItem: DramaItem?, time: Long) {
        MmkvManager.getInstance().getMmkv(taskStoreName)?.run {
            if (dramaItem == null) return
            val info = dramaItem.gzDrama ?: return
            encode("${info.id}", "${info.current},${time}")
        }
    }

    /**
     * Read back by getSessionId.
     */
    fun setLastQuery(query: String) {
        MmkvManager.getInstance().getMmkv(settingsStoreName)?.encode(lastQueryKey, query)
    }

    /**
     * Reads through getTaskCount, which fetches the store again, then writes count + 1 under the
     * same prefixed key.
     */
    fun incrementTaskCount(key: String) {
        MmkvManager.getInstance().getMmkv(usageStoreName)?.run {
            val count = getTaskCount(key) + 1
            encode(taskCountKeyPrefix + key, count)
        }
    }

    /**
     * Stores today's date as the string that isToday compares.
     */
    fun saveOpenDate() {
        MmkvManager.getInstance().getMmkv(usageStoreName)?.encode(
            openDateKey,
            DateFormatter.format(Date(), DateStyle.YYYY_MM_DD)
        )
    }

    /**
     * Reads the value setLastPage stored.
     */
    fun getPreviousPage(): String? = MmkvManager.getInstance().getMmkv(settingsStoreName)
        ?.decodeString(lastPageKey, null)

    /**
     * Read back by getStoredSessionToken.
     */
    fun storeSessionToken(token: String) {
        MmkvManager.getInstance().getMmkv(settingsStoreName)?.encode(sessionTokenKey, token)
    }

    /**
     * Before setFirstLaunchTime has run, the default is the current time, so each call returns a
     * different now.
     */
    fun getInstallTime(): Long = MmkvManager.getInstance().getMmkv(usageStoreName)
        ?.decodeLong(installTimeKey, System.currentTimeMillis())
        ?: System.currentTimeMillis()

    // user-group test values and membership state, kept in the settings store
    private val groupStoreName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Membership values use their own store. Among them, only the ad-award flag has a reader here.
     */
    private val membershipStoreName = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Group values sit in the store named by groupStoreName. An unset key or a missing store gives
     * null.
     */
    private fun groupString(key: String): String? = MmkvManager.getInstance().getMmkv(groupStoreName)?.decodeString(key, null)

    private fun putGroupString(key: String, value: String) {
        MmkvManager.getInstance().getMmkv(groupStoreName)?.encode(key, value)
    }

    /**
     * Each group value below is a getter and setter pair over its own key in that store.
     */
    private val groupKeyKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    fun getGroupKey(): String? = groupString(groupKeyKey)
    fun setGroupKey(value: String) = putGroupString(groupKeyKey, value)
    private val regionCodeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    fun getRegionCode(): String? = groupString(regionCodeKey)
    fun setRegionCode(value: String) = putGroupString(regionCodeKey, value)
    private val channelCodeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    fun getChannelCode(): String? = groupString(channelCodeKey)
    fun setChannelCode(value: String) = putGroupString(channelCodeKey, value)
    private val dramaChannelKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    fun getDramaChannel(): String? = groupString(dramaChannelKey)
    fun setDramaChannel(value: String) = putGroupString(dramaChannelKey, value)
    private val deviceBrandKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    fun getDeviceBrand(): String? = groupString(deviceBrandKey)
    fun setDeviceBrand(value: String) = putGroupString(deviceBrandKey, value)
    private val deviceTypeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    fun getDeviceType(): String? = groupString(deviceTypeKey)
    fun setDeviceType(value: String) = putGroupString(deviceTypeKey, value)
    private val channelNameKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    fun getChannelName(): String? = groupString(channelNameKey)
    fun setChannelName(value: String) = putGroupString(channelNameKey, value)
    private val versionNameKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    fun getVersionName(): String? = groupString(versionNameKey)
    fun setVersionName(value: String) = putGroupString(versionNameKey, value)
    private val versionRuleKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    fun getVersionRule(): String? = groupString(versionRuleKey)
    fun setVersionRule(value: String) = putGroupString(versionRuleKey, value)
    private val userTagKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    fun getUserTag(): String? = groupString(userTagKey)
    fun setUserTag(value: String) = putGroupString(userTagKey, value)
    private val userSegmentKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    fun getUserSegment(): String? = groupString(userSegmentKey)
    fun setUserSegment(value: String) = putGroupString(userSegmentKey, value)

    private val isMembershipKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val membershipTrialKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val membershipTrialDaysKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val vipPhoneNumberKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val lastSaveDateKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val adActionReceiveAwardKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun setIsMembership(member: Boolean) {
        MmkvManager.getInstance().getMmkv(membershipStoreName)?.encode(isMembershipKey, member)
    }

    fun setMembershipTrial(trial: Boolean) {
        MmkvManager.getInstance().getMmkv(membershipStoreName)?.encode(membershipTrialKey, trial)
    }

    fun setMembershipTrialDays(days: Int) {
        MmkvManager.getInstance().getMmkv(membershipStoreName)?.encode(membershipTrialDaysKey, days)
    }

    fun setVipPhoneNumber(phone: String) {
        MmkvManager.getInstance().getMmkv(membershipStoreName)?.encode(vipPhoneNumberKey, phone)
    }

    fun setLastSaveDate(time: Long) {
        MmkvManager.getInstance().getMmkv(membershipStoreName)?.encode(lastSaveDateKey, time)
    }

    /**
     * Returns false when the flag is unset or the store is missing.
     */
    fun isAdActionReceiveAward(): Boolean =
        MmkvManager.getInstance().getMmkv(membershipStoreName)?.decodeBool(adActionReceiveAwardKey, false) ?: false

    fun setAdActionReceiveAward(received: Boolean) {
        MmkvManager.getInstance().getMmkv(membershipStoreName)?.encode(adActionReceiveAwardKey, received)
    }

    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance: AppSessionStore
        get() = this

    /** [getCounterValue] and [getFirstLaunchTime] for callers that read them as properties. */
    val counterValue: Int
        /**
         * The JvmName is needed because the default JVM getter name would clash with the
         * getCounterValue function. firstLaunchTime below uses the same rename.
         */
        @JvmName("counterValueProperty") get() = getCounterValue()
    val firstLaunchTime: Long
        /**
         * Reading this property can store a new expiry through getFirstLaunchTime when none is
         * set.
         */
        @JvmName("firstLaunchTimeProperty") get() = getFirstLaunchTime()

    /** One more of the counted unlock-ad watches ([incrementCounter]); [getInfo] reads the count. */
    fun refresh() = incrementCounter()
    fun getInfo(): Int = getCounterValue()

    /** The inner-buy page was opened: counted like [updateCounter] (its B page calls that). */
    fun commitSession() = updateCounter()

    /**
     * Forwards to the outer task-timestamp methods, so both call paths share the same task store
     * entries.
     */
    object WatchRecordUtil {
        fun getTaskTimestamp(dramaItem: DramaItem?): Long = AppSessionStore.getTaskTimestamp(dramaItem)
        fun setTaskTimestamp(dramaItem: DramaItem?, time: Long) = AppSessionStore.setTaskTimestamp(dramaItem, time)
    }
}
