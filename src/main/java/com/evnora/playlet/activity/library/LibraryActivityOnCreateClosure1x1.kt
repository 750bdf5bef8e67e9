/*
 * Turns each state emitted by the library view model's UI state flow into updates on the given
 * activity's screen. Tag states drive the loading indicator and the hot tag list. Search states
 * reset paging, scroll to the top and replace the adapter's list. Load-more states end the refresh
 * layout's load-more and append to the list already shown. All updates go through the activity's
 * binding and its content adapter, which may be null.
 */
package com.evnora.playlet.activity.library

import android.view.View
import com.evnora.playlet.activity.library.vm.LibraryViewModel

import kotlinx.coroutines.CoroutineScope

// Collects the view model's UI states and updates the library screen.
internal class LibraryActivityOnCreateClosure1x1(private val activity: LibraryActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the scope is cancelled, and handles states
        // one at a time in the order they are emitted.
        activity.viewModel.uiStateFlow.collect { value ->
            when (value) {
                is LibraryViewModel.UiState.TagsLoading -> {
                    activity.onShowLoading(0)
                }
                is LibraryViewModel.UiState.TagsSuccess -> {
                    activity.onGetHotTag(value.hotTags)
                }
                is LibraryViewModel.UiState.TagsError -> {
                    activity.onHideLoading(0)
                }
                is LibraryViewModel.UiState.SearchLoading -> {
                    // A new search clears any earlier no-more-data flag, so paging can resume for
                    // the fresh results.
                    activity.binding.smartRefreshLayout.setNoMoreData(false)
                    activity.onShowLoading(0)
                }
                is LibraryViewModel.UiState.SearchSuccess -> {
                    activity.onHideLoading(0)
                    activity.binding.rvContainer.scrollToPosition(0)
                    if (value.shouldSetNoMoreData) {
                        activity.binding.smartRefreshLayout.setNoMoreData(true)
                    }
                    if (!value.list.isEmpty()) {
                        activity.binding.empty.visibility = View.GONE
                        activity.libraryContentAdapter?.submitList(value.list)
                    } else {
                        activity.binding.empty.visibility = View.VISIBLE
                        activity.libraryContentAdapter?.submitList(ArrayList())
                    }
                }
                is LibraryViewModel.UiState.SearchError -> {
                    activity.onHideLoading(0)
                }
                is LibraryViewModel.UiState.LoadMoreLoading -> {
                    activity.onShowLoading(0)
                }
                is LibraryViewModel.UiState.LoadMoreSuccess -> {
                    activity.onHideLoading(0)
                    activity.binding.smartRefreshLayout.finishLoadMore(true)
                    if (value.shouldSetNoMoreData) {
                        activity.binding.smartRefreshLayout.setNoMoreData(true)
                    }
                    if (!value.newList.isEmpty()) {
                        // With no adapter, return@collect ends the handling of this state only,
                        // and collection goes on with the next one.
                        val adapter = activity.libraryContentAdapter ?: return@collect
                        // Copies currentList into a new list, so the appended items are submitted
                        // as a distinct list; for example, 20 shown plus 10 new gives 30.
                        val currentList = adapter.currentList.toMutableList()
                        currentList.addAll(value.newList)
                        adapter.submitList(currentList)
                    }
                }
                is LibraryViewModel.UiState.LoadMoreError -> {
                    activity.onHideLoading(0)
                    activity.binding.smartRefreshLayout.finishLoadMore(true)
                }
            }
        }
    }
}
