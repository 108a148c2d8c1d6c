/*
 * Splits a flow of per-side maps into one flow per HiSide, transforms each side on its own and
 * gathers the results into one StateFlow map. Each side's flow skips repeated values, and its
 * first value passes through transformInitial. Every side starts at default and changes as soon as
 * its own transformed flow emits. The work runs on ioDispatcher in scope, started at once.
 */
package com.galvemex.hdfinder.utils

import com.galvemex.hdfinder.data.HiSide
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.withIndex

fun <T, R> Flow<Map<HiSide, T>>.runSeparated(
    default: R,
    ioDispatcher: CoroutineDispatcher,
    scope: CoroutineScope,
    transform: (Flow<T?>, HiSide) -> Flow<R>,
    transformInitial: (T?) -> T? = { it },
): StateFlow<Map<HiSide, R>> {
    val initial = HiSide.entries.associateWith { default }
    val sideResults = HiSide.entries.map { side ->
        val sideValues = map { it[side] }
            .distinctUntilChanged()
            .withIndex()
            .map { (index, value) -> if (index == 0) transformInitial(value) else value }
        transform(sideValues, side).map { side to it }
    }
    return merge(*sideResults.toTypedArray())
        .runningFold(initial) { results, (side, result) -> results + (side to result) }
        .flowOn(ioDispatcher)
        .stateIn(scope, SharingStarted.Eagerly, initial)
}
