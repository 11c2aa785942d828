/*
 * Holds one in-memory user profile, parsed from the backend's basic request, and answers questions
 * about the user from it. The callback getters wait through withProfile, which asks the backend
 * again when the profile is older than 30 seconds; the plain getters read whatever is held at that
 * moment. Requests that change the balance, tickets or awards go through call or callValue, post
 * their result to the main thread and then force a profile refresh, whose arrival reaches the
 * profile and balance observers. Dramas come from DramaLoader as DramaInfo and are wrapped in
 * DramaItem, merged with the user's watch records and unlock configs.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.hh.pangle.loader.DramaLoader
import com.syvetor.drama.model.DramaNetModel
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.AwardResult
import unnamed.ContentDramaItem
import unnamed.DetailRequest
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.HeatTypeGroup
import unnamed.MainThreadExecutor
import unnamed.MathUtils
import unnamed.MemberStatus
import unnamed.ResponseCallbacks
import unnamed.RewardEvent
import unnamed.StringDecoder
import unnamed.UserInfo3
import unnamed.UserProfile

/**
 * The drama module's data hub: the user's profile from the app backend (user mode, membership, user group,
 * balance, withdraw slots, watch history, unlocked episodes, drama configs) merged with the catalogue of the
 * content SDK. Every answer comes from the backend or the SDK; when nothing answers, callers get the empty or
 * failed answer and take their own path.
 */
class DataCenter private constructor() {
    // members the play part uses

    /** The Kuaishou drama the player opens next (set by DramaPlayActivity.openDramaFromConfig). */
    @Volatile
    private var currentTube: unnamed.TubeInfo? = null

    /**
     * Only stores the drama for getTubeInfo; no callback is registered.
     */
    fun setListener(tubeInfo: unnamed.TubeInfo) { currentTube = tubeInfo }
    fun getTubeInfo(): unnamed.TubeInfo? = currentTube

    /** The Kuaishou drama [contentItem] as a drama item, carrying the user's watch record of it. */
    fun requestDramaDetailKs(contentItem: unnamed.ContentDramaItem, callback: (DramaItem) -> Unit) = withProfile { profile ->
        val item = DramaItem()
        item.gzKsDrama = contentItem
        // The drama's id as text, matched against the dramaId of the user's watch records.
        val id = contentItem.detail?.id?.toString()
        val record = profile?.viewDramaDetails?.firstOrNull { it.dramaId == id }
        // Without a matching record, the item keeps DramaItem's defaults for unlocked and finished
        // episodes and the last view.
        if (record != null) {
            item.unlockEpisodes = record.unLockEpisodes
            item.finishEpisodes = record.finishEpisodes
            item.lastViewNo = record.lastViewNo
            item.lastViewTime = record.lastViewTime
        }
        callback(item)
    }

    /** The backend config of the player (end-of-drama dialogs, unlock), from the profile held now. */
    fun getTubeConfig(): UserProfile.ConfigInfo? = userProfile?.configInfo

    /** The user mode of the profile held now ("" while none is known). */
    val currentUserMode: String
        get() = userProfile?.userMode ?: ""

    fun getUserMode(): String = currentUserMode

    /** [callback] with the user mode once the profile is there. */
    fun onInstanceReady(callback: (String?) -> Unit) = getUserMode(callback)

    /**
     * The same value as userGroup, read without waiting; 0 before any profile.
     */
    fun getStatusCode(): Int = userGroup

    /**
     * The rate the ticket dialogs turn the user's balance at: the withdraw ratio of the user's level (else of the
     * withdraw config), as [signRequest] uses it.
     */
    fun queryExchangeRate(callback: (Double) -> Unit) = getBalanceInfo { info ->
        callback(ratioConfig(info)?.withdrawRatio ?: info.userWithdrawInfo?.withdrawRatio ?: 0.0)
    }

    /**
     * Both return the same rate as queryExchangeRate.
     */
    fun observeMultiplier(callback: (Double) -> Unit) = queryExchangeRate(callback)
    fun fetchRate(callback: (Double) -> Unit) = queryExchangeRate(callback)

    /** [callback] with the user's statistics once the profile is there (not called when it has none). */
    fun addPendingCallback(callback: (UserProfile.UserStatistics) -> Unit) = withProfile { profile ->
        profile?.userStatisticalData?.let(callback)
    }

    /** The unlock dialog was closed: [callback] with the user's statistics (UnLockDramaCloseCallback). */
    fun requestUnlockCloseConfig(callback: (UserProfile.UserStatistics) -> Unit) = addPendingCallback(callback)

    /** The user reached the minimum withdraw threshold for the [times]th time (CheckWithdrawThresholdCallback). */
    fun saveProgress(times: Int) {
        // Changes only the held profile, and does nothing when no profile or no withdraw info is
        // held; the next load replaces the value.
        userProfile?.balanceInfo?.userWithdrawInfo?.reachMinWithdrawTimes = times
    }

    /** The user reached the withdraw-all threshold for the [times]th time (CheckAllWithdrawThresholdCallback). */
    fun updateAwardTicket(times: Int) {
        userProfile?.balanceInfo?.userWithdrawInfo?.reachConfigAllWithdrawTimes = times
    }

    /** [userMode] holds the mode of the profile held now without being it (the exact case is [isCacheValid]). */
    fun containsKeyword(userMode: String?): Boolean {
        val mode = userProfile?.userMode
        // E.g. with held mode "ab": "xab" gives true, "ab" gives false, and null or empty on
        // either side gives false.
        return !userMode.isNullOrEmpty() && !mode.isNullOrEmpty() && userMode != mode && userMode.contains(mode)
    }


    /**
     * Volatile, so a profile stored on one thread is seen by readers on other threads. It is
     * replaced whole on each successful load.
     */
    @Volatile
    private var userProfile: UserProfile? = null

    /** elapsedRealtime of the last profile loaded from the backend. */
    @Volatile
    var updatedAt: Long = 0L

    /** Set while a profile request is running; later callers wait in [loadingListeners]. */
    val running = AtomicBoolean(false)
    val loadingListeners: MutableList<((Boolean) -> Unit)?> = CopyOnWriteArrayList()

