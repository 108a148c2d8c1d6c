/*
 * Produces a flow that turns device location updates on while the feature and global location are
 * enabled and the app is in the foreground, and turns them off otherwise. Every emission from
 * either input reruns the decision, so subscribe or unsubscribe may be called repeatedly with the
 * same result. Nothing happens until the flow is collected.
 */
package com.galvemex.hdfinder.usecase.location

import com.galvemex.hdfinder.usecase.base.FlowUnitBaseUseCase
import com.galvemex.hdfinder.usecase.hdfinder.IsFindMyHearingAidsAndGlobalLocationEnabledUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class TrackLocationStateUseCase @Inject constructor(
    private val isFindMyHearingAidsAndGlobalLocationEnabledUseCase:
        IsFindMyHearingAidsAndGlobalLocationEnabledUseCase,
    private val subscribeToLocationUpdatesUseCase: SubscribeToLocationUpdatesUseCase,
    private val unsubscribeFromLocationUpdatesUseCase: UnsubscribeFromLocationUpdatesUseCase,
    private val isAppInForegroundFlowUseCase: GetIsAppInForegroundFlowUseCase,
) : FlowUnitBaseUseCase<Unit> {
    override fun invoke(params: Unit): Flow<Unit> = combine(
        isFindMyHearingAidsAndGlobalLocationEnabledUseCase(),
        isAppInForegroundFlowUseCase(),
    ) { isLocationEnable, isInForeground ->
        if (isLocationEnable && isInForeground) {
            subscribeToLocationUpdatesUseCase()
        } else {
            // If either flag is false, for example when the app moves to the background, updates
            // are stopped.
            unsubscribeFromLocationUpdatesUseCase()
        }
    }
}
