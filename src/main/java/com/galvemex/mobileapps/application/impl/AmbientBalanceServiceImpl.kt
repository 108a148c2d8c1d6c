/*
 * AmbientBalanceService over the remote control's ambient balance: one value for both devices, its
 * step the value rounded, its range the device's range, its nominal step the fitted balance (0).
 * The available sides are those whose device runs; the step can be set when the balance is
 * available and a side runs. Setting a step sets the one balance, whichever side is named.
 */
package com.galvemex.mobileapps.application.impl

import com.galvemex.mobileapps.application.AmbientBalanceService
import com.galvemex.mobileapps.application.AmbientBalanceServiceObserver
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.Sides
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

class AmbientBalanceServiceImpl(private val remoteControlManager: RemoteControlManager) : AmbientBalanceService() {
    internal data class State(val availableSides: Sides, val range: DiscreteRange, val setStepCanExecute: CanExecuteState)

    private val scope = serviceScope("AmbientBalanceService")

    private val observers = ObserverHub<AmbientBalanceServiceObserver, State>(
        scope,
        combine(
            remoteControlManager.ambientBalanceValue,
            remoteControlManager.ambientBalanceRange,
            remoteControlManager.ambientBalanceAvailable,
            remoteControlManager.deviceStates,
        ) { value, range, available, deviceStates ->
            val sides = runningSides(deviceStates)
            State(
                sides,
                DiscreteRange(value.roundToInt(), FITTED_STEP, ceil(range.min).toInt(), floor(range.max).toInt()),
                CanExecuteState(available, sides != Sides.NOT_SET),
            )
        },
    ) { observer, s -> observer.onStateChanged(s.availableSides, s.range, s.setStepCanExecute) }

    override fun registerObserverAsync(observer: AmbientBalanceServiceObserver) {
        scope.launch { observers.register(observer) }
    }

    override fun unregisterObserverAsync(observer: AmbientBalanceServiceObserver) {
        scope.launch { observers.unregister(observer) }
    }

    override fun setStepAsync(side: ActionSide, step: Int) {
        scope.launch { remoteControlManager.whileStarted { setAmbientBalanceValue(step.toDouble()) } }
    }

    private companion object {
        const val FITTED_STEP = 0
    }
}
