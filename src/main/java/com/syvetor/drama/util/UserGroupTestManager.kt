/*
 * Keeps per-user targeting settings as strings and decides from them whether the user falls into a
 * test group. Each string property reads from AppSessionStore the first time it is needed, and
 * each non-null assignment is written back to the store. The matching methods compare the current
 * check digit from ChecksumUtils against the values listed in those strings. checkVersionMatch
 * also derives a sample rate and caches its result. A single shared instance is created lazily
 * through the companion object.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import unnamed.AppSessionStore
import unnamed.ChecksumUtils
import unnamed.StringDecoder

/**
 * Holds the group-test settings. Each value is read from [AppSessionStore] on first use
 * and written back to it whenever it is set.
 */
class UserGroupTestManager private constructor() {

    /**
     * Stays null until checkVersionMatch first runs. After that it holds that run's result for the
     * life of the object, so later changes to versionName are not rechecked.
     */
    private var versionMatch: Boolean? = null

    /**
     * Set only when checkVersionMatch finds a matching entry whose second part parses as an Int.
     * Otherwise getSampleRate falls back to its default.
     */
    private var sampleRate: Int? = null

    /**
     * The string properties below all follow this pattern. If the store returns null, the store is
     * read again on every get.
     */
    var groupKey: String? = null
        get() {
            if (field == null) {
                field = AppSessionStore.getGroupKey()
            }
            return field
        }
        set(newVal) {
            field = newVal
            // Assigning null clears only the in-memory value and leaves the stored value in place.
            // The next get therefore reloads the old stored value.
            if (newVal != null) {
                AppSessionStore.setGroupKey(newVal)
            }
        }
    var regionCode: String? = null
        get() {
            if (field == null) {
                field = AppSessionStore.getRegionCode()
            }
            return field
        }
        set(newVal) {
            field = newVal
            if (newVal != null) {
                AppSessionStore.setRegionCode(newVal)
            }
        }
    var channelCode: String? = null
        get() {
            if (field == null) {
                field = AppSessionStore.getChannelCode()
            }
            return field
        }
        set(newVal) {
            field = newVal
            if (newVal != null) {
                AppSessionStore.setChannelCode(newVal)
            }
        }
    var dramaChannel: String? = null
        get() {
            if (field == null) {
                field = AppSessionStore.getDramaChannel()
            }
            return field
        }
        set(newVal) {
            field = newVal
            if (newVal != null) {
                AppSessionStore.setDramaChannel(newVal)
            }
        }
    var deviceBrand: String? = null
        get() {
            if (field == null) {
                field = AppSessionStore.getDeviceBrand()
            }
            return field
        }
        set(newVal) {
            field = newVal
            if (newVal != null) {
                AppSessionStore.setDeviceBrand(newVal)
            }
        }
    var deviceType: String? = null
        get() {
            if (field == null) {
                field = AppSessionStore.getDeviceType()
            }
            return field
        }
        set(newVal) {
            field = newVal
            if (newVal != null) {
                AppSessionStore.setDeviceType(newVal)
            }
        }
    var channelName: String? = null
        get() {
            if (field == null) {
                field = AppSessionStore.getChannelName()
            }
            return field
        }
        set(newVal) {
            field = newVal
            if (newVal != null) {
                AppSessionStore.setChannelName(newVal)
            }
        }
    var versionName: String? = null
        get() {
            if (field == null) {
                field = AppSessionStore.getVersionName()
            }
            return field
        }
        set(newVal) {
            field = newVal
            if (newVal != null) {
                AppSessionStore.setVersionName(newVal)
            }
        }
    var versionRule: String? = null
        get() {
            if (field == null) {
                field = AppSessionStore.getVersionRule()
            }
            return field
        }
        set(newVal) {
            field = newVal
            if (newVal != null) {
                AppSessionStore.setVersionRule(newVal)
            }
        }
    var userTag: String? = null
        get() {
            if (field == null) {
                field = AppSessionStore.getUserTag()
            }
            return field
        }
        set(newVal) {
            field = newVal
            if (newVal != null) {
                AppSessionStore.setUserTag(newVal)
            }
        }
    var userSegment: String? = null
        get() {
            if (field == null) {
                field = AppSessionStore.getUserSegment()
            }
            return field
        }
        set(newVal) {
            field = newVal
            if (newVal != null) {
                AppSessionStore.setUserSegment(newVal)
            }
        }

    fun alwaysAllowed(): Boolean = true

    /**
     * Returns 30 before checkVersionMatch has run, and also when it found no entry with a
     * parseable second part.
     */
    fun getSampleRate(): Int = sampleRate ?: 30

