/*
 * Base of the advanced controls' sliders over a discrete range of steps (ambient balance, tinnitus
 * noiser): the ranges of the three sides as the service reports them, the slider control they are
 * shown on, and each step the user chooses handed to the service as a step of the range.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.common

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.ActionSideCollection
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.controls.slider.HorizontalSliderControl
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel
import kotlin.math.roundToInt

abstract class DiscreteSliderViewModel(
    platformLogger: PlatformLogger,
    analyticsLogger: AnalyticsLogger,
    programProviderViewModel: ProgramProviderViewModel,
    programNameTranslationManager: ProgramNameTranslationManager
) : HorizontalSliderViewModelBase<DiscreteRange>(platformLogger, analyticsLogger, programProviderViewModel, programNameTranslationManager) {

    private val defaultRange = DiscreteRange(0, 0, 0, 0)
    private val ranges = ActionSideCollection(defaultRange, defaultRange, defaultRange)

    /** Sends [step] of the range to the devices on [actionSide]. */
    protected abstract fun updateServiceStepValue(actionSide: ActionSide, step: Byte)

    override fun getDefaultRange(): DiscreteRange = defaultRange

    override fun getRanges(): ActionSideCollection<DiscreteRange> = ranges

    override fun setNewSliderStepValue(actionSide: ActionSide, newValue: Float) {
        updateServiceStepValue(actionSide, newValue.roundToInt().toByte())
    }

    @JvmName("setSliderControlOf")
    protected fun setSliderControl(sliderControl: HorizontalSliderControl) {
        this.sliderControl = sliderControl
    }
}
