/*
 * Asks the tracking repository to stop device location updates. The state-tracking flow calls it
 * whenever the feature is disabled or the app leaves the foreground.
 */
package com.galvemex.hdfinder.usecase.location

import com.galvemex.hdfinder.repository.LocationTrackingRepository
import com.galvemex.hdfinder.usecase.base.UnitBaseUseCase
import javax.inject.Inject

class UnsubscribeFromLocationUpdatesUseCase @Inject constructor(
    private val locationTrackingRepository: LocationTrackingRepository,
) : UnitBaseUseCase {
    override operator fun invoke(params: Unit) {
        locationTrackingRepository.removeDeviceLocationUpdates()
    }
}
