/*
 * Drives the library screen. fetchTags loads the hot tags, and initHotTag and setTagChecked keep
 * the chip list and the checked set in step. searchByCurTags and loadMore then page through
 * results, sharing one page counter. Each callback reports through trySend on a single channel, so
 * the screen sees results only by collecting uiStateFlow. Only the latest search is held, because
 * search disposes the previous request before starting another.
 */
package com.evnora.playlet.activity.library.vm

import androidx.lifecycle.ViewModel
import com.evnora.playlet.activity.library.model.LibraryDramaModel
import com.evnora.playlet.activity.library.model.TagModel
import com.evnora.playlet.services.ServiceCenter
import com.evnora.playlet.services.entity.s2c.S2CSearchTags
import com.evnora.playlet.services.entity.s2c.S2CTags
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The library: the hot tags shown as chips (more join from the all-tags popup), the checked ones, and the dramas
 * holding every checked tag (`search/tags`), page by page. Each step reaches the screen once, as a [UiState].
 */
class LibraryViewModel : ViewModel() {

    sealed class UiState {
        object TagsLoading : UiState()
        class TagsSuccess(val hotTags: S2CTags) : UiState()
        object TagsError : UiState()
        object SearchLoading : UiState()
        class SearchSuccess(val list: List<LibraryDramaModel>, val shouldSetNoMoreData: Boolean) : UiState()
        object SearchError : UiState()
        object LoadMoreLoading : UiState()
        class LoadMoreSuccess(val newList: List<LibraryDramaModel>, val shouldSetNoMoreData: Boolean) : UiState()
        object LoadMoreError : UiState()
    }

    /**
     * Unlimited capacity lets trySend from network callbacks always enqueue. States wait until
     * they are collected, and receiveAsFlow hands each one to a single collector once.
     */
    private val states = Channel<UiState>(Channel.UNLIMITED)
    val uiStateFlow: Flow<UiState> = states.receiveAsFlow()

    val showTags = ArrayList<TagModel>()
    /**
     * Insertion-ordered and free of duplicates, so tags keep their checking order: checking
     * Romance and then CEO makes genTags return "Romance,CEO".
     */
    private val checked = LinkedHashSet<String>()
    private var page = 1
    private var request: Disposable? = null

    fun fetchTags() {
        states.trySend(UiState.TagsLoading)
        ServiceCenter.LIBRARY().GetHotTags(object : SimpleCallBack<S2CTags>() {
            override fun onError(e: ApiException) {
                states.trySend(UiState.TagsError)
            }

            override fun onSuccess(tags: S2CTags) {
                states.trySend(UiState.TagsSuccess(tags))
            }
        })
        ServiceCenter.LIBRARY().GetAllTags(null)
    }

    /** The chips: the hot tags, and the opening tag first when it is not one of them. */
    fun initHotTag(hotTags: S2CTags, curTags: String, curTagsId: Int) {
        showTags.clear()
        hotTags.forEach { showTags.add(TagModel(it.tagName)) }
        // Example: hot tags Romance and CEO with opening tag Revenge give the chips Revenge,
        // Romance, CEO, while opening tag CEO adds nothing. Checked state is not set here.
        if (curTags.isNotEmpty() && showTags.none { it.title == curTags }) showTags.add(0, TagModel(curTags))
    }

    fun setTagChecked(title: String, isCheck: Boolean) {
        if (title.isEmpty()) return
        if (isCheck) checked.add(title) else checked.remove(title)
        val tag = showTags.find { it.title == title }
        // A tag checked from outside the chips is appended as a checked chip. Unchecking a tag
        // that has no chip changes only the set.
        if (tag != null) tag.isCheck = isCheck else if (isCheck) showTags.add(TagModel(title, true))
    }

    fun isInSelectedTag(title: String) = checked.contains(title)

    /** The checked tags as `search/tags` takes them. */
    fun genTags() = checked.joinToString(",")

    /** The checked tags as the filter bar shows them. */
    fun genTags2() = checked.joinToString(" · ")

    fun searchByCurTags(curTags: String?) {
        // A new search restarts from the first page.
        page = 1
        states.trySend(UiState.SearchLoading)
        search(curTags, { list, last -> UiState.SearchSuccess(list, last) }, UiState.SearchError)
    }

    fun loadMore(curTags: String?) {
        // The page is advanced before the request, because search reads it when it builds the
        // call.
        page++
        states.trySend(UiState.LoadMoreLoading)
        search(curTags, { list, last -> UiState.LoadMoreSuccess(list, last) }, UiState.LoadMoreError)
    }

    private fun search(tags: String?, success: (List<LibraryDramaModel>, Boolean) -> UiState, error: UiState) {
        request?.dispose()
        request = ServiceCenter.SEARCH().Tags(tags ?: "", page, PAGE_SIZE, object : SimpleCallBack<S2CSearchTags>() {
            override fun onError(e: ApiException) {
                // A failed load-more steps the page back. Page 2 failing returns the counter to 1,
                // so the next loadMore asks for page 2 again.
                if (error == UiState.LoadMoreError) page--
                states.trySend(error)
            }

            override fun onSuccess(result: S2CSearchTags) {
                val list = result.list.orEmpty().map { LibraryDramaModel(it.theaterId, it) }
                // Fewer than PAGE_SIZE rows means there are no more pages. A last page of exactly
                // 15 still reports more, so the next load returns 0 rows and then stops.
                states.trySend(success(list, list.size < PAGE_SIZE))
            }
        })
    }

    override fun onCleared() {
        // Disposes any pending search when the view model is cleared.
        request?.dispose()
    }

    companion object {
        const val PAGE_SIZE = 15
    }
}
