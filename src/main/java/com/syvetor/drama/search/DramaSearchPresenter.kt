/*
 * Connects a search screen's SearchCallback to stored search history and to the shared DataCenter.
 * History is read on an io thread and delivered on the main thread, while history writes and
 * clears are handed to MainThreadExecutor. Recommendation, result and tip requests go to
 * DataCenter, and each answer is passed to the callback, with SearchTracker recording queries and
 * result counts. The two disposables and the nullable callback are the shared state that destroy
 * tears down.
 */
package com.syvetor.drama.search

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.AppSessionStore
import unnamed.DramaItem
import unnamed.MainThreadExecutor
import unnamed.Presenter
import unnamed.SearchCallback
import unnamed.SearchTracker
import unnamed.StringDecoder
import unnamed.TextMatcher

class DramaSearchPresenter(private var callback: SearchCallback? = null) : Presenter {

    private var recordDisposable: Disposable? = null
    private var tipDisposable: Disposable?  = null

    fun loadSearchRecords() {
        // fetchRecords emits one mutable copy of the stored history and never completes, so the
        // subscriber fires once with that list on the main thread.
        recordDisposable = Observable
                .create(ObservableOnSubscribe<MutableList<String>> { fetchRecords(it) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    dispatchRecordList(this, it)
                }
    }

    fun saveRecords(data: List<String>) {
        MainThreadExecutor.execute { storeRecords(data) }
    }

    fun clearSearchRecords() {
        MainThreadExecutor.execute { clearStoredRecords() }
    }

    fun getRecommendDramaList() {
        // The first lambda feeds allSeeDramaListCallback and the second feeds
        // guestYouLikeDramaListCallback; each passes its input list to fetchDramas.
        DataCenter.getInstance().fetchRecommend({
            DataCenter.getInstance().fetchDramas(it) { result ->
                if (it.size > result.size) {
                    // decoded values are not used
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // This branch runs when fetchDramas returns fewer items than it was given (for
                    // example 7 for 10). The list built by fetchUpDramaAtEnd, tagged 1 here, is
                    // delivered instead of the short result.
                    DramaUtil.fetchUpDramaAtEnd(it, result, 1) { fill ->
                        callback?.allSeeDramaListCallback(fill)
                    }
                } else {
                    callback?.allSeeDramaListCallback(result)
                }
            }
        }, {
            DataCenter.getInstance().fetchDramas(it) { result ->
                if (it.size > result.size) {
                    // decoded values are not used
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The same fill-up path as the all-see branch, tagged 2, delivering to the
                    // guess-you-like callback.
                    DramaUtil.fetchUpDramaAtEnd(it, result, 2) { fill ->
                        callback?.guestYouLikeDramaListCallback(fill)
                    }
                } else {
                    callback?.guestYouLikeDramaListCallback(result)
                }
            }
        })
    }

    fun searchDramaTip(keyword: String) {
        // Disposing the previous tip stream first means a slower answer for an older keyword is
        // dropped by its emitter. A blank keyword then clears the tips without a search or
        // tracking event.
        tipDisposable?.dispose()
        if (TextMatcher.isBlank(keyword)) {
            callback?.searchDramaTipCallback(emptyList())
            return
        }
        SearchTracker.trackSearchQuery(keyword, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // No schedulers are set, so the tips reach the callback on whatever thread DataCenter
        // answers on.
        tipDisposable = Observable.create(ObservableOnSubscribe<List<DramaItem>> { fetchTips(keyword, it) })
                .subscribe { dispatchTipList(keyword, this, it) }
    }

    fun searchDramaResult(searchKey: String, searchSource: String) {
        // A blank key yields an empty result list and skips both the search and the tracking.
        if (TextMatcher.isBlank(searchKey)) {
            callback?.searchDramaResultCallback(emptyList())
            return
        }
        SearchTracker.trackSearchQuery(searchKey, searchSource)
        DataCenter.getInstance().searchDrama(searchKey) {
            // The result count is tracked under the same source that was recorded for the query.
            SearchTracker.trackSearchResults(searchKey, searchSource, it.size)
            callback?.searchDramaResultCallback(it)
        }
    }

    fun loadRecommendations() = getRecommendDramaList()
    fun searchDramas(searchKey: String, searchSource: String) = searchDramaResult(searchKey, searchSource)
    fun searchTips(keyword: String) = searchDramaTip(keyword)

    /**
     * Nulling the callback makes every later DataCenter answer a no-op, because every delivery
     * goes through callback?.
     */
    override fun destroy() {
        recordDisposable?.dispose()
        tipDisposable?.dispose()
        callback = null
    }

    /**
     * Neither pause nor resume does any work, so pending requests are stopped only by destroy.
     */
    override fun pause() {
    }

    override fun resume() {
    }

    companion object {
        /**
         * The companion has no instance, so the dispatch helpers receive the presenter explicitly
         * to reach its callback.
         */
        private fun fetchRecords(emitter: ObservableEmitter<MutableList<String>>) {
            emitter.onNext(AppSessionStore.getHistoryList().toMutableList())
        }

        private fun fetchTips(keyword: String, emitter: ObservableEmitter<List<DramaItem>>) {
            DataCenter.getInstance().searchDrama(keyword) { emitter.onNext(it) }
        }

        private fun dispatchRecordList(presenter: DramaSearchPresenter, result: MutableList<String>) {
            presenter.callback?.searchRecordListCallback(result)
        }

        private fun dispatchTipList(keyword: String, presenter: DramaSearchPresenter, result: List<DramaItem>) {
            SearchTracker.trackSearchResults(keyword, StringDecoder.decode(byteArrayOf(), byteArrayOf()), result.size)
            presenter.callback?.searchDramaTipCallback(result)
        }

        private fun storeRecords(data: List<String>) {
            AppSessionStore.setHistoryList(data)
        }

        private fun clearStoredRecords() {
            // Clearing stores an empty list rather than removing the history entry.
            AppSessionStore.setHistoryList(emptyList())
        }
    }
}