    /**
     * Made on first use, so the content SDK loader is only built when the first catalogue request
     * comes.
     */
    private val dramaLoader by lazy { DramaLoader() }
    /**
     * Drama items by their drama id; only updateDrama writes it, under the map's own lock.
     */
    private val dramaCache = LinkedHashMap<String, DramaItem>()
    /**
     * Copy-on-write, so a notification pass iterates a snapshot while observers are being added.
     */
    private val balanceObservers = CopyOnWriteArrayList<(UserProfile.BalanceInfo) -> Unit>()
    private val profileObservers = CopyOnWriteArrayList<(UserProfile) -> Unit>()

    /** The drama now playing, and the one opened from an ad / notification (played first when set). */
    private var currentDrama: DramaItem? = null
    /**
     * Java gets the names currentAdValue() and currentAdValue(item), because the default getter
     * would clash with the getCurrentAd function declared below.
     */
    var currentAd: DramaItem? = null
        @JvmName("currentAdValue") get
        @JvmName("currentAdValue") set

    // ---------------------------------------------------------------- profile

    /** Requests the profile from the backend; [callback] gets whether a profile arrived. */
    fun fetchWithFlag(force: Boolean, callback: (Boolean) -> Unit) {
        // Without force, any held profile counts as fresh: with Long.MAX_VALUE as the age limit,
        // only a missing profile triggers a request.
        if (!force && isCacheValid(Long.MAX_VALUE)) {
            callback(true)
            return
        }
        send({ onSuccess, onError -> DramaNetModel.getInstance().requestBasic(onSuccess, onError) }, { response ->
            val profile = parse(response, UserProfile::class.java)
            // A response that does not parse leaves the old profile and its timestamp in place and
            // reports false.
            if (profile != null) {
                userProfile = profile
                // elapsedRealtime does not change when the wall clock is set, so the age checks in
                // isCacheValid are not thrown off by that.
                updatedAt = SystemClock.elapsedRealtime()
                // Observers are notified in a posted task, while callback below runs directly in
                // the response handler, so callback can run before them.
                notifyProfile(profile)
            }
            callback(profile != null)
        }, { callback(false) })
    }

    /** Sends a request; one that cannot even be sent (no usable host) fails like one that got no answer: later. */
    private fun send(
        request: (ResponseCallbacks.SuccessCallback<JSONObject>, ResponseCallbacks.ErrorListener) -> Unit,
        onSuccess: (JSONObject?) -> Unit, onError: (String) -> Unit
    ) {
        try {
            // A Volley error that is null or has no message gives empty error text.
            request({ onSuccess(it) }, { onError(it?.message ?: "") })
        } catch (e: Exception) {
            // An exception thrown while building or queuing the request becomes onError, posted to
            // the main thread, so callers still get an asynchronous answer instead of an
            // exception.
            MainThreadExecutor.post { onError(e.message ?: "") }
        }
    }

    /** Runs [callback] once a profile not older than [maxAgeMillis] is there, or the request for it failed. */
    fun ensureProfile(maxAgeMillis: Long, callback: (UserProfile?) -> Unit) {
        // The callback reads userProfile when it runs, not at the time of the call, so it sees
        // whatever the refresh left; null when nothing has ever loaded.
        IndexNeedConfigCallback(maxAgeMillis, this) { callback(userProfile) }.onSuccess(null)
    }

    /**
     * The callback getters below wait through this, asking the backend again when the profile is
     * older than PROFILE_MAX_AGE (30 s).
     */
    private fun withProfile(callback: (UserProfile?) -> Unit) = ensureProfile(PROFILE_MAX_AGE, callback)

    fun isCacheValid(maxAgeMillis: Long): Boolean {
        if (userProfile == null) return false
        // E.g. loaded at 10 000 ms and checked at 35 000 ms with a 30 000 ms limit: 25 000 is
        // below 30 000, so the profile is still valid.
        return SystemClock.elapsedRealtime() - updatedAt < maxAgeMillis
    }

    /** Whether [userMode] is the mode of the profile held now. */
    fun isCacheValid(userMode: String?): Boolean =
        !userMode.isNullOrEmpty() && userMode == userProfile?.userMode

    fun getUserProfile(): UserProfile? = userProfile
    fun userProfile(): UserProfile? = userProfile

    fun observeUserProfile(callback: (UserProfile) -> Unit) {
        // The observer is kept for every later profile, which notifyProfile posts to the main
        // thread; the profile held now is given to it at once, on the caller's thread.
        profileObservers.add(callback)
        userProfile?.let { callback(it) }
    }

    /**
     * Always asks the backend, even when a fresh profile is held.
     */
    fun loadAllData(callback: (Boolean) -> Unit) = fetchWithFlag(true, callback)

    /** [callback] once the profile request has ended, with the profile (null when none came). */
    fun whenLoaded(callback: (UserProfile?) -> Unit) = withProfile(callback)
    /**
     * True for any non-null profile, whatever its age.
     */
    fun isLoaded(data: UserProfile?): Boolean = data != null
    fun setLoadCallback(callback: (UserProfile?) -> Unit) = withProfile(callback)

    fun isLoading(): Boolean = running.get()

    /**
     * Profile observers run before balance observers, all in one main-thread task; balance
     * observers are skipped when the profile has no balance.
     */
    private fun notifyProfile(profile: UserProfile) {
        MainThreadExecutor.post {
            profileObservers.forEach { it(profile) }
            profile.balanceInfo?.let { info -> balanceObservers.forEach { it(info) } }
        }
    }

    private fun <T> parse(response: JSONObject?, clazz: Class<T>): T? {
        // The payload sits under one decoded key of the response; a missing or non-object value
        // gives null, the same as a failed parse.
        val data = response?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return null
        return try {
            // fastjson maps the payload's text to clazz; any exception while parsing becomes null.
            JSON.parseObject(data.toString(), clazz)
        } catch (e: Exception) {
            null
        }
    }

    // ---------------------------------------------------------------- user mode, group, membership

    fun getUserMode(callback: (String?) -> Unit) = withProfile { callback(it?.userMode) }

    fun getRealUserMode(callback: (String?) -> Unit) = withProfile { callback(it?.realUserMode) }

    /**
     * No profile falls back to source type 1.
     */
    fun getDramaSourceType(callback: (Int) -> Unit) = withProfile { callback(it?.dramaSourceType ?: 1) }

    /** Has paid for a membership at least once. */
    fun isPurchased(userMode: String?): Boolean =
        !userMode.isNullOrEmpty() && (userProfile?.memberInfo?.userMemberInfo?.payTimes ?: 0) > 0

