/*
 * Hands on the phone's newest location fix while updates are requested (null before the first).
 */
package com.galvemex.hdfinder.usecase.location

import com.galvemex.hdfinder.data.LocationInfo
import com.galvemex.hdfinder.repository.LocationTrackingRepository
import com.galvemex.hdfinder.usecase.base.FlowUnitBaseUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetDeviceCurrentLocationUseCase @Inject constructor(
    private val locationTrackingRepository: LocationTrackingRepository,
) : FlowUnitBaseUseCase<LocationInfo?> {
    override fun invoke(params: Unit): Flow<LocationInfo?> = locationTrackingRepository.deviceLocationFlow
}
