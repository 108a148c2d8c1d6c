/*
 * XDomainEqualizerService over the remote control's equalizer: one set of bands (low, mid, high)
 * for both devices, each told as a range of steps around the fitted sound (0), for every side whose
 * device runs (null for the others), with the presets the devices offer by name. A side's steps can
 * be set when the equalizer is available and its device runs.
 */
package com.galvemex.mobileapps.application.impl

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.application.ProgramPresets
import com.galvemex.mobileapps.application.XDomainEqualizerService
import com.galvemex.mobileapps.application.XDomainEqualizerServiceObserver
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.audiologicalcore.contains
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBands
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBandsRange
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerPresetType
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The manager is only a constructor parameter, so it is used just while the combined flow below is
 * wired up.
 */
class XDomainEqualizerServiceImpl(remoteControlManager: RemoteControlManager) : XDomainEqualizerService() {
    /**
     * left and right are null for a side whose device does not run. When present, each holds the
     * three bands in the order low, mid, high. presets holds the preset types' names.
     */
    internal data class State(
        val availableSides: Sides,
        val left: ArrayList<DiscreteRange>?,
        val right: ArrayList<DiscreteRange>?,
        val presets: ArrayList<String>,
        val leftCanExecute: CanExecuteState,
        val rightCanExecute: CanExecuteState,
    )

    private val scope = serviceScope("XDomainEqualizerService")

    /**
     * combine emits only after all five flows have emitted once, and then again on every change of
     * any of them. A new preset list, a band change or a device starting or stopping each rebuilds
     * the whole State.
     */
    private val observers = ObserverHub<XDomainEqualizerServiceObserver, State>(
        scope,
        combine(
            remoteControlManager.equalizerBands,
            remoteControlManager.equalizerBandsRange,
            remoteControlManager.equalizerAvailablePresets,
            remoteControlManager.equalizerControlAvailable,
            remoteControlManager.deviceStates,
        ) { bands, ranges, presets, available, deviceStates -> stateOf(bands, ranges, presets, available, runningSides(deviceStates)) },
    ) { observer, s ->
        observer.onStateChanged(s.availableSides, s.left, s.right, ProgramPresets(s.presets), s.leftCanExecute, s.rightCanExecute)
    }

    /**
     * The bands and ranges are shared by both devices, so one list of steps is built and given to
     * every running side. available only sets the can-execute flags. It never nulls a side, so an
     * unavailable equalizer still shows the steps of the running devices.
     */
    private fun stateOf(bands: EqualizerBands, ranges: EqualizerBandsRange, presets: List<EqualizerPresetType>, available: Boolean, sides: Sides): State {
        // The range is already in whole steps, so its bounds pass through unchanged. For example,
        // a low band at 2 with range -6..6 becomes DiscreteRange(2, 0, -6, 6).
        fun band(step: Int, range: Range<Int>) = DiscreteRange(step, FITTED_STEP, range.min, range.max)
        val steps = listOf(band(bands.low, ranges.low), band(bands.mid, ranges.mid), band(bands.high, ranges.high))
        // Each running side gets its own ArrayList copy holding the same three ranges. If only
        // LEFT runs, right and rightCanExecute's second flag come out null and false.
        fun stepsOf(side: Side) = if (sides.contains(side)) ArrayList(steps) else null
        return State(
            sides, stepsOf(Side.LEFT), stepsOf(Side.RIGHT), ArrayList(presets.map { it.name }),
            CanExecuteState(available, sides.contains(Side.LEFT)),
            CanExecuteState(available, sides.contains(Side.RIGHT)),
        )
    }

    override fun registerObserverAsync(observer: XDomainEqualizerServiceObserver) {
        scope.launch { observers.register(observer) }
    }

    override fun unregisterObserverAsync(observer: XDomainEqualizerServiceObserver) {
        scope.launch { observers.unregister(observer) }
    }

    private companion object {
        /**
         * The nominal step every band is told around, the fitted sound.
         */
        const val FITTED_STEP = 0
    }
}