    /** Has not paid, and an unclaimed trial-cash withdraw slot is open. */
    fun isTrialAvailable(userMode: String?): Boolean =
        !userMode.isNullOrEmpty() && !isPurchased(userMode) &&
            seriesList?.any { it.type == 3 && it.withdrawStatus == 0 } == true

    /** The backend lists the user with a membership (in force or not). */
    fun checkMemberUser(callback: (Boolean) -> Unit) =
        withProfile { callback((it?.memberInfo?.userMemberInfo?.memberType ?: 0) > 0) }

    /** The user's membership is in force now. */
    fun checkMembership(callback: (Boolean) -> Unit) = withProfile { callback(isMemberInForce(it)) }

    /** The backend's membership answer with trial state and days; null when none came. */
    fun queryMembership(callback: (MemberStatus?) -> Unit) =
        call(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null, MemberStatus::class.java) { status, _ -> callback(status) }

    /** Asks the backend again (e.g. after a payment) whether the membership is in force. */
    fun checkMemberStatus(callback: (Boolean) -> Unit) =
        fetchWithFlag(true) { MainThreadExecutor.post { callback(isMemberInForce(userProfile)) } }

    fun isMemberInForce(profile: UserProfile?): Boolean {
        val member = profile?.memberInfo?.userMemberInfo ?: return false
        // The backend's currentTime is used when it is positive, so expiry is judged by the
        // server's clock rather than the device's; e.g. expireTime 1000 with currentTime 900 is
        // still in force.
        val now = if (profile.currentTime > 0) profile.currentTime else System.currentTimeMillis()
        // Needs both a positive memberType and an expiry after now; equal times count as expired.
        return member.memberType > 0 && member.expireTime > now
    }

    /**
     * The callback may get null when there is no profile or no goods list.
     */
    fun getMemberGoodsConfigs(callback: unnamed.ValueCallback2<List<UserProfile.MemberInfo.MemberGoods>>) =
        withProfile { callback.onValue(it?.memberInfo?.memberGoodsConfigs) }

    fun loadRecommendDramas(callback: (List<UserProfile.ConfigInfo.RecommendDramaConfig>?) -> Unit) =
        withProfile { callback(it?.memberInfo?.carouselDramas) }

    /** The user group code of the backend (new-user flows, ad tests). */
    val userGroup: Int
        /**
         * Java gets userGroupValue() because the default getter would clash with getUserGroup
         * below; reads the held profile without waiting, 0 before any profile.
         */
        @JvmName("userGroupValue") get() = userProfile?.userGroupPlus ?: 0

    /**
     * These four all return the same value as userGroup.
     */
    fun getUserGroup(): Int = userGroup
    fun getUserCode(): Int = userGroup
    fun getCurrentCode(): Int = userGroup
    fun getUserType(): Int = userGroup

    /**
     * Unlike userGroup, these wait for a fresh-enough profile first; the three aliases below are
     * the same call.
     */
    fun requestUserCode(callback: (Int) -> Unit) = withProfile { callback(it?.userGroupPlus ?: 0) }
    fun fetchUserCode(callback: (Int) -> Unit) = requestUserCode(callback)
    fun requestAwardState(callback: (Int) -> Unit) = requestUserCode(callback)
    fun queryAd(callback: (Int) -> Unit) = requestUserCode(callback)

