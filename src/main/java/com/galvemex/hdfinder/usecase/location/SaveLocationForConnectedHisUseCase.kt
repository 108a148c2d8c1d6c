/*
 * Produces a flow that saves each new device location for every hearing-aid side that is currently
 * connected, but only while the feature and global location are enabled. Three upstream flows are
 * combined, so the block reruns whenever any of them emits, once each has emitted at least once.
 * Nothing is observed or saved until the flow is collected.
 */
package com.galvemex.hdfinder.usecase.location

import com.galvemex.hdfinder.models.HiConnectionState
import com.galvemex.hdfinder.repository.HiLocationInfoRepository
import com.galvemex.hdfinder.usecase.base.FlowUnitBaseUseCase
import com.galvemex.hdfinder.usecase.common.GetAdvancedHiStateUseCase
import com.galvemex.hdfinder.usecase.hdfinder.IsFindMyHearingAidsAndGlobalLocationEnabledUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class SaveLocationForConnectedHisUseCase @Inject constructor(
    private val hiLocationInfoRepository: HiLocationInfoRepository,
    private val getDeviceCurrentLocationUseCase: GetDeviceCurrentLocationUseCase,
    private val advancedHiStateUseCase: GetAdvancedHiStateUseCase,
    private val isFindMyHearingAidsAndGlobalLocationEnabledUseCase: IsFindMyHearingAidsAndGlobalLocationEnabledUseCase,
) : FlowUnitBaseUseCase<Unit> {
    override fun invoke(params: Unit): Flow<Unit> {
        // Null locations are dropped before combining. A later settings or connection change then
        // reuses the last non-null location, and until a first location arrives the block never
        // runs.
        return combine(
            isFindMyHearingAidsAndGlobalLocationEnabledUseCase(),
            advancedHiStateUseCase(),
            getDeviceCurrentLocationUseCase().filterNotNull(),
        ) { isEnabled, hiStates, newLocation ->
            if (!isEnabled) return@combine

            val connectedHiSide =
                hiStates.filterValues { it is HiConnectionState.Connected }.keys.toList()

            // If no side is connected, the repository is not called at all.
            if (connectedHiSide.isNotEmpty()) {
                val associateWith = connectedHiSide.associateWith { newLocation }

                hiLocationInfoRepository.saveHiLocation(
                    hiLocationInfoList = associateWith,
                )
            }
        }
    }
}
