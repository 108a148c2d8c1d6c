/*
 * State and actions of the remote control panel on the home tab, read from and written to the
 * devices through the RemoteControlManager: which sides are connected, each side's volume and
 * mute state, the active program among the programs that can be activated, the ambient balance
 * and the equalizer preset. Every value the panel shows is the devices' own value (a flow of the
 * manager); a button only sends a change, and the new value comes back through the same flow.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.panel

import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.application.remotecontrol.program.Program
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.launchCatching
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerPresetType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class RemoteControlPanelViewModel @Inject constructor(
    private val remoteControlManager: RemoteControlManager,
    private val programNameTranslationManager: ProgramNameTranslationManager,
) : ViewModelBase() {

    /** One side of the system as the panel shows it. */
    data class SideState(
        val side: Side,
        val isPaired: Boolean,
        val isConnected: Boolean,
        val volume: Double?,
        val volumeRange: Range<Double>?,
        val isMuted: Boolean,
    )

    /** A program the user can pick, with its display name. */
    data class ProgramItem(val program: Program, val name: String, val isActive: Boolean)

    /** The ambient balance when the active program offers it. */
    data class BalanceState(val value: Double, val range: Range<Double>)

    private fun <T> Flow<T>.state(initial: T): StateFlow<T> =
        stateIn(viewModelScope, SharingStarted.WhileSubscribed(), initial)

    /** Left and right, each with its connection, volume and mute state. */
    val sides: StateFlow<List<SideState>> by lazy {
        combine(
            remoteControlManager.devices,
            remoteControlManager.deviceStates,
            remoteControlManager.volumeControlValue,
            remoteControlManager.volumeControlRange,
            remoteControlManager.micAttenuationStates,
        ) { devices, deviceStates, volume, range, mute ->
            Side.entries.map { side ->
                val keys = devices.filter { it.side == side }
                SideState(
                    side = side,
                    isPaired = keys.isNotEmpty(),
                    isConnected = keys.any { deviceStates[it] == DeviceState.RUNNING },
                    volume = volume[side],
                    volumeRange = range[side],
                    isMuted = mute[side] == true,
                )
            }
        }.state(emptyList())
    }

    val isVolumeAvailable: StateFlow<Boolean> by lazy { remoteControlManager.volumeControlAvailable.state(false) }

    val isMuteAvailable: StateFlow<Boolean> by lazy { remoteControlManager.micAttenuationAvailabilityState.state(false) }

    /** The programs that can be activated, the active one marked. */
    val programs: StateFlow<List<ProgramItem>> by lazy {
        combine(remoteControlManager.activatablePrograms, remoteControlManager.activeProgram) { programs, active ->
            programs.map { ProgramItem(it, programNameTranslationManager.getProgramNameWithInstanceNumber(it), it.id == active.id) }
        }.state(emptyList())
    }

    /** The name of the active program, empty until the devices report one. */
    val activeProgramName: StateFlow<String> by lazy {
        remoteControlManager.activeProgram.map { programNameTranslationManager.getProgramNameWithInstanceNumber(it) }.state("")
    }

    /** The balance between ambient sound and streaming, null when not available in this program. */
    val balance: StateFlow<BalanceState?> by lazy {
        combine(
            remoteControlManager.ambientBalanceAvailable,
            remoteControlManager.ambientBalanceValue,
            remoteControlManager.ambientBalanceRange,
        ) { available, value, range -> if (available) BalanceState(value, range) else null }.state(null)
    }

    val isEqualizerAvailable: StateFlow<Boolean> by lazy { remoteControlManager.equalizerControlAvailable.state(false) }

    val equalizerPresets: StateFlow<List<EqualizerPresetType>> by lazy {
        remoteControlManager.equalizerAvailablePresets.state(emptyList())
    }

    /** The preset whose bands the devices hold now; null when the bands match none (set by hand). */
    val selectedEqualizerPreset: StateFlow<EqualizerPresetType?> by lazy {
        remoteControlManager.equalizerBands.map { bands -> EqualizerPresetType.entries.firstOrNull { it.bands == bands } }.state(null)
    }

    /** Moves one side's volume by [steps] steps of its range, kept inside the range. */
    fun changeVolume(side: Side, steps: Int) {
        val state = sides.value.firstOrNull { it.side == side } ?: return
        val current = state.volume ?: return
        val range = state.volumeRange ?: return
        val newValue = (current + steps * volumeStep(range)).coerceIn(range.min, range.max)
        viewModelScope.launchCatching {
            remoteControlManager.whileStarted {
                when (side) {
                    Side.LEFT -> setVolumeLeft(newValue)
                    Side.RIGHT -> setVolumeRight(newValue)
                }
            }
        }
    }

    /** Moves both sides' volume together. */
    fun changeVolumeBoth(steps: Int) {
        val current = sides.value.filter { it.volume != null && it.volumeRange != null }
        if (current.isEmpty()) return
        fun next(side: Side): Double? = current.firstOrNull { it.side == side }?.let { state ->
            (state.volume!! + steps * volumeStep(state.volumeRange!!)).coerceIn(state.volumeRange.min, state.volumeRange.max)
        }
        val pair = SideRelatedPair(next(Side.LEFT), next(Side.RIGHT))
        viewModelScope.launchCatching { remoteControlManager.whileStarted { setVolume(pair) } }
    }

    /** Mutes both sides, or unmutes them when every connected side is muted already. */
    fun toggleMute() {
        val connected = sides.value.filter { it.isConnected }
        val mute = connected.isEmpty() || !connected.all { it.isMuted }
        viewModelScope.launchCatching { remoteControlManager.whileStarted { setMuteState(mute) } }
    }

    fun selectProgram(program: Program) {
        viewModelScope.launchCatching { remoteControlManager.whileStarted { setActiveProgram(program) } }
    }

    /** Moves the balance by [steps] tenths of its range. */
    fun changeBalance(steps: Int) {
        val state = balance.value ?: return
        val step = (state.range.max - state.range.min) / BALANCE_STEPS
        val newValue = (state.value + steps * step).coerceIn(state.range.min, state.range.max)
        viewModelScope.launchCatching { remoteControlManager.whileStarted { setAmbientBalanceValue(newValue) } }
    }

    fun selectEqualizerPreset(preset: EqualizerPresetType) {
        viewModelScope.launchCatching { remoteControlManager.whileStarted { setEqualizerPreset(preset) } }
    }

    private fun volumeStep(range: Range<Double>): Double =
        ((range.max - range.min) / VOLUME_STEPS).takeIf { it > 0.0 } ?: 1.0

    private companion object {
        const val VOLUME_STEPS = 20.0
        const val BALANCE_STEPS = 10.0
    }
}
