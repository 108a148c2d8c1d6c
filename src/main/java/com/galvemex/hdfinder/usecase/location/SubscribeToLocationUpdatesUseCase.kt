/*
 * Asks the tracking repository to start delivering device location updates. It returns immediately
 * and keeps no state of its own.
 */
package com.galvemex.hdfinder.usecase.location

import com.galvemex.hdfinder.repository.LocationTrackingRepository
import com.galvemex.hdfinder.usecase.base.UnitBaseUseCase
import javax.inject.Inject

class SubscribeToLocationUpdatesUseCase @Inject constructor(
    private val locationTrackingRepository: LocationTrackingRepository,
) : UnitBaseUseCase {
    override operator fun invoke(params: Unit) {
        locationTrackingRepository.requestDeviceLocationUpdates()
    }
}
