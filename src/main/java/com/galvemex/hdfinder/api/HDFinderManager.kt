/*
 * The app's entry to the device finder: whether the finder (stay connected with location) is
 * switched on, null while not yet known, and the collection of the wearer's location for the
 * hearing instruments, foreground or background.
 */
package com.galvemex.hdfinder.api

import kotlinx.coroutines.flow.StateFlow

interface HDFinderManager {
    fun isHDFinderEnabled(): StateFlow<Boolean?>

    fun setHDFinderEnabled(enabled: Boolean)

    suspend fun collectLocationIfPossible(context: LocationCollectionContext)
}
