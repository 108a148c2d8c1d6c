/*
 * The phone's own location: updates that can be switched on and off, the newest fix, and whether
 * the system's location setting is on.
 */
package com.galvemex.hdfinder.repository

import com.galvemex.hdfinder.data.LocationInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface LocationTrackingRepository {
    // The newest fix delivered since updates were requested; null before the first one.
    val deviceLocationFlow: StateFlow<LocationInfo?>

    val globalLocationEnabledFlow: Flow<Boolean>

    fun requestDeviceLocationUpdates()

    fun removeDeviceLocationUpdates()

    suspend fun getCurrentLocationInfo(): LocationInfo?
}
