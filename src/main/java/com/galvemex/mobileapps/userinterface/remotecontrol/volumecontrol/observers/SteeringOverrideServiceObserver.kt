package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.observers

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.SteeringOverrideConfiguration
import com.galvemex.mobileapps.application.SteeringOverrideServiceObserver as SteeringOverrideServiceObserverBase
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

/**
 * The `SteeringOverrideServiceObserver` is used for receiving steering override configuration changes.
 * Callbacks are posted on the main thread.
 *
 * @property onAvailableSidesChanged Functional interface for changes in available sides
 * @property onConfigurationChanged Functional interface for changes in configuration
 * @property onCanExecuteChanged Functional interface for changes in ability to execute the setSteeringOverride function
 */
class SteeringOverrideServiceObserver(
        private val onAvailableSidesChanged: ((Sides) -> Unit)? = null,
        private val onConfigurationChanged: ((SteeringOverrideConfiguration) -> Unit)? = null,
        private val onCanExecuteChanged: ((CanExecuteState) -> Unit)? = null
) : SteeringOverrideServiceObserverBase() {

    override fun onStateChanged(
            availableSides: Sides,
            configuration: SteeringOverrideConfiguration?,
            setSteeringOverrideCanExecute: CanExecuteState?
    ) {
        // One posted block delivers the whole snapshot on the main thread. A listener that is not
        // set is skipped, and the others still run.
        ThreadHelper.postOnMainThread {
            onAvailableSidesChanged?.invoke(availableSides)
            // The can-execute state is delivered before the configuration, so anything
            // onCanExecuteChanged stores is already current when onConfigurationChanged runs.
            setSteeringOverrideCanExecute?.let { onCanExecuteChanged?.invoke(it) }
            configuration?.let { onConfigurationChanged?.invoke(it) }
        }
    }

}
