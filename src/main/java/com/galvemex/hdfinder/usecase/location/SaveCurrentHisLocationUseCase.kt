/*
 * Saves the device's current location for each of the given hearing-aid sides in a single
 * repository call. The location is read once from the tracking repository. If it is null, nothing
 * is saved; otherwise the save runs on the injected dispatcher.
 */
package com.galvemex.hdfinder.usecase.location

import com.galvemex.hdfinder.data.HiSide
import com.galvemex.hdfinder.repository.HiLocationInfoRepository
import com.galvemex.hdfinder.repository.LocationTrackingRepository
import com.galvemex.hdfinder.usecase.base.SuspendedBaseUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SaveCurrentHisLocationUseCase @Inject constructor(
    private val hiLocationInfoRepository: HiLocationInfoRepository,
    private val locationTrackingRepository: LocationTrackingRepository,
    private val dispatcher: CoroutineDispatcher,
) : SuspendedBaseUseCase<List<HiSide>, Unit> {
    override suspend operator fun invoke(params: List<HiSide>) {
        locationTrackingRepository.getCurrentLocationInfo()?.let { currentLocation ->
            withContext(dispatcher) {
                // Every side in params maps to the same location object, and an empty list
                // produces an empty map.
                hiLocationInfoRepository.saveHiLocation(
                    params.associateWith { currentLocation },
                )
            }
        }
    }
}
