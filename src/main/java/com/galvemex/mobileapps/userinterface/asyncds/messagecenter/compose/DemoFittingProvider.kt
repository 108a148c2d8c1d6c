/*
 * The fittings shown in demo mode: an in-memory list that starts from the demo fittings it is given.
 * A sync only flags syncing for a moment; reading a pending fitting acknowledges it; applying one
 * takes a short while (as the devices would) and makes it the applied fitting, the one applied
 * before becoming acknowledged. Nothing goes to the devices or the network.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update

@Singleton
class DemoFittingProvider @Inject constructor(
    initialDemoFittings: List<FittingProvider.Fitting>,
) : FittingProvider {
    private val mutableFittings = MutableStateFlow(initialDemoFittings)

    override val fittings: StateFlow<List<FittingProvider.Fitting>> = mutableFittings.asStateFlow()
    override val syncErrors: Flow<FittingProvider.SyncError> = emptyFlow()
    override val isSyncing: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

    override fun requestSync() {
        // The demo list is always current.
    }

    override fun requestMarkFittingAsRead(fittingId: String) {
        mutableFittings.update { list ->
            list.map {
                if (it.id == fittingId && it.state == FittingProvider.FittingState.PENDING) {
                    it.copy(state = FittingProvider.FittingState.ACKNOWLEDGED)
                } else {
                    it
                }
            }
        }
    }

    override suspend fun applyFitting(fittingId: String) {
        require(mutableFittings.value.any { it.id == fittingId }) { "Unknown demo fitting $fittingId" }
        delay(APPLY_DURATION)
        val appliedAt = Instant.now()
        mutableFittings.update { list ->
            list.map {
                when {
                    it.id == fittingId -> it.copy(state = FittingProvider.FittingState.APPLIED, applied = appliedAt)
                    it.state == FittingProvider.FittingState.APPLIED -> it.copy(state = FittingProvider.FittingState.ACKNOWLEDGED)
                    else -> it
                }
            }
        }
    }

    private companion object {
        val APPLY_DURATION = 2.seconds
    }
}
