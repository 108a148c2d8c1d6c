/*
 * DoubleTapService over the configuration service's double tap actions. Synchronising gives the
 * right device the left device's action. It is supported when both devices are there and neither
 * lacks the feature, and can be done when both actions are read and differ.
 */
package com.galvemex.mobileapps.application.impl

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.DoubleTapService
import com.galvemex.mobileapps.application.DoubleTapServiceObserver
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class DoubleTapServiceImpl(private val configurationManager: ConfigurationManager) : DoubleTapService() {
    /**
     * right is the device that a sync writes to, and leftAction is the value written. Each is null
     * while unread or absent.
     */
    internal data class State(val leftAction: DoubleTapAction?, val right: DeviceKey?, val syncCanExecute: CanExecuteState)

    private val scope = serviceScope("DoubleTapService")

    /**
     * There is no distinctUntilChanged here, so every emission of either configuration flow is
     * told, even when syncCanExecute has not changed.
     */
    private val observers = ObserverHub<DoubleTapServiceObserver, State>(
        scope,
        combine(configurationManager.doubleTapActionFeatureStates, configurationManager.doubleTapActionStates, ::stateOf),
    ) { observer, s -> observer.onStateChanged(s.syncCanExecute) }

    /**
     * Devices come from the feature-state keys, not from the actions. Example: left Success(A),
     * right Success(B) and no NotSupported give CanExecuteState(true, true). A right action still
     * pending or failed gives (true, false). No RIGHT key gives (false, false).
     */
    private fun stateOf(featureStates: Map<DeviceKey, FeatureState>, actions: Map<DeviceKey, AsyncResult<DoubleTapAction, SMError>>): State {
        val left = featureStates.keys.firstOrNull { it.side == Side.LEFT }
        val right = featureStates.keys.firstOrNull { it.side == Side.RIGHT }
        // A null device or a non-Success result yields null, since actions[null] finds nothing and
        // as? gives null.
        fun actionOf(device: DeviceKey?) = (actions[device] as? AsyncResult.Success)?.result
        val leftAction = actionOf(left)
        val rightAction = actionOf(right)
        // Any feature state other than NotSupported counts as supported.
        val supported = left != null && right != null && featureStates.values.none { it == FeatureState.NotSupported }
        return State(leftAction, right, CanExecuteState(supported, supported && leftAction != null && rightAction != null && leftAction != rightAction))
    }

    override fun registerObserverAsync(observer: DoubleTapServiceObserver) {
        scope.launch { observers.register(observer) }
    }

    override fun unregisterObserverAsync(observer: DoubleTapServiceObserver) {
        scope.launch { observers.unregister(observer) }
    }

    override fun syncDoubleTapConfigurationAsync() {
        // The state is read on the caller's thread when the call is made, not when the coroutine
        // runs. It is null while no observer is registered or none has been told a state yet.
        val state = observers.last
        scope.launch {
            // The exception ends only this coroutine and reaches serviceScope's handler, which
            // logs it; the caller is told nothing.
            if (state?.syncCanExecute?.isAvailable != true) throw SMException(SMError.InvalidRequest(InvalidRequestReason.Unsupported()))
            // whileStarted holds the configuration service started for the write of the left
            // action onto the right device.
            configurationManager.whileStarted { setDoubleTapAction(state.right!!, state.leftAction!!) }
        }
    }
}
