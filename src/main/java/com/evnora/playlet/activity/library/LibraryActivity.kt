/*
 * Shows a library screen whose list can be filtered by tags: a RecyclerView joins one header row
 * and a content list through a ConcatAdapter. A floating filter bar and a chip menu appear over
 * the list once the header scrolls away. onGetHotTag seeds the view model with the tag list,
 * builds the header and the chips, and runs the first search. Chip taps post EventBus events that
 * come back to onTagCheck and onTagUncheck here, and these lead through refreshTag to
 * searchByCurTags. onCreate registers for events and saves the analytics page type, and onDestroy
 * restores that type and unregisters.
 */
package com.evnora.playlet.activity.library

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.ironsource.mediationsdk.IronSource
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.evnora.playlet.R
import com.evnora.playlet.activity.BaseActivity
import com.evnora.playlet.activity.library.adapter.LibraryContentAdapter
import com.evnora.playlet.activity.library.adapter.LibraryHeaderAdapter
import com.evnora.playlet.activity.library.model.LibraryHeaderModel
import com.evnora.playlet.activity.library.vm.LibraryViewModel
import com.evnora.playlet.databinding.ActivityLibraryBinding
import com.evnora.playlet.databinding.ItemChipBinding
import com.evnora.playlet.mgr.MicoStatDateMgr
import com.evnora.playlet.mgr.MicoStatSdkMgr
import com.evnora.playlet.mgr.TDAnalyticsMgr
import com.evnora.playlet.popup.TagSelectionPopupView
import com.evnora.playlet.search.SearchMainActivity
import com.evnora.playlet.services.entity.s2c.S2CTags
import com.evnora.playlet.util.HelpUtils
import com.evnora.playlet.util.StatusBarUtil
import com.zhpan.bannerview.utils.BannerUtils
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class LibraryActivity : BaseActivity() {

    companion object {

        /**
         * Intent extra keys; onCreate reads both back into curTags and curTagsId.
         */
        private const val EXTRA_KEY_TAG = "tag"
        private const val EXTRA_KEY_TAG_ID = "tag_id"

        private const val MAX_NUM_PER_PAGE = 15

        // The extras are always written empty; the tag arguments are not forwarded
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, tag: String = "", tagId: Int = 0) {
            val intent = Intent(context, LibraryActivity::class.java).apply {
                putExtra(EXTRA_KEY_TAG, "")
                putExtra(EXTRA_KEY_TAG_ID, 0)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Holds the filter string for search and paging. It is null until onGetHotTag turns it into
     * "", and searchByCurTags later rebuilds it from viewModel.genTags().
     */
    private var curTags: String? = null
    private var curTagsId: Int = 0

    /**
     * Internal so that the header model and TagSelectionPopupView, which both receive this
     * instance, work on the same tag state as the activity.
     */
    internal val viewModel: LibraryViewModel by viewModels()

    lateinit var binding: ActivityLibraryBinding

    private var concatAdapter: ConcatAdapter? = null
    private var libraryHeaderAdapter: LibraryHeaderAdapter? = null
    var libraryContentAdapter: LibraryContentAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLibraryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // repeatOnLifecycle runs the closure each time the activity reaches STARTED and cancels it
        // when the activity drops below STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED, LibraryActivityOnCreateClosure1x1(this@LibraryActivity))
        }
        initUI()
        // Must come before any chip or popup posts a tag event, or the @Subscriber methods below
        // never fire; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
        StatusBarUtil.initBarColor(this)
        HelpUtils.setOnApplyWindowInsetsListener(findViewById(android.R.id.content))

        // Saves the page type that was current before this screen so that onDestroy can put it
        // back.
        preTdPopupPageType = TDAnalyticsMgr.getInstance().tdPopupPageType
        TDAnalyticsMgr.getInstance().tdPopupPageType = TDAnalyticsMgr.TDPopupPageType.Library

        // start() always writes "" and 0, so a launch through it leaves curTags as "" rather than
        // null.
        val tagFromIntent = intent?.getStringExtra(EXTRA_KEY_TAG)
        val tagIdFromIntent = intent?.getIntExtra(EXTRA_KEY_TAG_ID, 0)
        curTags = tagFromIntent
        curTagsId = tagIdFromIntent ?: 0

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.toolbar.setOnMenuItemClickListener {
            TDAnalyticsMgr.getInstance().log_event_modular_click("Search", "Library")
            MicoStatSdkMgr.logButtonClick(MicoStatDateMgr.ButtonName.search.value)
            SearchMainActivity.start(this)
            return@setOnMenuItemClickListener false
        }

        libraryHeaderAdapter = LibraryHeaderAdapter()
        libraryContentAdapter = LibraryContentAdapter()
        // The header adapter comes first, so adapter position 0 is the header row; onScrolled and
        // refreshTag's notifyItemChanged(0) both rely on this order.
        concatAdapter = ConcatAdapter(libraryHeaderAdapter, libraryContentAdapter)

        binding.rvContainer.adapter = concatAdapter
        binding.rvContainer.addItemDecoration(ItemDecoration())
        // With no item animator, the header rebind from notifyItemChanged(0) in refreshTag runs
        // without a change animation.
        binding.rvContainer.itemAnimator = null
        binding.smartRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            onLoadMore(refreshLayout)
        }
        // Pull-to-refresh is off while overscroll drag stays on; the refresh listener only ends
        // any refresh state at once.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setEnableOverScrollDrag(true)
        binding.smartRefreshLayout.setOnRefreshListener { refreshLayout ->
            refreshLayout.finishRefresh()
        }

        // Swaps the collapsed bar for the expanded chip menu. stopScroll comes first because a
        // running fling would call onScrolled, which hides the menu again whenever the header is
        // off screen.
        binding.clFilterBar.setOnClickListener {
            binding.rvContainer.stopScroll()
            binding.clFilterBar.clearAnimation()
            binding.floatFilterBarBg.clearAnimation()
            binding.clFilterBar.visibility = View.INVISIBLE
            binding.floatFilterBarBg.visibility = View.INVISIBLE
            binding.floatFilterMenu.root.visibility = View.VISIBLE
            binding.floatFilterMenuBg.visibility = View.VISIBLE
        }
        binding.rvContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // getChildAt(0) is the topmost laid-out row. Once the header has scrolled off, its
                // adapter position is 1 or more and the filter bar is shown; at position 0 the
                // whole overlay is hidden.
                val topItem = binding.rvContainer.getChildAt(0)
                topItem?.apply {
                    if (binding.rvContainer.getChildAdapterPosition(this) > 0) {
                        if (binding.clFilterBar.visibility != View.VISIBLE) {
                            binding.clFilterBar.visibility = View.VISIBLE
                            binding.floatFilterBarBg.visibility = View.VISIBLE
                            // The null check stops the fade from restarting on every scroll frame.
                            // One AlphaAnimation drives both views, so they fade in together over
                            // 350 ms.
                            if (binding.clFilterBar.animation == null) {
                                val animation = AlphaAnimation(0.0f, 1.0f)
                                animation.duration = 350
                                binding.clFilterBar.startAnimation(animation)
                                binding.floatFilterBarBg.startAnimation(animation)
                            }
                        }

                        // Any scroll while past the header collapses an open chip menu back to the
                        // bar.
                        binding.floatFilterMenu.root.visibility = View.INVISIBLE
                        binding.floatFilterMenuBg.visibility = View.INVISIBLE
                    } else {
                        // Back at the header, clearAnimation resets the animation to null so the
                        // next reveal fades in again.
                        binding.clFilterBar.visibility = View.INVISIBLE
                        binding.floatFilterBarBg.visibility = View.INVISIBLE
                        binding.floatFilterMenu.root.visibility = View.INVISIBLE
                        binding.floatFilterMenuBg.visibility = View.INVISIBLE
                        binding.clFilterBar.clearAnimation()
                        binding.floatFilterBarBg.clearAnimation()
                    }
                }
            }
        })

        binding.floatFilterMenu.clAll.setOnClickListener {
            showTagSelectionPopup()
        }

        // These heights feed the minimum heights of the two overlay backgrounds.
        val height = binding.root.height
        binding.ivFilterBarBg.minimumHeight = height
        binding.ivFilterMenuBg.minimumHeight = height

        viewModel.fetchTags()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the page type saved in onCreate before this screen goes away.
        TDAnalyticsMgr.getInstance().tdPopupPageType = preTdPopupPageType
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds the tag UI from the fetched tags; a null argument leaves the screen unchanged.
     */
    fun onGetHotTag(s2CHotTags: S2CTags?) {
        if (s2CHotTags == null) {
            return
        }

        // A null filter or an empty tag list falls back to "", so initHotTag and setTagChecked
        // always get a non-null string.
        if (curTags == null || s2CHotTags.isEmpty()) {
            curTags = ""
        }
        viewModel.initHotTag(s2CHotTags, curTags ?: "", curTagsId)
        viewModel.setTagChecked(curTags ?: "", true)

        // The header list holds exactly one model, carrying the view model and a callback that
        // opens the tag popup.
        libraryHeaderAdapter?.submitList(
            listOf(
                LibraryHeaderModel(
                    viewModel
                ) {
                    showTagSelectionPopup()
                }
            )
        )

        val tags = viewModel.genTags2()
        binding.floatFilterBar.setText(tags)

        // Clears the chip group first so a repeated call does not add the chips twice.
        binding.floatFilterMenu.cgTags.removeAllViews()
        val layoutInflater = LayoutInflater.from(binding.floatFilterMenu.root.context)
        viewModel.showTags.forEach {
            val chipBinding = ItemChipBinding.inflate(
                layoutInflater,
                binding.floatFilterMenu.cgTags,
                false
            )
            chipBinding.chip.apply {
                this.isChecked = it.isCheck
                this.text = it.title
                // A checkable Chip toggles before its click listener runs, so isChecked is already
                // the new state: tapping an unchecked chip posts EVT_ON_TAG_CHECK.
                setOnClickListener {
                    if (this is Chip) {
                        val isChecked = this.isChecked
                        val title = this.text.toString()
                        if (isChecked) {
                            EventBus.getDefault().post(title, "EVT_ON_TAG_CHECK")
                        } else {
                            EventBus.getDefault().post(title, "EVT_ON_TAG_UNCHECK")
                        }
                    }
                }
            }
            binding.floatFilterMenu.cgTags.addView(chipBinding.root)
        }

        // Runs the first search with the filter as set above.
        viewModel.searchByCurTags(curTags)

        // TD 页面打点
        if (curTags.isNullOrEmpty()) {
            TDAnalyticsMgr.getInstance()
                .log_event_page_show("library", "all", startTime)
        } else {
            TDAnalyticsMgr.getInstance()
                .log_event_page_show("library", curTags, startTime)
        }
    }

    /**
     * Passes the current filter so the next page matches the results already shown.
     */
    fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMore(curTags)
    }

    private var mLoadingPopupView: LoadingPopupView? = null
    /**
     * Drives the 8-second auto-dismiss of the loading popup. A cancelled java.util.Timer cannot
     * schedule again, so onHideLoading replaces it.
     */
    private var mLoadingTimer: Timer? = Timer()
    /**
     * Reset on every resume and passed as the start time of the page-show event in onGetHotTag.
     */
    private var startTime = 0L

    private var preTdPopupPageType: TDAnalyticsMgr.TDPopupPageType? = null

    override fun onPause() {
        super.onPause()
        // Forwards the pause and resume lifecycle to the IronSource SDK.
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
        IronSource.onResume(this);
    }

    @Subscriber(
        mode = ThreadMode.MAIN,
        tag = "EVT_SHOW_LOADING_VIEW_OF_VIDEO_ACTIVITY"
    )
    /**
     * Builds the popup once and keeps it, since isDestroyOnDismiss is false, so later calls reuse
     * it. Each call also schedules a dismiss after 8000 ms; the timer runs on its own thread, so
     * the dismiss goes through runOnUiThread.
     */
    fun onShowLoading(chapterId: Int) {
        if (mLoadingPopupView == null) {
            mLoadingPopupView =
                XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(false)
                    .hasShadowBg(false)
                    .isViewMode(true)
                    .asLoading(null, LoadingPopupView.Style.Spinner)
                    .show() as LoadingPopupView
        }
        mLoadingPopupView?.show()
        mLoadingTimer?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    mLoadingPopupView?.dismiss()
                }
            }
        }, 8000)
    }

    @Subscriber(
        mode = ThreadMode.MAIN,
        tag = "EVT_HIDE_LOADING_VIEW_OF_VIDEO_ACTIVITY"
    )
    /**
     * Cancels any pending auto-dismiss, hides the popup and makes a fresh Timer for the next
     * onShowLoading.
     */
    fun onHideLoading(chapterId: Int) {
        mLoadingTimer?.cancel()
        mLoadingPopupView?.dismiss()
        mLoadingTimer = Timer()
    }

    @Subscriber(
        mode = ThreadMode.MAIN,
        tag = "EVT_ON_FIXED_TAG_SELECTED"
    )
    fun onTagSelected(tagTitle: String) {
        if (tagTitle.isEmpty()) {
            return
        }
    }

    @Subscriber(
        mode = ThreadMode.MAIN,
        tag = "EVT_ON_ALL_TAG_SELECTED"
    )
    fun onAllTagSelected(tags: String?) {

    }

    @Subscriber(
        mode = ThreadMode.MAIN,
        tag = "EVT_ON_TAG_CHECK"
    )
    /**
     * Ignores empty titles, marks the tag checked and refreshes with an empty source, so the
     * existing chips are only re-synced and not rebuilt.
     */
    fun onTagCheck(tagTitle: String) {
        if (tagTitle.isEmpty()) {
            return
        }
        viewModel.setTagChecked(tagTitle, true)
        refreshTag("")
    }

    @Subscriber(
        mode = ThreadMode.MAIN,
        tag = "EVT_ON_TAG_UNCHECK"
    )
    fun onTagUncheck(tagTitle: String) {
        if (tagTitle.isEmpty()) {
            return
        }
        viewModel.setTagChecked(tagTitle, false)
        refreshTag("")
    }

    @Subscriber(
        mode = ThreadMode.MAIN,
        tag = "EVT_ON_TAG_REFRESH"
    )
    /**
     * Rebinds the header, updates the bar text and then searches again. An empty genTags2() result
     * shows the i18n_all string instead. Only the "TagSelectionPopupView" source rebuilds the
     * chips from showTags; any other source just syncs their checked states.
     */
    fun refreshTag(fromWhere: String) {
        libraryHeaderAdapter?.notifyItemChanged(0)
        val tags = viewModel.genTags2()
        val showTags = if (tags.isEmpty()) {
            HelpUtils.getString(R.string.i18n_all)
        } else {
            tags
        }
        binding.floatFilterBar.setText(showTags)

        if (fromWhere == "TagSelectionPopupView") {
            //Refresh tag cloud
            binding.floatFilterMenu.cgTags.removeAllViews()
            val layoutInflater = LayoutInflater.from(binding.floatFilterMenu.root.context)
            viewModel.showTags.forEach {
                val chipBinding = ItemChipBinding.inflate(
                    layoutInflater,
                    binding.floatFilterMenu.cgTags,
                    false
                )
                chipBinding.chip.apply {
                    this.isChecked = it.isCheck
                    this.text = it.title
                    setOnClickListener {
                        if (this is Chip) {
                            val isChecked = this.isChecked
                            val title = this.text.toString()
                            if (isChecked) {
                                EventBus.getDefault().post(title, "EVT_ON_TAG_CHECK")
                            } else {
                                EventBus.getDefault().post(title, "EVT_ON_TAG_UNCHECK")
                            }
                        }
                    }
                }
                binding.floatFilterMenu.cgTags.addView(chipBinding.root)
            }
        } else {
            for (chip in binding.floatFilterMenu.cgTags.children) {
                // Assumes every chip item's root is a ConstraintLayout whose first child is the
                // Chip; any other layout would throw ClassCastException.
                val chip1 = chip as ConstraintLayout
                val chip2 = chip1.getChildAt(0) as Chip
                val title = chip2.text.toString()
                chip2.isChecked = viewModel.isInSelectedTag(title)
            }
        }

        searchByCurTags()
    }

    /**
     * Rebuilds curTags from the view model before searching, so later loadMore calls page through
     * the same filter.
     */
    fun searchByCurTags() {
        curTags = viewModel.genTags()
        viewModel.searchByCurTags(curTags)
    }

    /**
     * The popup gets the shared view model, so selections made there are held in the same state
     * refreshTag reads.
     */
    private fun showTagSelectionPopup() {
        TagSelectionPopupView.Popup(this, viewModel)
    }

    /**
     * Puts a 24 dp gap below every row, the header included, with no other offsets.
     */
    class ItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = BannerUtils.dp2px(24F)
        }
    }

    /**
     * Sets the toolbar title and the tvRecord text from string resources.
     */
    private fun initUI() {
        binding.toolbar.setTitle(ContextCompat.getString(this, R.string.i18n_library))
        binding.tvRecord.text = ContextCompat.getString(this, R.string.no_top_up_record)
    }

}
