/*
 * True while the finder is switched on and the system location setting is on; an unknown (null)
 * finder state counts as off. Repeated equal results are not emitted again.
 */
package com.galvemex.hdfinder.usecase.hdfinder

import com.galvemex.hdfinder.api.HDFinderManager
import com.galvemex.hdfinder.repository.LocationTrackingRepository
import com.galvemex.hdfinder.usecase.base.FlowUnitBaseUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class IsFindMyHearingAidsAndGlobalLocationEnabledUseCase @Inject constructor(
    private val hdFinderManager: HDFinderManager,
    private val locationTrackingRepository: LocationTrackingRepository,
) : FlowUnitBaseUseCase<Boolean> {
    override fun invoke(params: Unit): Flow<Boolean> = combine(
        hdFinderManager.isHDFinderEnabled(),
        locationTrackingRepository.globalLocationEnabledFlow,
    ) { isHDFinderEnabled, isLocationEnabled ->
        isHDFinderEnabled == true && isLocationEnabled
    }.distinctUntilChanged()
}
