/*
 * Turns the per-side device states into one shared map of HiConnectionState keyed by HiSide. For
 * each side, that side's state flow is combined with whether the paired group contains the side,
 * and transformLatest runs a short emission sequence for every combined value. A side that is not
 * in the paired group gives None, a null state gives Unconnectable, and CONNECTED gives
 * JustConnected and then Normal after a delay. Any other state repeats Connecting and Disconnected
 * until a newer value replaces it. The StateFlow is built once at construction, and every invoke
 * returns that same instance.
 */
package com.galvemex.hdfinder.usecase.common

import com.galvemex.hdfinder.data.HiSide
import com.galvemex.hdfinder.models.HiConnectionState
import com.galvemex.hdfinder.models.HiState
import com.galvemex.hdfinder.usecase.base.StateFlowUnitBaseUseCase
import com.galvemex.hdfinder.utils.DeviceStateConstants
import com.galvemex.hdfinder.utils.runSeparated
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class GetAdvancedHiStateUseCase @Inject constructor(
    getDeviceStatesUseCase: GetRemoteControlDeviceStatesUseCase,
    private val getPairedHiGroupUseCase: GetPairedHiGroupUseCase,
    private val scope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
) : StateFlowUnitBaseUseCase<Map<HiSide, HiConnectionState>> {
    private val connectionDelayValues = DeviceStateConstants.connectionDelayValues

    /**
     * This runs eagerly in the property initializer, so the constructor must receive the scope and
     * the dispatcher before the first call to invoke.
     */
    private val advancedHiStateFlow: StateFlow<Map<HiSide, HiConnectionState>> =
        getDeviceStatesUseCase()
            .runSeparated { states, side ->
                val pairedGroups = getPairedHiGroupUseCase()
                // distinctUntilChanged stops a repeated pairing result from producing a new
                // combined value, which under transformLatest would restart the running sequence.
                combine(
                    states,
                    pairedGroups.map { it.has(side) }.distinctUntilChanged(),
                    ::HiStateData,
                ).transformLatest { stateData ->
                    val state = stateData.deviceState
                    when {
                        // Pairing is checked first, so an unpaired side reports None even when it
                        // has a device state.
                        !stateData.hasPairedDevice -> emit(HiConnectionState.None)
                        state == null -> emit(HiConnectionState.Unconnectable)
                        state == HiState.CONNECTED -> emitConnectedState()
                        // Any other state, DISCONNECTED included, cycles between connecting and disconnected
                        else -> emitConnectingState()
                    }
                }
            }

    private data class HiStateData(
        val deviceState: HiState?,
        val hasPairedDevice: Boolean,
    )

    override operator fun invoke(params: Unit): StateFlow<Map<HiSide, HiConnectionState>> = advancedHiStateFlow

    /**
     * Cancellation during the delay happens when transformLatest receives a newer combined value,
     * for example when the state leaves CONNECTED.
     */
    private suspend fun FlowCollector<HiConnectionState>.emitConnectedState() {
        emit(HiConnectionState.Connected.JustConnected)
        delay(connectionDelayValues.connectedToNormalDelay)
        // Skip the normal state if this collection was cancelled during the delay
        currentCoroutineContext().isActive || return
        emit(HiConnectionState.Connected.Normal)
    }

    private suspend fun FlowCollector<HiConnectionState>.emitConnectingState() {
        // This loop never exits by itself; it stops only when its coroutine is cancelled, which
        // transformLatest does as soon as a newer combined value arrives.
        while (currentCoroutineContext().isActive) {
            emit(HiConnectionState.Connecting)
            delay(connectionDelayValues.connectingToDisconnectedDelay)
            if (currentCoroutineContext().isActive) emit(HiConnectionState.Disconnected)
            delay(connectionDelayValues.disconnectedToConnectingDelay)
        }
    }

    /**
     * Fixes the helper's shared arguments and uses None as the default; transformInitial turns an
     * initial DISCONNECTED into CONNECTING and passes every other state through unchanged.
     */
    private fun Flow<Map<HiSide, HiState?>>.runSeparated(
        transform: (Flow<HiState?>, HiSide) -> Flow<HiConnectionState>,
    ): StateFlow<Map<HiSide, HiConnectionState>> = runSeparated(
        default = HiConnectionState.None,
        ioDispatcher = ioDispatcher,
        scope = scope,
        transform = transform,
        transformInitial = { if (it == HiState.DISCONNECTED) HiState.CONNECTING else it },
    )
}
