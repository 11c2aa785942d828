/*
 * Presenter shared by the home and detail screens that passes the heat-type drama list from
 * DataCenter to the attached view. attachView must run before loading, and destroy clears the view
 * so late results are dropped.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaHomeDetailView
import unnamed.Presenter

/**
 * 文件描述：首页与详情页的Presenter
 */
class DramaHomeDetailPresenter : Presenter {
    var view: DramaHomeDetailView? = null
    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        view = null
    }

    /**
     * Both aliases run the same request.
     */
    fun requestAllDramaListByHeatType() = requestAllDramaList()
    fun loadData() = requestAllDramaList()

    fun requestAllDramaList(){
        DataCenter.getInstance().requestAllDramaListByHeatType {
            view?.allDramaListByHeatTypeCallback(it)
        }
    }

    fun attachView(view: DramaHomeDetailView) {
        this.view = view
    }
}
