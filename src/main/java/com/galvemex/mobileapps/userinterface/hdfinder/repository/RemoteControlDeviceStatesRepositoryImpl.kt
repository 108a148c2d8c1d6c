/*
 * The connection phase of each hearing instrument side for the finder, from the states of the
 * devices that the configuration service knows; a side without a device has none. One upstream
 * collection is shared by all collectors in the given scope, and the latest value is replayed.
 */
package com.galvemex.mobileapps.userinterface.hdfinder.repository

import com.galvemex.hdfinder.data.HiSide
import com.galvemex.hdfinder.models.HiState
import com.galvemex.hdfinder.repository.RemoteControlDeviceStatesRepository
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.userinterface.hdfinder.utils.toHiState
import com.galvemex.mobilesdk.common.Side
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

class RemoteControlDeviceStatesRepositoryImpl @Inject constructor(
    configurationManager: ConfigurationManager,
    coroutineScope: CoroutineScope,
) : RemoteControlDeviceStatesRepository {

    private val deviceStates: Flow<Map<HiSide, HiState?>> = configurationManager.deviceStates
        .map { states ->
            HiSide.entries.associateWith { hiSide ->
                states.entries.firstOrNull { (deviceKey, _) -> deviceKey.side.toHiSide() == hiSide }?.value?.toHiState()
            }
        }
        .shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)

    override fun getDeviceStatesFlow(): Flow<Map<HiSide, HiState?>> = deviceStates
}

internal fun Side.toHiSide(): HiSide = when (this) {
    Side.LEFT -> HiSide.LEFT
    Side.RIGHT -> HiSide.RIGHT
}
