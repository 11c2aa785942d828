/*
 * Drives an in-app membership purchase screen: it loads goods, builds a looping carousel of
 * recommended dramas, starts payment and then polls membership status, reporting each result to
 * the attached InnerBuyCallback. After payment, an RxJava interval on io threads queries
 * membership every 500 ms until the user is a member or three answers have arrived, then posts the
 * outcome to the main thread. Carousel data flows from the recommend configs through an id lookup
 * into CarouselDramasCallback, which orders the items, pads them for looping and picks the start
 * index. After destroy clears the callback, results that arrive later are not delivered.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.DramaItem
import unnamed.InnerBuyCallback
import unnamed.MainThreadExecutor
import unnamed.Presenter
import unnamed.StringDecoder
import unnamed.UserProfile
import unnamed.ValueCallback2

/**
 * The callback is nullable and read at delivery time, so attachView can swap the receiver and
 * destroy can detach it.
 */
class DramaInnerBuyPresenter(var callback: InnerBuyCallback?) : Presenter {
    val secret: String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
    /**
     * Holds the running polling subscription; each new timer replaces it, and it is disposed when
     * polling finishes.
     */
    private var refreshDisposable: Disposable? = null
    // 记录查询次数（总共查询3次）
    private var refreshCount = 0
    private val maxRefreshCount = 3

    /**
     * Runs one membership query per interval tick; t is the tick count and is not used. The
     * counter grows in the query's answer, so the third answer stops polling even if the result is
     * false, and false is then reported.
     */
    private fun refreshMemberUser(orderNum: String?, t: Long) {
        DataCenter.getInstance().checkMemberStatus { result ->
            refreshCount += 1
            if (result // 查询结果：已成为会员
                || refreshCount >= maxRefreshCount // 查询3次后仍未成为会员，则此时直返回
            ) {
                refreshDisposable?.dispose()
                // Delivery is posted to the main thread because polling runs on io scheduler
                // threads.
                MainThreadExecutor.post {
                    callback?.orderWithCommodityCallback(result, orderNum)
                }
            }
        }
    }

    // 优先使用中心位配置的剧集Id进行索引
    private fun findSelectedIndex(configs: List<UserProfile.ConfigInfo.RecommendDramaConfig>,
                                  dramas: List<DramaItem?>): Int {
        var selectedId = ""
        var selectedThirdId = ""
        // Only the first config with center == 1 is used; if none has it, both ids stay empty.
        for (config in configs) {
            if (config.center == 1) {
                // 中心位
                selectedId = config.dramaId ?: ""
                selectedThirdId = config.thirdDramaId ?: ""
                break
            }
        }

        val dramaSize = dramas.size
        // For lists of 6 or more, indices 0 and 1 and the last two are skipped because
        // buildLoopList puts wrap-around copies there; for size 8, only indices 2 to 5 are
        // checked.
        dramas.forEachIndexed { i, drama ->
            if (dramaSize >= 6) {
                // 忽略收尾的四个位置
                if (i <= 1 || i >= dramaSize - 2) {
                    return@forEachIndexed
                }
            }
            //兼容第三方短剧id匹配
            if (drama?.getHeatNum().toString() == selectedId ||
                drama?.id.toString() == selectedThirdId) {
                // forEachIndexed is inline, so this returns from findSelectedIndex itself and the
                // first match wins.
                return i
            }
        }
        return 0
    }


    /**
     * Puts the last two items in front and the first two at the end so a carousel can wrap;
     * [A,B,C] becomes [B,C,A,B,C,A,B]. Lists shorter than two are copied unchanged.
     */
    private fun buildLoopList(dramas: List<DramaItem?>): List<DramaItem?> {
        val list: MutableList<DramaItem?> = mutableListOf()
        val size = dramas.size
        if (size >= 2) {
            list.add(dramas[size - 2])
            list.add(dramas[size - 1])
            list.addAll(dramas)
            list.add(dramas[0])
            list.add(dramas[1])
        } else {
            list.addAll(dramas)
        }
        return list
    }

    fun loadGoodsList() {
        InnerPay.getInstance().queryCommodityList(object : ValueCallback2<List<UserProfile.MemberInfo.MemberGoods>>() {
            override fun onValue(goods: List<UserProfile.MemberInfo.MemberGoods>?) {
                // A null goods list becomes an empty list so the view receives a non-null list.
                if (goods == null) {
                    callback?.goodsListCallback(listOf())
                    return
                }
                callback?.goodsListCallback(goods)
            }
        })
    }