    /**
     * Looks for an entry whose first part equals the current check digit; if found,
     * its second part becomes the sample rate. The result is cached.
     */
    fun checkVersionMatch(): Boolean {
        val cached = versionMatch
        if (cached != null) return cached

        // This may read versionName from AppSessionStore on first use.
        val root = versionName
        // A null versionName caches false, so a value stored later is not picked up by this
        // instance.
        if (root == null) {
            versionMatch = false
            return false
        }

        if (root.isNotEmpty()) {
            // The digit is computed once per call and compared as text. For example, digit 7
            // matches "7" but not "07".
            val current = ChecksumUtils.currentCheckDigit().toString()
                for (item in root.split(*arrayOf<String>())) {
                   val subList = item.split(*arrayOf<String>())
                // Entries that do not split into at least two parts are skipped.
                if (subList.size > 1) {
                    val sign = subList[0]
                    if (current == sign) {
                        // If toInt throws, the loop goes on to later entries even though
                        // versionMatch was already set to true. Should no later entry succeed, the
                        // end of the method overwrites the cache with false.
                        try {
                            versionMatch = true
                            sampleRate = subList[1].toInt()
                            return true
                        } catch (ignored: Exception) {}
                    }
                }
            }
        }

        // Reached when versionName is empty or no entry produced a sample rate.
        versionMatch = false
        return false
    }

    /** True if the current check digit is one of the values listed in [source]. */
    fun matchesUserGroup(source: String?): Boolean {
        // Null and empty inputs both return false before the check digit is computed.
        if (source == null) return false
        if (TextUtils.isEmpty(source)) return false
        val current = ChecksumUtils.currentCheckDigit().toString()
        return try {
              // The separator pattern comes from StringDecoder, and trailing empty pieces are
              // dropped. Any exception from decoding, building the Regex or splitting returns
              // false.
              val parts = Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf())).split(source, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (part in parts) {
                if (current == part) return true
            }
            false
        } catch (ignored: Exception) {
            false
        }
    }

    /**
     * Each of these checks reads its property through the lazy getter and then applies
     * matchesUserGroup to it.
     */
    fun isGroupKeyAllowed(): Boolean = matchesUserGroup(groupKey)

    fun isRegionCodeAllowed(): Boolean = matchesUserGroup(regionCode)

    fun isChannelCodeAllowed(): Boolean = matchesUserGroup(channelCode)

    fun isDramaChannelAllowed(): Boolean = matchesUserGroup(dramaChannel)

    fun isDeviceBrandAllowed(): Boolean = matchesUserGroup(deviceBrand)

    fun isDeviceTypeAllowed(): Boolean = matchesUserGroup(deviceType)

    fun isChannelNameAllowed(): Boolean = matchesUserGroup(channelName)

    fun isUserTagAllowed(): Boolean = matchesUserGroup(userTag)

    fun isVersionRuleAllowed(): Boolean = matchesUserGroup(versionRule)

    /**
     * Evaluation stops at the first true result. Group key, region code, channel name, user tag
     * and version rule do not take part in this check.
     */
    fun isAnyTargetMatched(): Boolean =
        isDeviceTypeAllowed() ||
            isDeviceBrandAllowed() ||
            isChannelCodeAllowed() ||
            isDramaChannelAllowed()

    /** The user segment of the test: its ads are shown full width. */
    fun isFullWidthGroup(): Boolean = matchesUserGroup(userSegment)

    /**
     * This only delegates, so it returns the same answer as isFullWidthGroup.
     */
    fun isAllowed(): Boolean = isFullWidthGroup()

    /**
     * This only delegates, so it returns the same answer as isAnyTargetMatched.
     */
    fun isMatched(): Boolean = isAnyTargetMatched()

    /** The user is in the test (one of its targets matches). */
    fun isInTestGroup(): Boolean = isMatched()

    companion object {
        // The instance is created on first access through by lazy, which is synchronized by
        // default. The private constructor leaves this as the only instance.
        private val userGroupTestManager by lazy { UserGroupTestManager() }

        val instance: UserGroupTestManager
            // Without the JvmName, this getter would compile to getInstance() and clash with the
            // function below. Both members return the same object.
            @JvmName("instanceValue") get() = userGroupTestManager

        @JvmStatic
        fun getInstance(): UserGroupTestManager = userGroupTestManager
    }

    /**
     * Unlike the string settings, this flag is not persisted. It resets to true whenever a new
     * instance is created.
     */
    var isEnabled = true

    fun isEnabledState(): Boolean = isEnabled
}
