/*
 * The connection phase of each hearing instrument side, null for a side without a device.
 */
package com.galvemex.hdfinder.repository

import com.galvemex.hdfinder.data.HiSide
import com.galvemex.hdfinder.models.HiState
import kotlinx.coroutines.flow.Flow

interface RemoteControlDeviceStatesRepository {
    fun getDeviceStatesFlow(): Flow<Map<HiSide, HiState?>>
}
