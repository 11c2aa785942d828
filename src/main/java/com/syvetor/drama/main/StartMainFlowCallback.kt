/*
 * Drives the start of the main flow through two entry points that share one presenter and
 * activity. The one-argument invoke maps an index ID to a handler that
 * UserUtil.needShowNewUserRedPocket receives. The two-argument invoke acts on a success flag and a
 * result code: it clears the new-user flag, runs the inner-screen ad sequence, rechecks new-user
 * status, or hides the new-user tip. In the ad sequence, the shown, not-shown and timeout paths
 * each end by loading an ad for AdCodeConfig.coinCodeId.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdCodeConfig
import unnamed.DramaEventTracker
import unnamed.MainThreadExecutor
import unnamed.StringDecoder

/**
 * 启动主流程回调
 * 
 * @param presenter DramaMainPresenter实例
 * @param activity 当前Activity
 */
class StartMainFlowCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function1<Int, Unit>, Function2<Boolean, Int, Unit> {
    /**
     * Only IDs 1001 to 1005 reach needShowNewUserRedPocket, each with a different handler. For
     * example, 1002 passes ShowRedPocketDialogHandler, which gets only the presenter, while 1001,
     * 1004 and 1005 also pass the activity. Any other ID, including 0 or a negative value, goes
     * straight to checkNewUserTip.
     */
    override fun invoke(indexID: Int) {
        when (indexID) {
            1001 -> {
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(NewUserFlowHandler(presenter, activity))
            }

            1002 -> {
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(ShowRedPocketDialogHandler(presenter))
            }

            1003 -> {
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(ShowRedPocketDialogFallbackHandler(presenter))
            }

            1004 -> {
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(LoadingNewUserFlowHandler(presenter, activity))
            }

            1005 -> {
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(NewUserRedPocketFlowCallback(presenter, activity))
            }

            else -> {
                presenter.checkNewUserTip()
            }
        }

    }

    /**
     * Branches are tested in order, so a code passing isCode1 never reaches the isCode5/6/8 test.
     * Only the first two branches require success. isCode7 is checked whatever the flag, so
     * success false with a code passing isCode7 still rechecks new-user status, while success
     * false with a code passing only isCode5 falls through to showNewUserTip(false).
     */
    override fun invoke(success: Boolean, code: Int) {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val msg = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + code
        // success is a non-null Boolean, so success == true is the same as success.
        if (success == true && UserUtil.isCode1(code)) {
            UserUtil.setNewUserFlag(false)
            presenter.updateNewUserTip()
        } else if (success == true && (UserUtil.isCode5(code) || UserUtil.isCode6(code) || UserUtil.isCode8(
                code
            ))
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The whole ad sequence runs inside the main service's execute block, so the loading
            // view, start time, ad request and timeout are set up together in that order.
            ComponentManager.getProvider().getMainService().execute {
                // 新用户红包加载中
                presenter.newUserView?.showNewUserRedPocketLoadingView()

                // The start time is set through a static call on DramaMainPresenter that takes the
                // presenter, just before the inner-screen ad is requested.
                DramaMainPresenter.setStartTime(presenter, System.currentTimeMillis())
                // Takes two callbacks: the first receives whether the ad was shown, and the second
                // takes no argument.
                presenter.callLoadNewUserInnerScreenAd(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()), { isShow ->
                    // 按广告是否展示分别处理
                    if (isShow) {
                        presenter.newUserView?.dismissNewUserRedPocketLoadingView()
                        // When the ad was shown, the coin ad is loaded with callLoadAd and the red
                        // pocket dialog is not opened.
                        presenter.callLoadAd(activity, AdCodeConfig.coinCodeId)

                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        ACompareLoadCenter.instance.load(StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ), activity)
                        ACompareLoadCenter.instance.load(StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ), activity)
                    } else {
                        // When it was not shown, the dialog is opened and callLoadCompareAd is
                        // used instead, with true as its last argument.
                        presenter.newUserView?.dismissNewUserRedPocketLoadingView()
                        presenter.newUserView?.showNewUserRedPocketDialog(true)
                        presenter.callLoadCompareAd(activity, AdCodeConfig.coinCodeId, true)
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        ACompareLoadCenter.instance.load(StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ), activity)
                        ACompareLoadCenter.instance.load(StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ), activity)
                    }
                }, {
                    // Shows the dialog and, 200 ms later on the main thread, calls
                    // tryShowCompareAd, the same delay NewUserRedPocketTimeoutCallback uses before
                    // afterRedPocketDialogShown.
                    presenter.newUserView?.showNewUserRedPocketDialog(true)
                    MainThreadExecutor.postDelayed({ presenter.tryShowCompareAd() }, 200)
                })
                // Registered after the ad request; its body repeats the not-shown branch and logs
                // an app-start event first.
                presenter.callStartInnerScreenAdTimeout {
                    DramaEventTracker.trackAppStart()
                    presenter.newUserView?.dismissNewUserRedPocketLoadingView()

                    presenter.newUserView?.showNewUserRedPocketDialog(true)
                    presenter.callLoadCompareAd(activity, AdCodeConfig.coinCodeId, true)
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ACompareLoadCenter.instance.load(StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ), activity)
                    ACompareLoadCenter.instance.load(StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ), activity)
                }
            }

        } else if (UserUtil.isCode7(code)) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )

            // Hands the recheck to NewUserCheckCallback, which is given only the presenter.
            UserUtil.isNewUser(NewUserCheckCallback(presenter))
        } else {
            // Any other outcome, including success false with a code passing only isCode1, hides
            // the new-user tip.
            presenter.newUserView?.showNewUserTip(false)
        }
    }
}
