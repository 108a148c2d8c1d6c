package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.observers

import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.application.VolumeServiceObserver as VolumeServiceObserverBase
import com.galvemex.mobileapps.audiologicalcore.ActionSideCollection
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

/**
 * The `VolumeServiceObserver` is used for receiving volume configuration changes.
 * Callbacks are posted on the main thread.
 *
 * @property onAvailableSidesChanged Functional interface for changes in sides that are available for operation
 * @property onSidesDiscreteRangeChanged Functional interface for changes in discrete range
 * @property onSetStepCanExecuteChanged Functional interface for changes in ability to execute the setStep function
 * @property onSyncLowestStepCanExecute Functional interface for changes in ability to execute the syncLowestStep function
 */
class VolumeServiceObserver(
        private val onAvailableSidesChanged: ((Sides) -> Unit)? = null,
        private val onSidesDiscreteRangeChanged: ((ActionSideCollection<DiscreteRange>) -> Unit)? = null,
        private val onSetStepCanExecuteChanged: ((CanExecuteActionSideCollection) -> Unit)? = null,
        private val onSyncLowestStepCanExecute: ((CanExecuteState) -> Unit)? = null
) : VolumeServiceObserverBase() {

    override fun onStateChanged(
            availableSides: Sides,
            leftDiscreteRange: DiscreteRange?,
            rightDiscreteRange: DiscreteRange?,
            bothDiscreteRange: DiscreteRange?,
            setStepCanExecute: CanExecuteActionSideCollection?,
            syncLowestStepCanExecute: CanExecuteState?
    ) {
        // All four listeners run in one posted block on the main thread with values from this
        // call. The order is sides, setStep, syncLowestStep, then ranges.
        ThreadHelper.postOnMainThread {
            onAvailableSidesChanged?.invoke(availableSides)
            setStepCanExecute?.let { onSetStepCanExecuteChanged?.invoke(it) }
            syncLowestStepCanExecute?.let { onSyncLowestStepCanExecute?.invoke(it) }
            // Ranges go out last, after the sides and can-execute states of the same change. A new
            // ActionSideCollection is built on every call from left, right and both, and each of
            // these may be null.
            onSidesDiscreteRangeChanged?.invoke(ActionSideCollection(
                    leftDiscreteRange,
                    rightDiscreteRange,
                    bothDiscreteRange
            ))
        }
    }

}
