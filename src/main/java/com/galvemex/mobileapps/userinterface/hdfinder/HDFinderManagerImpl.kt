/*
 * The device finder's manager: keeps whether the finder is switched on (unset until the wearer
 * first chooses), and saves the wearer's current location as the last known location of the
 * hearing instruments, both when asked to collect it and when a connected side disconnects (the
 * place where it was lost). Nothing is saved while the finder is off, without the location
 * permission, or for a disconnect caused by unpairing. In the background, a location is collected
 * only while the app is not in the foreground (the visible app collects it itself).
 */
package com.galvemex.mobileapps.userinterface.hdfinder

import com.galvemex.hdfinder.api.HDFinderEventLogger
import com.galvemex.hdfinder.api.HDFinderManager
import com.galvemex.hdfinder.api.LocationCollectionContext
import com.galvemex.hdfinder.data.HiSide
import com.galvemex.hdfinder.usecase.location.AppStateProvider
import com.galvemex.hdfinder.usecase.location.SaveCurrentHisLocationUseCase
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.monitoring.MonitoringManager
import com.galvemex.mobileapps.application.util.ObservableNullableBooleanState
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.repeatWithPairedDevices
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingService
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.DeviceState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Singleton
class HDFinderManagerImpl @Inject constructor(
    stateFactory: ObservableNullableBooleanState.Factory,
    private val hdFinderEventLogger: HDFinderEventLogger,
    private val permissionStateProvider: PermissionStateProvider,
    private val saveCurrentHisLocationUseCase: SaveCurrentHisLocationUseCase,
    private val monitoringManager: MonitoringManager,
    private val applicationStateProvider: AppStateProvider,
    private val pairingService: PairingService,
) : HDFinderManager {

    private val enabledState = stateFactory.create(HD_FINDER_ENABLED_KEY)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    init {
        scope.launch {
            // The monitoring service starts only with paired devices: its states are followed anew after each pairing
            pairingService.repeatWithPairedDevices {
                var connectedSides = emptySet<HiSide>()
                monitoringManager.deviceStates.collect { states ->
                    val nowConnected = states.connectedSides()
                    val disconnected = connectedSides - nowConnected
                    connectedSides = nowConnected
                    if (disconnected.isNotEmpty() && !pairingService.isUnpairing.value) {
                        saveLocationIfAllowed(disconnected.toList())
                    }
                }
            }
        }
    }

    override fun isHDFinderEnabled(): StateFlow<Boolean?> = enabledState.state

    override fun setHDFinderEnabled(enabled: Boolean) {
        enabledState.set(enabled)
        hdFinderEventLogger.logHDFinderEnabled(enabled)
    }

    override suspend fun collectLocationIfPossible(context: LocationCollectionContext) {
        if (context == LocationCollectionContext.BACKGROUND && applicationStateProvider.isAppInForegroundFlow.first()) return
        saveLocationIfAllowed(monitoringManager.deviceStates.first().connectedSides().toList())
    }

    private suspend fun saveLocationIfAllowed(sides: List<HiSide>) {
        val locationGranted = permissionStateProvider.getPermissionStatesFlow().getValue(PermissionUse.STANDARD_LOCATION).value
        if (sides.isNotEmpty() && enabledState.state.value == true && locationGranted) {
            saveCurrentHisLocationUseCase(sides)
        }
    }

    private fun Map<DeviceKey, DeviceState>.connectedSides(): Set<HiSide> =
        filterValues { it == DeviceState.RUNNING }.keys.map { if (it.side == Side.LEFT) HiSide.LEFT else HiSide.RIGHT }.toSet()

    companion object {
        private const val HD_FINDER_ENABLED_KEY = "hd_finder_enabled"
    }
}
