/*
 * SteeringOverrideService over the remote control's steering override: its state by name (NONE,
 * COMFORT or CLARITY), the sides whose device runs, and whether it can be set (available and a
 * side runs).
 */
package com.galvemex.mobileapps.application.impl

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.SteeringOverrideConfiguration
import com.galvemex.mobileapps.application.SteeringOverrideService
import com.galvemex.mobileapps.application.SteeringOverrideServiceObserver
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.audiologicalcore.Sides
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The manager is only a constructor parameter, not a property, so it is read only while the hub
 * below is built. The combined flow captures it there, and no method reaches it again.
 */
class SteeringOverrideServiceImpl(remoteControlManager: RemoteControlManager) : SteeringOverrideService() {
    /**
     * One snapshot for observers. The override's state is kept by its name as a String and is
     * wrapped in a SteeringOverrideConfiguration only when it is told.
     */
    internal data class State(val availableSides: Sides, val configuration: String, val setCanExecute: CanExecuteState)

    private val scope = serviceScope("SteeringOverrideService")

    /**
     * combine waits until the override, its availability and the device states have each emitted
     * once. Before that, observers hear nothing. After that, any one of the three changing builds
     * a new State.
     */
    private val observers = ObserverHub<SteeringOverrideServiceObserver, State>(
        scope,
        combine(
            remoteControlManager.steeringOverride,
            remoteControlManager.steeringOverrideAvailable,
            remoteControlManager.deviceStates,
        ) { state, available, deviceStates ->
            val sides = runningSides(deviceStates)
            /**
             * Both flags must hold for setting. For example, if the override is available but no
             * device runs, sides is NOT_SET, so the second flag is false and setting stays off.
             */
            State(sides, state.name, CanExecuteState(available, sides != Sides.NOT_SET))
        },
    ) { observer, s -> observer.onStateChanged(s.availableSides, SteeringOverrideConfiguration(s.configuration), s.setCanExecute) }

    override fun registerObserverAsync(observer: SteeringOverrideServiceObserver) {
        // Returns at once, and the hub registers the observer inside a coroutine on the service's
        // scope.
        scope.launch { observers.register(observer) }
    }

    override fun unregisterObserverAsync(observer: SteeringOverrideServiceObserver) {
        scope.launch { observers.unregister(observer) }
    }
}
