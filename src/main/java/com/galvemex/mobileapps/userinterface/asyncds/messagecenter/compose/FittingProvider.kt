/*
 * Describes a source of fittings: the list and the syncing flag are state flows that always hold a
 * current value, sync errors come as a separate flow, and requests return at once while applying a
 * fitting suspends until done.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface FittingProvider {
    val fittings: StateFlow<List<Fitting>>
    val syncErrors: Flow<SyncError>
    val isSyncing: StateFlow<Boolean>

    fun requestSync()
    fun requestMarkFittingAsRead(fittingId: String)

    suspend fun applyFitting(fittingId: String)

    data class Fitting(
        val id: String,
        val type: FittingType,
        val state: FittingState,
        val created: Instant,
        val applied: Instant?,
        val comments: String?,
    )

    enum class FittingType {
        ORIGINAL,
        REMOTE
    }

    enum class FittingState {
        ACKNOWLEDGED,
        APPLIED,
        PENDING
    }

    enum class ApplyFittingError {
        UnsupportedObject,
        NotAllSidesConnected
    }

    /**
     * Carries an ApplyFittingError so that a reason for failure can travel as an exception.
     */
    class ApplyFittingException(val error: ApplyFittingError) : Exception()
    class SyncError()
}
