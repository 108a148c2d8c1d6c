/*
 * Splits one equalizer state update into three optional callbacks that run on the main thread.
 * Inside a single posted runnable the order is fixed: available sides, then the left and right
 * step can-execute states, then the band ranges with program presets. A handler can therefore rely
 * on the earlier ones having run. Null handlers are skipped.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.application.ProgramPresets
import com.galvemex.mobileapps.application.XDomainEqualizerServiceObserver
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

import java.util.ArrayList

class EqualizerServiceObserver(
    private val onAvailableSidesChanged: ((Sides) -> Unit)? = null,
    private val onLeftRightRangeChanged: ((leftBandsRanges: ArrayList<DiscreteRange>?, rightBandsRanges: ArrayList<DiscreteRange>?, programPresets: ProgramPresets) -> Unit)? = null,
    private val onLeftRightStepCanExecuteChanged: ((leftSetStepCanExecute: CanExecuteState?, rightSetStepCanExecute: CanExecuteState?) -> Unit)? = null
) : XDomainEqualizerServiceObserver() {
    override fun onStateChanged(
        availableSides: Sides, leftBandsRanges: ArrayList<DiscreteRange>?,
        rightBandsRanges: ArrayList<DiscreteRange>?, programPresets: ProgramPresets,
        leftSetStepCanExecute: CanExecuteState?, rightSetStepCanExecute: CanExecuteState?
    ) {
        // The lists and presets are captured by reference when the update arrives and are handed
        // on without copying when the runnable runs.
        ThreadHelper.postOnMainThread(Runnable {
            onAvailableSidesChanged?.invoke(availableSides)
            onLeftRightStepCanExecuteChanged?.invoke(
                leftSetStepCanExecute,
                rightSetStepCanExecute
            )
            onLeftRightRangeChanged?.invoke(leftBandsRanges, rightBandsRanges, programPresets)
        })
    }

}
