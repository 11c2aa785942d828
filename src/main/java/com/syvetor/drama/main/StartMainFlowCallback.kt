package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil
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
) : Function1<Int, Unit> {
    override fun invoke(indexID: Int) {
        when (indexID) {
            1001 -> {
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(NewUserStep1001(presenter, activity))
            }

            1002 -> {
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(NewUserStep1002(presenter))
            }

            1003 -> {
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(NewUserStep1003(presenter))
            }

            1004 -> {
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(NewUserStep1004(presenter, activity))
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


}
