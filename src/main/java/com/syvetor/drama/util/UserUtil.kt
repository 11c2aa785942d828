/*
 * Caches a user's group number and new-user status, which come back through DataCenter callbacks,
 * and turns them into answers about the new-user red packet, the new-user guide and the
 * withdraw-guide test. needShowNewUserRedPocket, needShowNewUserGuide and isWithdrawGuideTestGroup
 * all fill userGroup from the same DataCenter query. Only the first two also fill newUserFlag.
 * isNewUser keeps a separate newUserResult that comes from checkNewUser. The guide answer is
 * decided first by guideShown, then by the operate mode from OperateModeUtil, then by the group.
 * Most of the remaining predicates compare a group with one constant.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter

object UserUtil {
    /**
     * Stays null until a red-packet answer or setNewUserFlag sets it. After that, the null checks
     * in the callbacks stop later answers from replacing it, but setNewUserFlag can still replace
     * it.
     */
    var newUserFlag: Boolean? = null
    /**
     * -1 means unknown. needShowNewUserRedPocket counts only values above 0 as cached, while
     * isWithdrawGuideTestGroup counts anything but -1, so a fetched group of 0 is reused only by
     * the latter.
     */
    private var userGroup: Int = -1
    val logTag = unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * needShowNewUserGuide writes 2 or 3 here in modes 4 and 5, and other modes leave it
     * unchanged. As a JVM field, Java callers read and write it directly.
     */
    @JvmField
    var guideStep: Int = 0
    fun getGuideStep(): Int = guideStep
    /**
     * When true, needShowNewUserGuide answers (false, 3) without any query. Nothing in this object
     * sets it.
     */
    var guideShown = false

    // 用户分组编号
    const val CODE_1001 = 1001
    const val CODE_1002 = 1002
    const val CODE_1003 = 1003
    const val CODE_1004 = 1004
    const val CODE_1005 = 1005
    const val CODE_2001 = 2001

    /**
     * Groups 1 to 4 make up the withdraw-guide test group, and groups 1 and 5 to 11 change the
     * guide result in mode 4.
     */
    const val CODE_1 = 1
    const val CODE_2 = 2
    const val CODE_3 = 3
    const val CODE_4 = 4
    const val CODE_5 = 5
    const val CODE_6 = 6
    const val CODE_7 = 7
    const val CODE_8 = 8

    const val CODE_9 = 9
    const val CODE_10 = 10
    const val CODE_11 = 11


    /**
     * 获取组别用于首次时请求
     */
    fun needShowNewUserRedPocket(callback: (Boolean) -> Unit) = needShowNewUserRedPocket { newUser, _ -> callback(newUser) }

    /**
     * Drops the step and passes on only whether to show the guide.
     */
    fun needShowNewUserGuide(callback: (Boolean) -> Unit) = needShowNewUserGuide { needShow, _ -> callback(needShow) }

    /**
     * Uses the cache only when both the flag and a positive group are known. Example: with a
     * cached flag of true and group -1, it queries. If the answer is (false, 3), newUserFlag stays
     * true, userGroup becomes 3, and the callback gets (false, 3).
     */
    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        if (newUserFlag != null && userGroup > 0) {
            callback(newUserFlag!!, userGroup)
            return
        }
        DataCenter.getInstance().needShowNewUserRedPocket { newUser, group ->
            if (newUserFlag == null) {
                newUserFlag = newUser
            }
            userGroup = group
            callback(newUser, group)
        }
    }

    /**
     * 是否提现引导的实验组
     */
    fun isWithdrawGuideTestGroup(callback: (test: Boolean) -> Unit) {
        // Example: group 3 gives true, and group 5 or 0 gives false.
        if (userGroup != -1) {
            callback(isCode1(userGroup) || isCode2(userGroup) || isCode3(userGroup) || isCode4(userGroup))
            return
        }
        // This path stores the group but leaves newUserFlag as it is.
        DataCenter.getInstance().needShowNewUserRedPocket { isNew, group ->
            userGroup = group
            callback(isCode1(group) || isCode2(group) || isCode3(group) || isCode4(group))
        }
    }

    /**
     * Separate from newUserFlag. checkNewUser or setNewUserResult fills it once, and later calls
     * reuse it.
     */
    var newUserResult: Boolean? = null

    /**
     * 判断是否是新用户
     */
    fun isNewUser(callback: (newUser: Boolean) -> Unit) {
        if (newUserResult != null) {
            callback(newUserResult!!)
            return
        }
        DataCenter.getInstance().checkNewUser { newUser ->
            newUserResult = newUser
            callback(newUser)
        }
    }

    /**
     * 新手引导逻辑
     */
    fun needShowNewUserGuide(callback: (needShow: Boolean, guideStep: Int) -> Unit) {
        if (guideShown) {
            callback(false, 3)
            return
        }
        // Mode 4 decides by group, mode 5 by new-user status alone, and any other mode answers
        // (false, 0) without touching guideStep.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                4 -> {
                    // 日志内容只拼接，不输出
                    val tag = logTag
                    val message = unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newUserFlag +
                            unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStep
                    DataCenter.getInstance().needShowNewUserRedPocket { newUser, group ->
                        if (newUserFlag == null) {
                            newUserFlag = newUser
                        }
                        userGroup = group
                        var needShow = true
                        if (newUser) {
                            // Traced for new users: group 1 gives (false, 3); groups 4, 8, 9, 10,
                            // 11 or any unlisted group give (true, 2); groups 5, 6 and 7 give
                            // (false, 3). A user who is not new gets (false, 3) whatever the
                            // group.
                            guideStep = when {
                                isCode1(group) -> {
                                    needShow = false
                                    3
                                }

                                isCode4(group) || isCode9(group) || isCode11(group) || isCode10(group) -> {
                                    2
                                }

                                isCode5(group) || isCode6(group) || isCode7(group) -> {
                                    needShow = false
                                    3
                                }

                                isCode8(group) -> {
                                    2
                                }

                                else -> {
                                    2
                                }
                            }
                        } else {
                            guideStep = 3
                            needShow = false
                        }
                        // 日志内容只拼接，不输出
                        val resultTag = unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val resultMessage = unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                needShow + unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStep
                        // The step passed here is also left in guideStep, so getGuideStep returns
                        // it afterwards.
                        callback(needShow, guideStep)
                    }
                }

                // The group is stored but not consulted. A new user gets (true, 2), and any other
                // user gets (false, 3).
                5 -> {
                    // 日志内容只拼接，不输出
                    val tag = logTag
                    val message = unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newUserFlag +
                            unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStep
                    DataCenter.getInstance().needShowNewUserRedPocket { newUser, group ->
                        if (newUserFlag == null) {
                            newUserFlag = newUser
                        }
                        userGroup = group
                        val needShow = newUser
                        if (newUser) {
                            guideStep = 2
                        } else {
                            guideStep = 3
                        }
                        callback(needShow, guideStep)
                    }
                }

                else -> {
                    // 0 is a step that modes 4 and 5 never produce, so callers can tell this path
                    // apart.
                    callback(false, 0)
                }
            }
        }
    }

    /**
     * Each isCodeN test is an exact equality with its constant, so any number outside the
     * constants gives false.
     */
    fun isCode1005(group: Int): Boolean = group == CODE_1005

    fun isCode1001(group: Int): Boolean = group == CODE_1001

    fun isCode6(group: Int): Boolean = group == CODE_6

    fun isCode2001(group: Int): Boolean = group == CODE_2001

    fun isCode1002(group: Int): Boolean = group == CODE_1002

    fun isCode9(group: Int): Boolean = group == CODE_9

    fun isCode8(group: Int): Boolean = group == CODE_8

    fun isCode11(group: Int): Boolean = group == CODE_11

    fun isCode1004(group: Int): Boolean = group == CODE_1004

    fun isCode7(group: Int): Boolean = group == CODE_7

    fun isCode1003(group: Int): Boolean = group == CODE_1003

    fun isCode5(group: Int): Boolean = group == CODE_5

    fun isCode10(group: Int): Boolean = group == CODE_10

    fun isCode2(group: Int): Boolean = group == CODE_2

    fun isCode1(group: Int): Boolean = group == CODE_1

    fun isCode3(group: Int): Boolean = group == CODE_3

    fun isCode4(group: Int): Boolean = group == CODE_4

    /** This object, for callers that reach it as a singleton. */
    val instance: UserUtil
        get() = this

    /**
     * Both setters overwrite their cache unconditionally, so later cached calls return the set
     * value without querying DataCenter.
     */
    fun setNewUserFlag(flag: Boolean) { newUserFlag = flag }
    fun setNewUserResult(result: Boolean) { newUserResult = result }
    /** The odd group after 5, 7 and 9 (callers list them in that order). */
    fun isExtraCode(group: Int): Boolean = isCode11(group)
    /**
     * Like isExtraCode, this and matchesCode are true only for group 11.
     */
    fun isAnotherCode(group: Int): Boolean = isCode11(group)
    fun matchesCode(group: Int): Boolean = isCode11(group)
    /** The groups kept from the unlock-success ad preload: 5, 6 and 8 (the triple the main flow and award callbacks check). */
    fun isExcludedCode(group: Int): Boolean = isCode5(group)
    /**
     * isLimitedCode is true only for group 6, and isBlockedCode below only for group 8.
     */
    fun isLimitedCode(group: Int): Boolean = isCode6(group)
    fun isBlockedCode(group: Int): Boolean = isCode8(group)
    /** The groups the on-pause ad is preloaded for: all but the special groups 5..11 (as DramaPlayPresenter.isSpecialUser). */
    fun isPauseCode(group: Int): Boolean = !(isCode5(group) || isCode6(group) || isCode7(group) || isCode8(group)
            || isCode9(group) || isCode11(group) || isCode10(group))
    // the groups that see the tab-switch ad: the default one, the new-user steps 1001..1005 and 2001
    fun isDefaultMode(group: Int): Boolean = isCode1(group)
    /**
     * Each of these is a single equality test, for example isPassThirdMode(1003) is true and
     * isPassThirdMode(1004) is false.
     */
    fun isAiMode(group: Int): Boolean = isCode2001(group)
    fun isPassFirstMode(group: Int): Boolean = isCode1001(group)
    fun isPassSecondMode(group: Int): Boolean = isCode1002(group)
    fun isPassThirdMode(group: Int): Boolean = isCode1003(group)
    fun isPassFourthMode(group: Int): Boolean = isCode1004(group)
    fun isPassFifthMode(group: Int): Boolean = isCode1005(group)
    /** Review (audit) mode: the app's full features are off. */
    fun isAuditMode(group: Int): Boolean = !unnamed.AppSettings.getInstance().isFeatureEnabled()
}
