/*
 * Turns the application layer's ambient balance observer into optional UI callbacks. Each state
 * change is wrapped in ThreadHelper.postOnMainThread. Inside that block the available sides, then
 * the set-step can-execute state, then the discrete range go to whichever callbacks were supplied,
 * and null callbacks are skipped.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.balance

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

internal class AmbientBalanceServiceObserver(private val onAvailableSidesChanged: ((Sides) -> Unit)? = null,
                                             private val onDiscreteRangeChanged: ((DiscreteRange?) -> Unit)? = null,
                                             private val onSetStepCanExecuteChanged: ((CanExecuteState) -> Unit)? = null
) : com.galvemex.mobileapps.application.AmbientBalanceServiceObserver() {

    /**
     * The override's result is whatever postOnMainThread returns, so the callbacks run inside the
     * posted block rather than directly in this call.
     */
    override fun onStateChanged(availableSides: Sides,
                                ambientBalanceDiscreteRange: DiscreteRange?,
                                setStepCanExecute: CanExecuteState
    ) = ThreadHelper.postOnMainThread {

        onAvailableSidesChanged?.invoke(availableSides)
        onSetStepCanExecuteChanged?.invoke(setStepCanExecute)
        onDiscreteRangeChanged?.invoke(ambientBalanceDiscreteRange)
    }
}
