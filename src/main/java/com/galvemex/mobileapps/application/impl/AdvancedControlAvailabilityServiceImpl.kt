/*
 * AdvancedControlAvailabilityService over the remote control: the advanced controls (equalizer and
 * ambient balance) are available on a side while its device runs and the devices offer either.
 */
package com.galvemex.mobileapps.application.impl

import com.galvemex.mobileapps.application.AdvancedControlAvailabilityService
import com.galvemex.mobileapps.application.AdvancedControlAvailabilityServiceObserver
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.audiologicalcore.contains
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Tells observers, for each side, whether the advanced controls can be used there. The answer
 * comes from the device states and from two availability flows of the remote control manager.
 */
class AdvancedControlAvailabilityServiceImpl(remoteControlManager: RemoteControlManager) : AdvancedControlAvailabilityService() {
    /**
     * All observer registration, unregistration and delivery run in this named scope.
     */
    private val scope = serviceScope("AdvancedControlAvailabilityService")

    /**
     * Observers receive a (left, right) pair. Because of distinctUntilChanged, a new pair goes out
     * only when it differs from the previous one.
     */
    private val observers = ObserverHub<AdvancedControlAvailabilityServiceObserver, Pair<Boolean, Boolean>>(
        scope,
        combine(
            remoteControlManager.deviceStates,
            remoteControlManager.equalizerControlAvailable,
            remoteControlManager.ambientBalanceAvailable,
        ) { deviceStates, equalizer, ambientBalance ->
            val sides = runningSides(deviceStates)
            // Either control is enough to offer the pair. Example: equalizer false, ambient
            // balance true and only the left device running give (true, false). With both controls
            // false, both sides are false whatever runs.
            val offered = equalizer || ambientBalance
            (offered && sides.contains(Side.LEFT)) to (offered && sides.contains(Side.RIGHT))
        }.distinctUntilChanged(),
    ) { observer, (left, right) -> observer.onStateChanged(left, right) }

    /**
     * Returns at once. The registration runs later in the service scope, so it may take effect
     * after this call has returned.
     */
    override fun registerObserverAsync(observer: AdvancedControlAvailabilityServiceObserver) {
        scope.launch { observers.register(observer) }
    }

    /**
     * Like registration, this is launched in the service scope and is not finished when the call
     * returns.
     */
    override fun unregisterObserverAsync(observer: AdvancedControlAvailabilityServiceObserver) {
        scope.launch { observers.unregister(observer) }
    }
}
