/*
 * The volume control tutorial: a fixed sequence of pages (title, text) that the user pages through
 * with next and back, and closes at the end or at any time. The page index is the only state; it
 * starts at the first page whenever the tutorial is opened (restart).
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.presentation

import androidx.annotation.StringRes
import com.galvemex.mobileapps.userinterface.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TutorialViewModel {

    /** One page of the tutorial. */
    data class TutorialPage(@StringRes val titleResId: Int, @StringRes val descriptionResId: Int)

    val pages: List<TutorialPage> = listOf(
        TutorialPage(R.string.tutorial_volume_title, R.string.tutorial_volume_description),
        TutorialPage(R.string.tutorial_sides_title, R.string.tutorial_sides_description),
        TutorialPage(R.string.tutorial_mute_title, R.string.tutorial_mute_description),
        TutorialPage(R.string.tutorial_programs_title, R.string.tutorial_programs_description),
    )

    private val _currentPageIndex = MutableStateFlow(0)
    val currentPageIndex: StateFlow<Int> = _currentPageIndex.asStateFlow()

    private val _isClosed = MutableStateFlow(true)
    /** True while the tutorial is not shown: before restart, and after close or finishing. */
    val isClosed: StateFlow<Boolean> = _isClosed.asStateFlow()

    val currentPage: TutorialPage get() = pages[_currentPageIndex.value]

    val isFirstPage: Boolean get() = _currentPageIndex.value == 0

    val isLastPage: Boolean get() = _currentPageIndex.value == pages.lastIndex

    /** Opens the tutorial at its first page. */
    fun restart() {
        _currentPageIndex.value = 0
        _isClosed.value = false
    }

    /** Goes to the next page; on the last page it closes the tutorial. */
    fun next() {
        if (isLastPage) close() else _currentPageIndex.value += 1
    }

    /** Goes back one page; nothing happens on the first page. */
    fun previous() {
        if (!isFirstPage) _currentPageIndex.value -= 1
    }

    fun close() {
        _isClosed.value = true
    }
}
