package com.evnora.playlet.activity.library.model

import com.evnora.playlet.activity.library.vm.LibraryViewModel

/** The library header: the view model's tag chips and the "All" button */
class LibraryHeaderModel(
    private val viewModel: LibraryViewModel,
    val onAllClick: Runnable,
) {
    val s2CHotTags: List<TagModel>
        get() = viewModel.showTags
}
