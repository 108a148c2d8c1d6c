/*
 * The tinnitus noiser slider of the advanced controls: the devices' tinnitus noise level within the
 * range that they report for the active program, through the RemoteControlManager, shown on the
 * slider of the included AdvancedcontrolTinnitusBinding layout in whole steps. The slider is enabled
 * while the active program offers the noiser; a step the user chooses is set on both devices.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.tinnitus

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.ActionSideCollection
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.launchCatching
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolTinnitusBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.common.DiscreteSliderViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class TinnitusNoiserViewModel @Inject constructor(
    private val remoteControlManager: RemoteControlManager,
    platformLogger: PlatformLogger,
    analyticsLogger: AnalyticsLogger,
    programProviderViewModel: ProgramProviderViewModel,
    programNameTranslationManager: ProgramNameTranslationManager
) : DiscreteSliderViewModel(platformLogger, analyticsLogger, programProviderViewModel, programNameTranslationManager) {

    private val jobs = mutableListOf<Job>()

    /**
     * Ties the view model to the slider of [binding]; must be called before start().
     */
    fun initializeViews(binding: AdvancedcontrolTinnitusBinding, hostAnalyticsDescription: String) {
        setSliderControl(binding.tinnitusSlider)
        super.initializeViews(hostAnalyticsDescription)
    }

    override fun getAnalyticsEvent(): Event = Event.tinnitusMaskerSliderAdjusted

    override fun updateServiceStepValue(actionSide: ActionSide, step: Byte) {
        viewModelScope.launchCatching { remoteControlManager.whileStarted { setTinnitusValue(step.toDouble()) } }
    }

    override fun start() {
        super.start()
        jobs += viewModelScope.launch {
            combine(remoteControlManager.tinnitusValue, remoteControlManager.tinnitusRange) { value, range ->
                val current = value.roundToInt()
                DiscreteRange(current, current, range.min.roundToInt(), range.max.roundToInt())
            }.collect { updateRangeValues(ActionSideCollection(it, it, it)) }
        }
        jobs += viewModelScope.launch {
            remoteControlManager.tinnitusAvailable.collect { available ->
                updateAvailableSides(if (available) Sides.BOTH else Sides.NOT_SET)
                val state = CanExecuteState(available, available)
                updateCanExecute(CanExecuteActionSideCollection(state, state, state))
            }
        }
    }

    override fun stop() {
        super.stop()
        jobs.forEach { it.cancel() }
        jobs.clear()
    }
}