    /**
     * With no profile the callback gets (false, 0).
     */
    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) =
        withProfile { callback(it?.newUser ?: false, it?.userGroupPlus ?: 0) }

    /** The new-user flag and group the drama page lays itself out by. */
    fun requestDramaConfig(callback: (Boolean, Int) -> Unit) = needShowNewUserRedPocket(callback)

    fun checkNewUser(callback: (Boolean) -> Unit) = withProfile { callback(it?.newUser ?: false) }

    fun fetchNewUserTip(callback: (UserProfile?) -> Unit) = withProfile(callback)

    /**
     * A Java-style callback for getToken; onFailure may get null.
     */
    interface DataCallback {
        fun onSuccess(info: Any?)
        fun onFailure(exception: Exception?)
    }

    /** The user mode of the signed-in user, or a failure when the backend gave none. */
    fun getToken(callback: DataCallback) = withProfile { profile ->
        val mode = profile?.userMode
        // Only a null mode fails; an empty mode still counts as success.
        if (mode != null) callback.onSuccess(mode) else callback.onFailure(null)
    }

    fun getGlobalAdAwardTicket(callback: (Int) -> Unit) =
        withProfile { callback(it?.configInfo?.globalAdAwardTicket ?: 0) }

    fun requestMinEcpm(callback: (String?) -> Unit) = withProfile { callback(it?.configInfo?.minEcpm) }

    fun getFastAdConfig(callback: (UserProfile.FastAdConfig?) -> Unit) = withProfile { callback(it?.fastAdConfig) }

    /**
     * Forces a refresh, then reads the held profile in a posted task, so it reports the old
     * values, or 0, even when the refresh failed.
     */
    fun getUserExpAndLevel(callback: (Long, Int) -> Unit) =
        fetchWithFlag(true) { MainThreadExecutor.post { callback(userProfile?.userExp ?: 0L, userProfile?.userLevel ?: 0) } }

    fun getUserExpAndLevel(callback: () -> Unit) = getUserExpAndLevel { _, _ -> callback() }

    /** The user's experience has passed the end of the current level, so the level shown is stale. */
    fun shouldRefreshLevel(userMode: String?): Boolean {
        val profile = userProfile ?: return false
        if (userMode.isNullOrEmpty()) return false
        // Uses the level config whose lv equals the user's level; a level with no config means no
        // refresh. E.g. level 3 ending at 500 exp with userExp 520 returns true.
        val level = profile.configInfo?.lvConfigs?.firstOrNull { it.lv == profile.userLevel } ?: return false
        return profile.userExp > level.endExp
    }

    // ---------------------------------------------------------------- balance and withdraw

    /** The withdraw slots of the user, in the backend's order. */
    val seriesList: List<UserProfile.WithdrawInfo>?
        get() = userProfile?.withdrawInfos?.sortedBy { it.ord }

    /** The balance; an empty balance when the backend gave none. */
    fun getBalanceInfo(callback: (UserProfile.BalanceInfo) -> Unit) =
        withProfile { callback(it?.balanceInfo ?: UserProfile.BalanceInfo()) }

    /** The balance fresh from the backend. */
    fun requestBalanceInfo(callback: (UserProfile.BalanceInfo) -> Unit) =
        fetchWithFlag(true) { MainThreadExecutor.post { callback(userProfile?.balanceInfo ?: UserProfile.BalanceInfo()) } }

    /**
     * These five are the same call as getBalanceInfo; the last two force a refresh, like
     * requestBalanceInfo.
     */
    fun requestBalance(callback: (UserProfile.BalanceInfo) -> Unit) = getBalanceInfo(callback)
    fun queryBalanceInfo(callback: (UserProfile.BalanceInfo) -> Unit) = getBalanceInfo(callback)
    fun fetchAccountInfo(callback: (UserProfile.BalanceInfo) -> Unit) = getBalanceInfo(callback)
    fun queryAccountInfo(callback: (UserProfile.BalanceInfo) -> Unit) = getBalanceInfo(callback)
    fun fetchBalance(callback: (UserProfile.BalanceInfo) -> Unit) = getBalanceInfo(callback)
    fun requestUserInfo(callback: (UserProfile.BalanceInfo) -> Unit) = requestBalanceInfo(callback)
    fun fetchUserInfo(callback: (UserProfile.BalanceInfo) -> Unit) = requestBalanceInfo(callback)

    /** [callback] now with the balance held, and again whenever the backend sends a new one. */
    fun observeBalance(callback: (UserProfile.BalanceInfo) -> Unit) {
        // The observer is kept for every later balance and gets the balance held now at once, on
        // the caller's thread.
        balanceObservers.add(callback)
        userProfile?.balanceInfo?.let { callback(it) }
    }

    fun registerListener(callback: (UserProfile.BalanceInfo) -> Unit) = observeBalance(callback)
    fun observeBalanceUpdate(callback: (UserProfile.BalanceInfo) -> Unit) = observeBalance(callback)

    /** [callback] with the user's movie tickets and level, now and on every new profile. */
    fun observeTickets(callback: (Int, Int) -> Unit) =
        observeUserProfile { callback(it.currMovieTicket, it.userLevel) }

    /** The user's account with the movie tickets, from the profile held now. */
    fun getUserInfo(): UserInfo3? {
        // Made anew on every call from the held profile; null before any profile, and missing
        // balances give 0.0.
        val profile = userProfile ?: return null
        return UserInfo3().apply {
            currentMovieTicket = profile.currMovieTicket
            totalMovieTicket = profile.totalMovieTickets
            userExp = profile.userExp
            userLevel = profile.userLevel
            isNewUser = profile.newUser
            balance = profile.balanceInfo?.balance ?: 0.0
            totalBalance = profile.balanceInfo?.totalBalance ?: 0.0
            viewedDramaDetails = profile.viewDramaDetails
            userStatistics = profile.userStatisticalData
            everydayTasks = profile.everydayTasks
        }
    }

    /** Current and total movie tickets of the user ([UserMovieTicketCallback]). */
    val errorCode: Int get() = userProfile?.currMovieTicket ?: 0
    /**
     * Total tickets; errorCode just above holds the current tickets. Both are read without waiting
     * and are 0 without a profile.
     */
    val pageIndex: Int get() = userProfile?.totalMovieTickets ?: 0

    /**
     * Forces a refresh; UserMovieTicketCallback gets whether a profile arrived, along with this
     * instance to read the tickets from.
     */
    fun requestUserMovieTicket(callback: (Int, Int) -> Unit) =
        fetchWithFlag(true, UserMovieTicketCallback(callback, this))

    /** The withdraw slot the user's level has reached, or null. */
    fun fetchWithdrawInfo(callback: (UserProfile.WithdrawInfo?) -> Unit) = withProfile {
        // Passes the time now and the user's level (0 without a profile) to
        // CurrentBalanceCouldWithDrawInfoCallback, which answers callback.
        CurrentBalanceCouldWithDrawInfoCallback(this, callback).invoke(SystemClock.elapsedRealtime(), it?.userLevel ?: 0)
    }

    /** The next withdraw slot ahead of the user's level, or null. */
    fun observeWithdrawInfo(callback: (UserProfile.WithdrawInfo?) -> Unit) = withProfile {
        // Does the same as fetchWithdrawInfo, but through NextBalanceCouldWithDrawInfoCallback.
        NextBalanceCouldWithDrawInfoCallback(this, callback).invoke(SystemClock.elapsedRealtime(), it?.userLevel ?: 0)
    }

    /** A withdraw slot is reached and the balance covers it. */
    fun checkWithdrawState(callback: (Boolean) -> Unit) = fetchWithdrawInfo { info ->
        if (info == null) callback(false)
        else getBalanceInfo(CurrentBalanceCouldWithDrawCallback(info, callback))
    }

    /** The ratios of the user's level, else those of the withdraw config. */
    private fun ratioConfig(info: UserProfile.BalanceInfo): UserProfile.BalanceInfo.BalanceRatioConfig? {
        // Without a profile there is no level and no ratio config, so callers fall back to the
        // withdraw info's own ratios.
        val level = userProfile?.userLevel?.toLong() ?: return null
        // The first config whose startLv..endLv range holds the level wins, both ends included;
        // e.g. level 10 matches 1..10 before 10..20.
        return info.withdrawBalanceRatioConfigs?.firstOrNull { level in it.startLv..it.endLv }
    }

    /** An amount as the balance is shown. */
    fun resolveText(info: UserProfile.BalanceInfo, amount: String): String = MathUtils.formatNumberString(amount)

    /** The cash-back (fanli) an amount earns. */
    fun resolveValue(info: UserProfile.BalanceInfo, amount: String): String {
        // The order of preference is the level's ratio config, then the withdraw info's cashback
        // ratio when it is above Double.MIN_VALUE (so 0.0 counts as unset), then the balance's
        // cashbackRate.
        val ratio = ratioConfig(info)?.cashbackRatio ?: info.userWithdrawInfo?.cashbackRatio?.takeIf { it > Double.MIN_VALUE }
            ?: info.cashbackRate
        return share(amount, ratio)
    }

    /** The part of an amount that can be withdrawn. */
    fun signRequest(info: UserProfile.BalanceInfo, amount: String): String {
        // The order of preference is the level's config, then the withdraw info, then 0.0, which
        // makes the share 0.
        val ratio = ratioConfig(info)?.withdrawRatio ?: info.userWithdrawInfo?.withdrawRatio ?: 0.0
        return share(amount, ratio)
    }

    /** [ratio] of [amount] to the cent; nothing when [amount] is no number. */
    private fun share(amount: String, ratio: Double): String = try {
        // The ratio goes in as decimal text, e.g. amount "12.5" with ratio 0.3 gives 3.75 at 2
        // decimals; the rounding is MathUtils' own.
        MathUtils.multiplyStringsScaled(amount, ratio.toString(), 2)
    } catch (e: NumberFormatException) {
        ""
    }

    /** The cash-back a user gets for an ad of this revenue. */
    fun convertReward(revenue: String, callback: (String) -> Unit) = dealShowFanli(revenue, callback)

    /** An ad revenue as the balance shows it. */
    fun formatEcpm(revenue: String, callback: (String) -> Unit) = dealShowBalance(revenue, callback)

    /**
     * Both wait for the balance info, then let the named callback class format the amount with it.
     */
    fun dealShowBalance(amount: String, callback: (String) -> Unit) = getBalanceInfo(DealShowBalanceCallback(amount, callback, this))
    fun dealShowFanli(amount: String, callback: (String) -> Unit) = getBalanceInfo(DealShowFanliCallback(amount, callback, this))

    // ---------------------------------------------------------------- awards

    /** Asks the backend for the new-user award; [fail] when it gives none. */
    fun requestAward(success: (AwardResult?) -> Unit, fail: () -> Unit) {
        // A failed request and an answer that does not parse both end in fail, on the main thread.
        call(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null, AwardResult::class.java) { result, _ ->
            if (result != null) success(result) else fail()
        }
    }

    /** Receives an award of [type] (sign-in or drama finished); the backend's award text goes with the result. */
    fun receiveAward(type: Int, token: String?, success: ((AwardResult) -> Unit)?, fail: (() -> Unit)?) {
        // Both parameters go under decoded keys; a null token is sent as an empty string so that
        // the key is still present.
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), token ?: "")
        send({ onSuccess, onError ->
            DramaNetModel.getInstance().request(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params, onSuccess, onError)
        }, { response ->
            val result = parse(response, AwardResult::class.java)
            // fail is posted to the main thread; on success, a callback class chosen by type gets
            // the award and the award text.
            if (result == null) {
                MainThreadExecutor.post { fail?.invoke() }
            } else {
                // The award text is read from the top level of the response, not from the payload
                // that parse reads. A missing field gives an empty string.
                val text = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
                if (type == 1) ReceiveAward1Callback(result, success).invoke(text)
                else ReceiveAward2Callback(result, success).invoke(text)
            }
        }, { MainThreadExecutor.post { fail?.invoke() } })
    }

    /** A backend call of [path] whose answer is parsed as [clazz]; null (with the error text) when none came. */
    private fun <T> call(path: String, params: JSONObject?, clazz: Class<T>, callback: (T?, String) -> Unit) {
        // Both outcomes are posted to the main thread: on success the message is empty, and on
        // failure the result is null.
        send({ onSuccess, onError -> DramaNetModel.getInstance().request(path, params, onSuccess, onError) }, { response ->
            val result = parse(response, clazz)
            MainThreadExecutor.post { callback(result, "") }
        }, { message -> MainThreadExecutor.post { callback(null, message) } })
    }

    /** A backend call of [path] whose answer is one value; null when none came. */
    private fun callValue(path: String, params: JSONObject?, callback: (String?) -> Unit) {
        // Reads one string under a key of the payload object; a missing payload or key gives null.
        send({ onSuccess, onError -> DramaNetModel.getInstance().request(path, params, onSuccess, onError) }, { response ->
            val value = response?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            MainThreadExecutor.post { callback(value) }
        }, { MainThreadExecutor.post { callback(null) } })
    }

    /**
     * A forced refresh whose outcome is ignored; the profile and balance observers still hear
     * about a new profile.
     */
    private fun refreshAfterChange() = fetchWithFlag(true) { }

    /** Reports a watched episode for its ad-income task; [onGotAdIncomeCoin] gets the coins the backend gave. */
    fun loadAd(
        dramaItem: DramaItem, dramaId: Long, episodeIndex: Int, adTaskType: Int, dramaTitle: String?, dramaType: String?,
        setupAdIncomeCoinDelay: Int, onGotAdIncomeCoin: (Double) -> Unit, onAdRequestFail: (String) -> Unit
    ) {
        // Each parameter goes under its own decoded key. Null text is sent as an empty string,
        // because putting a null value into a JSONObject would remove the key.
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), episodeIndex)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adTaskType)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaTitle ?: "")
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaType ?: "")
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), setupAdIncomeCoinDelay)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaItem.sourceTag ?: "")
        callValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params) { value ->
            val coin = value?.toDoubleOrNull()
            if (coin == null) onAdRequestFail(value ?: "") else {
                onGotAdIncomeCoin(coin)
                // The refresh starts after the caller has the coins, so the held profile stays old
                // until the new one arrives.
                refreshAfterChange()
            }
        }
    }

    /** Unlocks an episode with a movie ticket (or adds one); [success] gets the user's tickets after it. */
    fun loadDramaDetail(dramaItem: DramaItem, request: DetailRequest, success: (UserInfo3) -> Unit, fail: (String) -> Unit) {
        val params = JSONObject()
        // The request's drama id wins, then the item's drama id, then an empty string.
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.dramaId ?: dramaItem.gzDrama?.id?.toString() ?: "")
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.unlockIndex)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.episodeCount)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.heat ?: "")
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.type)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.source ?: "")
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), request.position)
        call(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params, UserInfo3::class.java) { info, message ->
            if (info == null) fail(message) else {
                success(info)
                refreshAfterChange()
            }
        }
    }

    /** The award for watching with an ad of [ecpm]; [fail] with the error text when the backend gave none. */
    fun requestPlaybackInfo(dramaItem: DramaItem, ecpm: Double?, success: (AwardResult) -> Unit, fail: (String) -> Unit) {
        val params = JSONObject()
        // Id 0 is sent when the item has no drama info; the award number comes from the item.
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaItem.gzDrama?.id ?: 0L)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaItem.getAwardNo())
        // A null ecpm is left out of the request entirely rather than sent as null.
        if (ecpm != null) params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ecpm)
        call(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params, AwardResult::class.java) { result, message ->
            if (result == null) fail(message) else {
                success(result)
                refreshAfterChange()
            }
        }
    }

    /** Adds the movie-ticket award; [callback] gets the user's tickets after it, or null. */
    fun addMovieTicketAward(callback: (UserInfo3?) -> Unit) =
        call(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null, UserInfo3::class.java) { info, _ ->
            callback(info)
            // Only a real answer triggers a refresh; otherwise callback gets null.
            if (info != null) refreshAfterChange()
        }

    /** The earn-progress red envelope (or radar packets) the user is at, or null. */
    fun queryEarnProgress(callback: (RewardEvent?) -> Unit) =
        call(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null, RewardEvent::class.java) { event, _ -> callback(event) }

    /** Opens red envelope [index] of [type]; [callback] gets the award, or null. */
    fun receiveRedEnvelope(type: Int, index: Int, flag: Int, callback: (AwardResult?) -> Unit) {
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), flag)
        // Passes null to callback when the backend answered nothing usable; a refresh follows only
        // a real award.
        call(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params, AwardResult::class.java) { result, _ ->
            callback(result)
            if (result != null) refreshAfterChange()
        }
    }

    /** The amount step [index] of red envelope [id] adds; null when the backend gave none. */
    fun requestPage(id: Int, index: Int, type: Int, callback: (String?) -> Unit) {
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), id)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        // Any answer counts as the amount and triggers a refresh; callback gets null when there is
        // none.
        callValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params) { value ->
            callback(value)
            if (value != null) refreshAfterChange()
        }
    }

    /** Adds [amount] to the balance; [callback] gets the amount the backend added (not called when none). */
    fun requestAddBalance(amount: String, callback: (String) -> Unit) {
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), amount)
        callValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params) { value ->
            if (value != null) {
                callback(value)
                refreshAfterChange()
            }
        }
    }

    fun queryAddBalance(amount: String, callback: (String) -> Unit) = requestAddBalance(amount, callback)

    /** Records on the backend that episode [current] of a drama is being watched; the watch history comes from these. */
    fun reportPlayRecord(
        dramaItem: DramaItem, dramaId: Long, current: Int, type: Int, title: String?, cover: String?, flag: Int,
        success: () -> Unit, fail: () -> Unit
    ) {
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), current)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), title ?: "")
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), cover ?: "")
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), flag)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaItem.sourceTag ?: "")
        // Success only needs some value back; its content is not read.
        callValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params) { value ->
            if (value == null) fail() else {
                success()
                refreshAfterChange()
            }
        }
    }

    /** Reports the episode watched to its end; [callback] gets whether the backend took it and the value it gave. */
    fun requestViewDramaFinish(callback: (Boolean, Int) -> Unit) {
        val params = JSONObject()
        // Reads currentDrama when the call is made; with none set, id 0 and episode 0 are sent.
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentDrama?.gzDrama?.id ?: 0L)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getCurrentEpisode())
        // A value that is not a number still counts as taken but gives 0 as the second argument.
        callValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params) { value ->
            callback(value != null, value?.toIntOrNull() ?: 0)
            if (value != null) refreshAfterChange()
        }
    }

    // ---------------------------------------------------------------- dramas

    /** The whole catalogue of the content SDK, as drama items. */
    fun loadAllDramas(callback: (List<DramaItem>) -> Unit) {
        // Each drama loaded also goes into catalogue through toItem, so getGzDramaInfo knows about
        // it afterwards.
        dramaLoader.requestAllDramaFromStart { infos -> callback(infos.map { toItem(it) }) }
    }

    fun loadDramasByIds(ids: List<String>, callback: (List<DramaItem>) -> Unit) {
        // Ids that are not numbers are dropped; when none are left, the empty list is still
        // posted, so the answer stays asynchronous.
        val longIds = ids.mapNotNull { it.toLongOrNull() }
        if (longIds.isEmpty()) {
            MainThreadExecutor.post { callback(emptyList()) }
            return
        }
        dramaLoader.requestDrama(longIds) { infos -> callback(infos.map { toItem(it) }) }
    }

    /**
     * Filled by toItem with every drama loaded, keyed by the id as text.
     */
    private val catalogue = java.util.concurrent.ConcurrentHashMap<String, DramaInfo>()

    /** A drama of the catalogue loaded so far, by id. */
    fun getGzDramaInfo(dramaId: String): DramaInfo? = catalogue[dramaId]

    /**
     * Registers the drama in the catalogue, then fills the item. The heat comes from the title's
     * hashCode through normalizeHeat, so the same title always gets the same heat, and a missing
     * title gives normalizeHeat(0).
     */
    private fun toItem(info: DramaInfo): DramaItem = DramaItem().also { catalogue[info.id.toString()] = info }.apply {
        gzDrama = info
        heatNum = DramaItem.normalizeHeat(info.title?.hashCode() ?: 0)
    }

    /** The watch records of the user, most recent first as the backend sends them. */
    fun getDramaList(): List<UserProfile.ViewDramaDetail>? = userProfile?.viewDramaDetails

    fun getCachedInfo(): UserProfile.ConfigInfo? = userProfile?.configInfo

    /**
     * The drama [id] out of [dramaList], carrying the user's unlocked and finished episodes and the number of
     * episodes every user gets unlocked (special config for this drama, else the global one).
     */
    fun buildEpisode(id: String, dramaList: List<DramaItem>): DramaItem? {
        // Only items with drama info are searched; the match goes through DramaItem.copy before
        // the user's data is set on it.
        val found = dramaList.firstOrNull { it.gzDrama != null && it.gzDrama.id.toString() == id } ?: return null
        val item = DramaItem.copy(found)
        val record = userProfile?.viewDramaDetails?.firstOrNull { it.dramaId == id }
        if (record != null) {
            item.unlockEpisodes = record.unLockEpisodes
            item.finishEpisodes = record.finishEpisodes
            item.lastViewNo = record.lastViewNo
            item.lastViewTime = record.lastViewTime
            // Unlike requestDramaDetailKs, this path also carries the number of the finish award
            // already received.
            item.receiveFinishAwardNo = record.receiveFinishAwardNo
        }
        val unlockConfig = userProfile?.configInfo?.unlockEpisodeConfigInfo
        if (unlockConfig != null) {
            // A drama-specific unlock count wins over the global one; without any unlock config,
            // indexUnlock keeps the value it had.
            val special = unlockConfig.specialUnlockConfigs?.firstOrNull { it.dramaId.toString() == id }
            item.indexUnlock = special?.idx ?: unlockConfig.globalUnlockEpisode
        }
        return item
    }

    fun updateDrama(item: DramaItem) {
        // A later item with the same drama id replaces the earlier one.
        synchronized(dramaCache) { dramaCache[item.getDramaId()] = item }
        // A content SDK drama with a title is also filed under that title, replacing any earlier
        // drama with the same title.
        item.gzKsDrama?.let { ks -> ks.detail?.title?.let { ksDramaInfoMap[it] = ks } }
    }

    /**
     * The dramas of one heat type: the catalogue less [excludeIds], hottest first, with the configured dramas
     * put at their places.
     */
    fun fetchItems(
        cacheTime: Long, excludeIds: List<String>?, type: Int, typeName: String?,
        specialIdxConfigs: List<UserProfile.ConfigInfo.DramaTypeConfig.SpecialIdxConfig>?, dramaList: List<DramaItem>
    ): List<DramaItem> {
        val excluded = excludeIds?.toSet() ?: emptySet()
        // Items without drama info are dropped. Each kept item is copied with this column's heat
        // type, then the list is sorted by heat, highest first.
        val result = dramaList.filter { it.gzDrama != null && it.gzDrama.id.toString() !in excluded }
            .map { DramaItem.copy(it).apply { heatType = type } }
            .sortedByDescending { it.heatNum }
            .toMutableList()
        // Configs are applied in ascending idx order, each moving its drama to idx after removing
        // it; e.g. A,B,C,D with D at idx 1 gives A,D,B,C.
        specialIdxConfigs?.sortedBy { it.idx }?.forEach { config ->
            val index = result.indexOfFirst { it.gzDrama.id.toString() == config.dramaId }
            // A configured drama that is not in the list, because it was excluded or is unknown,
            // is skipped.
            if (index < 0) return@forEach
            val item = result.removeAt(index)
            item.heatType = config.heatType
            // The configured heat replaces the sorted heat only when it is positive; the
            // configured heat type always applies.
            if (config.heatNum > 0) item.heatNum = config.heatNum
            // idx is clamped to the list: past the end appends, below 0 puts the drama first.
            result.add(config.idx.coerceIn(0, result.size), item)
        }
        return result
    }

    private fun groupsOf(cacheTime: Long, dramaList: List<DramaItem>): List<HeatTypeGroup> {
        // No profile, or no type configs, gives no columns.
        val configs = getCachedInfo()?.dramaTypeConfigs ?: return emptyList()
        // One column per configured type, in config order, each built from the same drama list.
        return configs.map { config ->
            HeatTypeGroup().apply {
                type = config.type
                typeName = config.typeName
                this.dramaList = fetchItems(cacheTime, config.excludeIds, config.type, config.typeName, config.specialIdxConfigs, dramaList)
            }
        }
    }

    /** Every heat-type column of the home page. */
    fun requestAllDramaListByHeatType(cacheTime: Long, callback: (List<HeatTypeGroup>) -> Unit) =
        ensureProfile(cacheTime) { profile ->
            if (profile?.configInfo?.dramaTypeConfigs.isNullOrEmpty()) {
                // With no configured types, the empty list is posted without loading the
                // catalogue.
                MainThreadExecutor.post { callback(emptyList()) }
            } else {
                // The whole catalogue is loaded again on each call, and the grouping runs inside
                // the posted main-thread task.
                loadAllDramas { dramas -> MainThreadExecutor.post { callback(groupsOf(cacheTime, dramas)) } }
            }
        }

    fun requestAllDramaListByHeatType(callback: (List<HeatTypeGroup>) -> Unit) =
        requestAllDramaListByHeatType(PROFILE_MAX_AGE, callback)

    fun fetch(callback: (List<HeatTypeGroup>) -> Unit) = requestAllDramaListByHeatType(callback)

    /** The first heat-type column only. */
    fun requestAllDramaListByFirstHeatType(cacheTime: Long, callback: (List<HeatTypeGroup>) -> Unit) =
        ensureProfile(cacheTime) {
            // Passes the loaded dramas, with the time now and cacheTime, to
            // DataCenterRequestAllDramaListByFirstHeatType1, which answers callback.
            loadAllDramas(DataCenterRequestAllDramaListByFirstHeatType1(SystemClock.elapsedRealtime(), this, cacheTime, callback))
        }

    /**
     * Only the first column, or null when there are no columns.
     */
    fun fetchStartDrama(callback: (HeatTypeGroup?) -> Unit) =
        requestAllDramaListByFirstHeatType(PROFILE_MAX_AGE) { callback(it.firstOrNull()) }

    /** The dramas the user watched last (at most 8), with their unlocked and finished episodes. */
    fun requestDramaListHistory(cacheTime: Long, callback: (List<DramaItem>) -> Unit) = ensureProfile(cacheTime) { profile ->
        val ids = profile?.viewDramaDetails?.mapNotNull { it.dramaId } ?: emptyList()
        // Records without a drama id are left out; with no ids, an empty list is posted.
        if (ids.isEmpty()) {
            MainThreadExecutor.post { callback(emptyList()) }
        } else {
            loadDramasByIds(ids, DataCenterRequestDramaListHistoryCallback(this, callback))
        }
    }

    fun requestDramaList(callback: (List<DramaItem>) -> Unit) = requestDramaListHistory(PROFILE_MAX_AGE, callback)

    /** One drama with its episodes marked locked / unlocked / finished for this user; null when unknown. */
    fun requestDramaDetail(dramaId: String, callback: (DramaItem?) -> Unit) = withProfile {
        // The single id goes through the same handler as fetchDramas, and its result reaches
        // callback through DataCenterRequestDramaDetail2.
        loadDramasByIds(listOf(dramaId), DataCenterRequestDramaDetail3(listOf(dramaId), this, DataCenterRequestDramaDetail2(callback)))
    }

    /** The id of the drama to reopen: the ad's, else the one now playing, else the last watched. */
    fun requestDramaId(callback: (String?) -> Unit) {
        // The ad drama wins over the one playing, and either counts only if it has drama info;
        // otherwise the first watch record is used once the profile is there.
        val item = currentAd ?: currentDrama
        if (item?.gzDrama != null) {
            callback(item.gzDrama.id.toString())
            return
        }
        // callback gets null with no profile or no watch records.
        withProfile { callback(it?.viewDramaDetails?.firstOrNull()?.dramaId) }
    }

    fun getCurrentAd(): DramaItem? = currentAd
    fun getCurrentDrama(): DramaItem? = currentDrama
    fun setCurrentDrama(item: DramaItem?) { currentDrama = item }
    /**
     * Stores item as currentAd; null clears it, so requestDramaId falls back to currentDrama.
     */
    fun setListener(item: DramaItem?) { currentAd = item }

    /**
     * The current field of the playing drama's info; 0 when nothing is playing.
     */
    fun getCurrentEpisode(): Int = currentDrama?.gzDrama?.current ?: 0

    /** The balance award an episode earns. */
    fun observeEcpm(callback: (Double) -> Unit) = withProfile { callback(it?.configInfo?.episodeBalanceAward ?: 0.0) }

    /**
     * The same call as getViewFinishEpisodeRatio.
     */
    fun observeViewFinishTime(callback: (Double) -> Unit) = getViewFinishEpisodeRatio(callback)

    /** The part of an episode to watch before it counts as finished. */
    fun getViewFinishEpisodeRatio(callback: (Double) -> Unit) =
        withProfile { callback(it?.configInfo?.viewFinishEpisodeRatio ?: 0.0) }

    /** Episodes every user gets unlocked. */
    fun requestGlobalUnlockEpisode(callback: (Int) -> Unit) =
        withProfile { callback(it?.configInfo?.unlockEpisodeConfigInfo?.globalUnlockEpisode ?: 0) }

    /** Catalogue dramas whose title holds [keyword]. */
    fun searchDrama(keyword: String, callback: (List<DramaItem>) -> Unit) =
        loadAllDramas(SearchDramaCallback(keyword, mutableListOf(), callback))

    /** Ids of the recommended dramas: the central ones, then the others. */
    fun fetchRecommend(central: (List<String>) -> Unit, others: (List<String>) -> Unit) = withProfile { profile ->
        val configs = profile?.configInfo?.recommendDramaConfigs ?: emptyList()
        // center == 1 marks a central recommendation, and any other value, 0 included, marks an
        // other one. Configs without a drama id are skipped, and central is called before others.
        central(configs.filter { it.center == 1 }.mapNotNull { it.dramaId })
        others(configs.filter { it.center != 1 }.mapNotNull { it.dramaId })
    }

    /** The dramas [ids] with the user's episodes, in the order of [ids]. */
    fun fetchDramas(ids: List<String>, callback: (List<DramaItem>) -> Unit) {
        // An empty request is answered with an empty list, posted to the main thread like the
        // answers of loadDramasByIds.
        if (ids.isEmpty()) {
            MainThreadExecutor.post { callback(emptyList()) }
            return
        }
        loadDramasByIds(ids, DataCenterRequestDramaDetail3(ids, this, callback))
    }

    /**
     * No profile or no configs gives an empty list, never null.
     */
    fun getNewUserRecommend(callback: (List<UserProfile.ConfigInfo.RecommendDramaConfig>) -> Unit) =
        withProfile { callback(it?.configInfo?.recommendDramaConfigs ?: emptyList()) }

    // ---------------------------------------------------------------- members the drama (non-play) part uses

    /** The content SDK's dramas met so far, by title (the new-user tip finds its configured dramas here). */
    val ksDramaInfoMap: MutableMap<String, ContentDramaItem> = java.util.concurrent.ConcurrentHashMap()

    /** The start-up config (the profile with its configInfo); [callback] gets whether it is there. */
    fun loadInitConfig(callback: (Boolean) -> Unit) = fetchWithFlag(false, callback)

    /** [callback] gets whether the user's profile is there, and the user's level. */
    fun loadUserInfo(callback: (Boolean, Int) -> Unit) = withProfile { callback(it != null, it?.userLevel ?: 0) }

    /** Whether withdrawing is open to the user now (a withdraw slot reached and covered by the balance). */
    fun requestOpenState(callback: (Boolean?) -> Unit) = checkWithdrawState(callback)

    /** The balance an episode earns: a drama's episodes times it is the money the drama is estimated to earn. */
    fun observePrice(callback: (Double) -> Unit) = observeEcpm(callback)

    /** The user's backend group code (as [userGroup]; TextProvider's labels follow group 7). */
    val status: Int
        get() = userGroup

    /** The home page style of the user's backend group (2: the B home page). */
    fun fetchHomeStyle(callback: (Int) -> Unit) = withProfile { callback(it?.userGroupPlus ?: 0) }

    /** The movie tickets the user has left (0 while no profile is held); the trackers report it. */
    fun getCachedCount(): Int = userProfile?.currMovieTicket ?: 0

    /** The episode the user watches next in [item]: the one after the last watched, 0 past the last episode. */
    fun findNextEpisode(item: DramaItem?): Int {
        item ?: return 0
        val next = item.lastViewNo + 1
        val count = item.getEpisodeCount()
        // E.g. last viewed 3 of 10 gives 4, and last viewed 10 of 10 gives 0; with an episode
        // count of 0 or less the next number is returned unchecked, so lastViewNo 0 gives 1.
        return if (count > 0 && next > count) 0 else next
    }

    /** The user's membership as the backend sends it (in force or not); null while no profile is held. */
    fun getMemberInfo(): UserProfile.MemberInfo.UserMemberInfo? = userProfile?.memberInfo?.userMemberInfo

    companion object {
        /**
         * 30 s, the age past which withProfile asks the backend again.
         */
        private const val PROFILE_MAX_AGE = 30_000L

        /**
         * One shared instance, made on first access; Kotlin's lazy is synchronized by default, so
         * concurrent first callers get the same object.
         */
        private val holder: Lazy<DataCenter> = lazy { DataCenter() }

        /**
         * Every accessor below returns that same instance.
         */
        @JvmStatic
        fun getInstance(): DataCenter = holder.value

        @JvmStatic
        fun getLazyInstance(): DataCenter = holder.value

        @JvmStatic
        fun get(): DataCenter = holder.value

        @JvmStatic
        fun dataCenter(): DataCenter = holder.value

        val instance: DataCenter
            /**
             * The property getters get JVM names of their own, because the default getInstance
             * name would clash with the function above.
             */
            @JvmName("instanceValue") get() = holder.value

        val lazyInstance: DataCenter
            @JvmName("lazyInstanceValue") get() = holder.value

        val respository: DataCenter
            @JvmName("respositoryValue") get() = holder.value
    }
}
