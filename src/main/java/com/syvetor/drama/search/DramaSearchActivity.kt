/*
 * Runs a drama search screen that swaps between three panels: recommendations with search history,
 * live suggestions while typing, and search results. Text edits pass through the TextWatcher into
 * setSearchKey and then, unless isIgnoreInputChange is raised, into presenter.searchTips. The
 * presenter answers through the DramaSearchView callbacks, which fill DramaSearchAdapter instances
 * and call switchShow. curShowType records the visible panel, so switchShow skips repeats and
 * onResume notifies only the adapters on screen. isTipPending lets late suggestion results be
 * dropped once the user clears the box or commits a search. The loading dialog shown on each
 * search is dismissed in the result callback.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.DramaSearchView
import unnamed.MainThreadExecutor
import unnamed.SearchTracker
import unnamed.StringDecoder
import unnamed.TitleBarOptions

/**
 * 搜索界面
 */
class DramaSearchActivity: BasePresenterActivity<DramaSearchPresenter>(), DramaSearchView {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each view is looked up lazily on first use. The !! makes any access before the layout is
     * set, or with a missing id, throw a NullPointerException.
     */
    private val backV: View by lazy { findViewById<View>(R.id.back_v)!! }
    private val inputEt: EditText by lazy { findViewById<EditText>(R.id.input_et)!! }
    private val clearSearchKeyV: View by lazy { findViewById<View>(R.id.clear_search_key_v)!! }
    private val searchConfirmTv: TextView by lazy { findViewById<TextView>(R.id.search_confirm_tv)!! }
    private val searchRecordTextTv: TextView by lazy { findViewById<TextView>(R.id.search_record_text_tv)!! }
    private val recommendScrollView: ScrollStateScrollView by lazy { findViewById<ScrollStateScrollView>(R.id.recommend_scroll_view)!! }
    private val deleteRecordV: View by lazy { findViewById<View>(R.id.delete_record_v)!! }
    private val searchRecordEmptyTextTv: TextView by lazy { findViewById<TextView>(R.id.search_record_empty_text_tv)!! }
    private val guestYouLikeTextTv: TextView by lazy { findViewById<TextView>(R.id.guest_you_like_text_tv)!! }
    private val searchResultTextTv: TextView by lazy { findViewById<TextView>(R.id.search_result_text_tv)!! }
    private val searchRecordCfl: SearchFlowLayout by lazy { findViewById<SearchFlowLayout>(R.id.search_record_cfl)!! }
    private val guestYouLikeRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.guest_you_like_recycler_view)!! }
    private val inputtingRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.inputting_recycler_view)!! }
    private val searchResultScrollView: ScrollStateScrollView by lazy { findViewById<ScrollStateScrollView>(R.id.search_result_scrollView)!! }
    private val searchResultNumberTv: TextView by lazy { findViewById<TextView>(R.id.search_result_number_tv)!! }
    private val searchResultRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.search_result_recycler_view)!! }
    private val allSeeRecyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.all_see_recycler_view)!! }
    private val noResultTv: TextView by lazy { findViewById<TextView>(R.id.no_result_tv)!! }
    private val allSeeTextTv: TextView by lazy { findViewById<TextView>(R.id.all_see_text_tv)!! }

    companion object {
        /**
         * These are the panel identifiers for switchShow and onResume. curShowType starts at 0,
         * which matches none of them, so the first switchShow call always applies.
         */
        const val SHOW_TYPE_RECOMMEND = 1
        const val SHOW_TYPE_INPUTTING = 2
        const val SHOW_TYPE_SEARCH_RESULT = 3

        /**
         * Opens the search screen. A non-Activity context, such as an application context, has no
         * task to join, so Android requires FLAG_ACTIVITY_NEW_TASK in that case.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, DramaSearchActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Sets the hint that the confirm button falls back to when the box is empty, and hooks text
     * edits to drive the panels and the suggestion requests.
     */
    private fun initInputEditText() {
        inputEt.hint = DramaUtil.getCurrentSource()
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Android calls this synchronously inside setText too, so programmatic edits pass
            // through here before setText returns.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    clearSearchKeyV.visibility = View.VISIBLE
                } else {
                    clearSearchKeyV.visibility = View.GONE
                }
                // Blank text, such as three spaces, counts as cleared. Pending suggestions are
                // cancelled and the recommendation panel returns, and the stored key is not
                // updated.
                if (s.isBlank()) {
                    isTipPending = false
                    switchShow(SHOW_TYPE_RECOMMEND)
                    return
                }
                // The key is stored before the ignore check. Callers that set the text with
                // isIgnoreInputChange raised can therefore read the new value from mSearchKey
                // right afterwards.
                setSearchKey(s.toString())
                if (isIgnoreInputChange.get()) {
                    return
                }
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
                if (TextUtils.isEmpty(s)) {
                    val adapter = inputtingRecyclerView.adapter
                    if (adapter is DramaSearchAdapter) {
                        adapter.clearData()
                    }
                    inputEt.post {
                        switchShow(SHOW_TYPE_RECOMMEND)
                    }
                } else {
                    SearchTracker.trackPlayEvent()
                    // The request is marked pending before it is sent, so searchDramaTipCallback
                    // accepts its answer. A later clear, tag tap or confirm resets the flag, and
                    // the answer is then dropped.
                    isTipPending = true
                    presenter.searchTips(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * Builds the suggestion list. needSpannableString is enabled here and in the result list, and
     * those are the two adapters that setSearchKey feeds the current key to.
     */
    private fun initInputTipRecyclerView() {
        inputtingRecyclerView.layoutManager = LinearLayoutManager(this)
        val drmaSearchAdapter = DramaSearchAdapter()
        drmaSearchAdapter.recyclerView = inputtingRecyclerView
        drmaSearchAdapter.adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        drmaSearchAdapter.needSpannableString = true
        inputtingRecyclerView.adapter = drmaSearchAdapter
        inputtingRecyclerView.setHasFixedSize(true)
        val recycleViewDivider = RecycleViewDivider(this,
            LinearLayoutManager.VERTICAL,
            DimenUtil.getPixelSize(R.dimen.gz_dp_0_5),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        inputtingRecyclerView.addItemDecoration(recycleViewDivider)
        // The previous scroll state is kept on the adapter itself, so onScrollStop fires once per
        // change from moving to idle rather than on repeated idle reports.
        inputtingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (recyclerView.adapter is DramaSearchAdapter) {
                    val lastState = (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastState != RecyclerView.SCROLL_STATE_IDLE) {
                        (recyclerView.adapter as DramaSearchAdapter).onScrollStop()
                    }
                    (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState = newState
                }
            }
        })
    }

    /**
     * Sets up two lists that cannot scroll themselves. Stop events for the guess-you-like list
     * come from recommendScrollView. The all-see list's stop and resume events are tied to the
     * search result panel instead.
     */
    private fun initRecommendRecyclerView() {
        // 猜你喜欢
        val likeLayoutManager = object : LinearLayoutManager(this) {
            // The list never scrolls on its own, which is why its scroll stops are forwarded from
            // a ScrollStateScrollView listener in initScrollView.
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        guestYouLikeRecyclerView.layoutManager = likeLayoutManager
        val likeAdapter = DramaSearchAdapter()
        likeAdapter.recyclerView = guestYouLikeRecyclerView
        likeAdapter.adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        guestYouLikeRecyclerView.adapter = likeAdapter
        guestYouLikeRecyclerView.setHasFixedSize(true)
        val likeDivider = RecycleViewDivider(this,
            LinearLayoutManager.VERTICAL,
            DimenUtil.getPixelSize(R.dimen.gz_dp_0_5),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        guestYouLikeRecyclerView.addItemDecoration(likeDivider)

        val layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        allSeeRecyclerView.layoutManager = layoutManager
        val adapter = DramaSearchAdapter()
        adapter.recyclerView = allSeeRecyclerView
        adapter.adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        allSeeRecyclerView.adapter = adapter
        allSeeRecyclerView.setHasFixedSize(true)
        val itemDecoration = RecycleViewDivider(this,
            LinearLayoutManager.VERTICAL,
            DimenUtil.getPixelSize(R.dimen.gz_dp_0_5),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        allSeeRecyclerView.addItemDecoration(itemDecoration)
    }

    /**
     * The embedded lists cannot scroll themselves, so their adapters learn of scroll stops only
     * through these two listeners. The recommendation listener notifies guess-you-like; the result
     * listener notifies both the result and all-see lists.
     */
    private fun initScrollView() {
        recommendScrollView.setOnScrollStateListener(object : ScrollStateScrollView.ScrollStateListener {
            override fun onScrollStart() {
            }

            override fun onScrollStop() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }
        })

        searchResultScrollView.setOnScrollStateListener(object : ScrollStateScrollView.ScrollStateListener {
            override fun onScrollStart() {
            }

            override fun onScrollStop() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }
        })
    }

    /**
     * Mirrors the suggestion list setup, but this list refuses vertical scrolling.
     * searchDramaResultCallback therefore sets its height to fit every row.
     */
    private fun initSearchResultRecyclerView() {
        val layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        searchResultRecyclerView.layoutManager = layoutManager
        val adapter = DramaSearchAdapter()
        adapter.recyclerView = searchResultRecyclerView
        adapter.adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        adapter.needSpannableString = true
        searchResultRecyclerView.adapter = adapter
        searchResultRecyclerView.setHasFixedSize(true)
        val itemDecoration = RecycleViewDivider(this,
            LinearLayoutManager.VERTICAL,
            DimenUtil.getPixelSize(R.dimen.gz_dp_0_5),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        searchResultRecyclerView.addItemDecoration(itemDecoration)
    }

    /**
     * Holds the last key taken from the input box. It is the term every searchDramas call sends
     * and the one added to history.
     */
    private var mSearchKey: String = ""

    /**
     * Only a changed key is copied into the two highlighting adapters, so an edit that yields the
     * same text leaves them untouched.
     */
    private fun setSearchKey(searchKey: String) {
        if (mSearchKey != searchKey) {
            mSearchKey = searchKey
            val inputAdapter = inputtingRecyclerView.adapter
            if (inputAdapter is DramaSearchAdapter) {
                inputAdapter.mSearchKey = mSearchKey
            }
            val searchResultAdapter = searchResultRecyclerView.adapter
            if (searchResultAdapter is DramaSearchAdapter) {
                searchResultAdapter.mSearchKey = mSearchKey
            }

        }
    }

    /**
     * true shows the empty-history text and hides both the tag layout and the delete button; false
     * does the opposite.
     */
    private fun showSearchRecordNoDataView(show: Boolean) {
        if (show) {
            searchRecordCfl.visibility = View.GONE
            searchRecordEmptyTextTv.visibility = View.VISIBLE
            deleteRecordV.visibility = View.GONE
        } else {
            searchRecordCfl.visibility = View.VISIBLE
            searchRecordEmptyTextTv.visibility = View.GONE
            deleteRecordV.visibility = View.VISIBLE
        }
    }

    private var curShowType: Int = 0
    /**
     * Shows exactly one of the three panels. A call with the current type, or with a value
     * matching no constant, leaves the screen untouched.
     */
    private fun switchShow(showType: Int) {
        if (curShowType == showType) {
            return
        }
        when (showType) {
            SHOW_TYPE_RECOMMEND -> {
                recommendScrollView.visibility = View.VISIBLE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.GONE
                // History visibility is rechecked each time the recommendation panel comes back,
                // so tags added during a search appear on return.
                if (searchRecordCfl.getTagList().isNotEmpty()) {
                    showSearchRecordNoDataView(false)
                } else {
                    showSearchRecordNoDataView(true)
                }
                curShowType = SHOW_TYPE_RECOMMEND
            }
            SHOW_TYPE_INPUTTING -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.VISIBLE
                searchResultScrollView.visibility = View.GONE
                curShowType = SHOW_TYPE_INPUTTING
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.VISIBLE
                curShowType = SHOW_TYPE_SEARCH_RESULT
            }
        }
    }

    /**
     * Wires the screen once: click handlers, panel adapters and the initial recommendation panel.
     * It then starts the history and recommendation loads, whose answers arrive through the
     * callbacks below.
     */
    override fun initView() {
        BarUtils.setNavBarColor(this, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        val rootRl = findViewById<ViewGroup>(R.id.root_rl)!!
        rootRl.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

        backV.setOnClickListener {
            finish()
        }

        initInputEditText()

        // setText runs the watcher's blank branch first, which already switches to
        // recommendations. The switchShow after it then normally returns early.
        clearSearchKeyV.setOnClickListener {
            inputEt.setText("")
            // 显示搜索推荐（进来就是这个效果）
            switchShow(SHOW_TYPE_RECOMMEND)
        }

        searchConfirmTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordEmptyTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        guestYouLikeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchResultTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        noResultTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        allSeeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Confirm searches the typed text; if the box is blank, it puts the hint into the box and
        // searches that instead. Each path hides the keyboard and shows the loading dialog that
        // searchDramaResultCallback dismisses.
        searchConfirmTv.setOnClickListener {
            isTipPending = false
            if (inputEt.text != null && inputEt.text.isNotEmpty() && !inputEt.text.isBlank()) {
                KeyboardUtils.hideSoftInput(this)
                showLoading()
                // 获取搜索结果
                presenter.searchDramas(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                // History is updated on the main-thread executor after the search request. The
                // full tag list is passed to saveRecords only when addTag returns true.
                MainThreadExecutor.execute {
                    // 加入搜索记录
                    if (searchRecordCfl.addTag(mSearchKey)) {
                        val list = searchRecordCfl.getTagList()
                        presenter.saveRecords(list)
                    }
                }
            } else {
                if (!TextUtils.isEmpty(inputEt.hint)) {
                    KeyboardUtils.hideSoftInput(this)
                    // Raising the flag around setText stops the watcher from requesting
                    // suggestions for the hint. The watcher still updates mSearchKey, which
                    // searchDramas then reads. With an empty hint, nothing happens.
                    isIgnoreInputChange.set(true)
                    inputEt.setText(inputEt.hint)
                    presenter.searchDramas(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    isIgnoreInputChange.set(false)
                    showLoading()
                }
            }
        }

        // Clears history in three places: the empty view is shown, the presenter clears its
        // records and the tag layout is emptied.
        deleteRecordV.setOnClickListener {
            showSearchRecordNoDataView(true)
            presenter.clearSearchRecords()
            searchRecordCfl.setTagList(emptyList())
        }

        // Tapping a history tag cancels pending suggestions and follows the same suppressed
        // setText path as the hint search. The tag text becomes the new key.
        searchRecordCfl.setOnTagClickListener { s ->
            isTipPending = false
            KeyboardUtils.hideSoftInput(this)
            isIgnoreInputChange.set(true)
            inputEt.setText(s)
            presenter.searchDramas(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            isIgnoreInputChange.set(false)
            showLoading()
        }

        initRecommendRecyclerView()
        initInputTipRecyclerView()
        initSearchResultRecyclerView()
        initScrollView()
        // 默认显示检索关键字
        switchShow(SHOW_TYPE_RECOMMEND)

        presenter.loadSearchRecords()
        presenter.loadRecommendations()
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_search_activity
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    /**
     * Raised only around programmatic setText calls, whose watcher callback runs before the flag
     * is lowered again.
     */
    private var isIgnoreInputChange: AtomicBoolean = AtomicBoolean(false)

    // 是否在等联想结果：清空输入或点搜索后，迟到的联想结果不再切换界面
    private var isTipPending = false

    override fun newBasePresenter(): DramaSearchPresenter {
        return DramaSearchPresenter(this)
    }

    /**
     * Created on the first showLoading and made non-cancelable, so the back key does not dismiss
     * it. searchDramaResultCallback hides it.
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        val dialog = LoadingV2Dialog(this, ContextCompat.getColor(this, R.color.color_000000))
        dialog.setCancelable(false)
        dialog
    }

    /**
     * Exceptions are caught and ignored, so a failed show leaves the screen without a dialog
     * instead of ending the activity.
     */
    private fun showLoading() {
        try {
            loadingV2Dialog.show()
        } catch (e: Exception) {
        }
    }

    private fun hideLoading() {
        try {
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    // 猜你喜欢
    override fun guestYouLikeDramaListCallback(list: List<DramaItem>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        val adapter = guestYouLikeRecyclerView.adapter
        if (adapter is DramaSearchAdapter) {
            adapter.setNewData(list)
        }
    }

    // 联想的剧集， input onChange
    override fun searchDramaTipCallback(list: List<DramaItem>) {
        // Drops suggestions that arrive after the user cleared the box, tapped a tag or confirmed,
        // so they cannot pull the screen back to the suggestion panel.
        if (!isTipPending) {
            return
        }
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        val adapter = inputtingRecyclerView.adapter
        if (adapter is DramaSearchAdapter) {
            adapter.setNewData(list)
        }
        // The switch is posted to the view's queue, so it runs after this callback returns and the
        // new data is already in the adapter.
        inputtingRecyclerView.post {
            switchShow(SHOW_TYPE_INPUTTING)
        }
    }

    /**
     * Only the adapters of the panel on screen are told about the resume. The all-see list is
     * grouped with the result panel.
     */
    override fun onResume() {
        super.onResume()
        when (curShowType) {
            SHOW_TYPE_RECOMMEND -> {
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
            SHOW_TYPE_INPUTTING -> {
                if (inputtingRecyclerView.adapter is DramaSearchAdapter) {
                    (inputtingRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
        }
    }

    // 输入框enter， 显示搜索匹配的剧集
    @SuppressLint("")
    override fun searchDramaResultCallback(list: List<DramaItem>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        // Dismisses the loading dialog shown by every search path. It then fills the count text
        // and shows either the no-result text or the list.
        hideLoading()
        searchResultNumberTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        if (list.isEmpty()) {
            noResultTv.visibility = View.VISIBLE
            searchResultRecyclerView.visibility = View.GONE
        } else {
            noResultTv.visibility = View.GONE
            searchResultRecyclerView.visibility = View.VISIBLE
            val adapter = searchResultRecyclerView.adapter
            if (adapter is DramaSearchAdapter) {
                adapter.setNewData(list)
            }
            // 需要设置高度
            val layoutParams = searchResultRecyclerView.layoutParams
            val divideHeight = DimenUtil.getPixelSize(R.dimen.gz_dp_0_5)
            // The height is the rows plus the dividers between them. For 3 items it is 3 ×
            // gz_dp_101 + 2 × gz_dp_0_5 in pixels.
            val divideHeightCount = (list.size - 1).coerceAtLeast(0)
            layoutParams.height = list.size * DimenUtil.getPixelSize(R.dimen.gz_dp_101) + divideHeight * divideHeightCount
            searchResultRecyclerView.requestLayout()
        }
        // The result panel is shown even for an empty list, in which case noResultTv takes the
        // list's place.
        searchResultRecyclerView.post {
            switchShow(SHOW_TYPE_SEARCH_RESULT)
        }
    }

    /**
     * An empty list only shows the empty view and leaves the tag layout as it is. A non-empty list
     * replaces the tags.
     */
    override fun searchRecordListCallback(list: MutableList<String>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list
        if (list.isEmpty()) {
            showSearchRecordNoDataView(true)
        } else {
            showSearchRecordNoDataView(false)
            searchRecordCfl.setTagList(list)
        }
    }

    /**
     * Fills the all-see list, whose scroll-stop and resume handling follows the result panel.
     */
    override fun allSeeDramaListCallback(list: List<DramaItem>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        val adapter = allSeeRecyclerView.adapter
        if (adapter is DramaSearchAdapter) {
            adapter.setNewData(list)
        }
    }

}