    fun requestCarouselDramas() {
        DataCenter.getInstance().loadRecommendDramas {
            // No configs reports an empty carousel with index 0.
            if (it == null || it.isEmpty()) {
                callback?.carouselDramasCallback(emptyList(), 0)
                return@loadRecommendDramas
            }

            // Configs with an empty dramaId are not looked up; CarouselDramasCallback converts
            // them directly instead.
            val ids = mutableListOf<String>()
            it.forEach { it3 ->
                if (TextUtils.isEmpty(it3.dramaId)) return@forEach

                val dramaId = it3.dramaId
                ids.add(dramaId)
            }

            // The source type is fetched first because CarouselDramasCallback needs it to convert
            // the configs that have no id.
            DataCenter.getInstance().getDramaSourceType { sourceType ->
                DataCenter.getInstance().loadDramasByIds(ids, CarouselDramasCallback(it, sourceType, ids, this))
            }
        }

    }

    fun startPay(activity: Activity, orderNum: String, @ISyhInnerBuyService.PayMode payMode: Int) {
        // The first callback starts membership polling for the returned order; the second reports
        // false for that order on the main thread.
        InnerPay.getInstance().pay(activity, orderNum, payMode, object : ValueCallback2<String>() {
            override fun onValue(orderNum: String?) {
              startRefreshMemberUserTimber(orderNum)
            }
        }, object : ValueCallback2<String>() {
            override fun onValue(orderNum: String?) {
                MainThreadExecutor.post {
                    callback?.orderWithCommodityCallback(false, orderNum)
                }
            }
        })
    }

    fun startRefreshMemberTimer(orderNum: String?) = startRefreshMemberUserTimber(orderNum)

    fun startRefreshMemberUserTimber(orderNum: String?) {
        // Disposing any previous timer first stops two interval streams from polling at once.
        refreshDisposable?.dispose()
        // io线程设置每间隔500毫秒查询一次，总共查询3次，直到查到为止
        refreshDisposable = Observable.interval(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe { refreshMemberUser(orderNum, it) }
    }

    fun attachView(view: InnerBuyCallback) {
        callback = view
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
        callback = null
    }

    /**
     * Rebuilds carousel order from the configs: each config without an id becomes a converted
     * item, and each other config takes the first looked-up drama whose gzDrama id matches;
     * configs with no match are left out.
     */
    private class CarouselDramasCallback(private val items: List<UserProfile.ConfigInfo.RecommendDramaConfig>,
                                         private val sourceType: Int,
                                         private val ids: List<String>,
                                         private val presenter: DramaInnerBuyPresenter) : Function1<List<DramaItem?>?, Unit> {
        override fun invoke(it2: List<DramaItem?>?) {
            val dramas: MutableList<DramaItem?> = java.util.ArrayList<DramaItem?>()
            items.forEach { item ->
                if (TextUtils.isEmpty(item.dramaId)) {
                    dramas.add(DramaUtil.toDramaItem(sourceType, item))
                } else if (it2 != null && it2.isNotEmpty()) {
                    for (tour in it2) {
                        if (tour != null) {
                            //平台剧集id匹配
                            if (item.dramaId == tour.gzDrama?.id.toString()) {
                                dramas.add(tour)
                                break
                            }
                        }
                    }
                }
            }

            //todo-div 补充失败的情况，不应出现
            if (ids.size > dramas.size) {
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                StringDecoder.decode(byteArrayOf(),byteArrayOf())

                // Hands the ids and the non-null matches to DramaUtil.fetchUpDramaByIndex and
                // builds the carousel from the list it returns.
                DramaUtil.fetchUpDramaByIndex(ids, dramas.filterNotNull()) { it3 ->
                    val dl: List<DramaItem?> = presenter.buildLoopList(it3)
                    val index = presenter.findSelectedIndex(items, dl)
                    @Suppress("UNCHECKED_CAST")
                    presenter.callback?.carouselDramasCallback(dl as List<DramaItem>, index)
                }
            } else {
                // Both branches pad the list first and then compute the centre index on the padded
                // list, so the index already counts the two leading copies.
                val dl: List<DramaItem?> = presenter.buildLoopList(dramas)
                val index = presenter.findSelectedIndex(items, dl)
                @Suppress("UNCHECKED_CAST")
                presenter.callback?.carouselDramasCallback(dl as List<DramaItem>, index)
            }
        }
    }
}
