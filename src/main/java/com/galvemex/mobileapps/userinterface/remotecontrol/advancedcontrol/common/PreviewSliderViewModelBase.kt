/*
 * Base of the view models of the advanced controls' previewable sliders (speech enhancement, noise
 * reduction, mic focus). The slider shows the devices' value of its control (a fraction from 0 to
 * 1, read from a flow of the RemoteControlManager) and is enabled while the control is available in
 * the active program. When the user lets go of the slider, the new value is sent to the devices:
 * in an optional app program preview (isOap) only as a preview, kept as the pending volatile value
 * until persistVolatileChanges(); otherwise it is set for good. Each adjustment logs the control's
 * analytics event with the host and the active program.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.common

import android.widget.SeekBar
import androidx.databinding.Bindable
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlActions
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.launchCatching
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

abstract class PreviewSliderViewModelBase(
    protected val remoteControlManager: RemoteControlManager,
    private val analyticsLogger: AnalyticsLogger,
    private val programNameTranslationManager: ProgramNameTranslationManager
) : ViewModelBase(), VolatileSupport<Double> {

    companion object {
        /** Steps of the slider between the ends of the control's range. */
        const val SLIDER_STEPS = 100
        private const val NOT_HOSTED = "not_hosted"
    }

    /** The devices' value of the control, a fraction from 0 to 1. */
    protected abstract val valueFlow: Flow<Double>

    /** Whether the active program offers the control. */
    protected abstract val availableFlow: Flow<Boolean>

    protected abstract val analyticsEvent: Event

    /** Sets [value] on the devices for good. */
    protected abstract suspend fun RemoteControlActions.setValue(value: Double)

    /** Sends [value] to the devices as a preview only. */
    protected abstract suspend fun RemoteControlActions.previewValue(value: Double)

    private var slider: SeekBar? = null
    private var isOap = false
    private var hostAnalyticsDescription = NOT_HOSTED
    private var activeProgramName: String? = null
    private var volatileValue: Double? = null
    private val jobs = mutableListOf<Job>()

    /** True until the devices report the control's value. */
    @get:Bindable
    var waitingForData = true
        private set(value) {
            field = value
            notifyPropertyChanged(BR.waitingForData)
        }

    /** Whether the control can be changed now (the slider's enabled state). */
    @get:Bindable
    var bothIsAvailable = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.bothIsAvailable)
        }

    /** The last value the devices reported, null before the first one. */
    var value: Double? = null
        private set

    private val sliderListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit

        override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            onSliderValueChanged(seekBar.progress.toDouble() / SLIDER_STEPS)
        }
    }

    /**
     * Ties the view model to its slider; must be called before start(). [isOap] makes the slider's
     * changes previews that persistVolatileChanges() keeps.
     */
    protected fun initializeViews(slider: SeekBar, isOap: Boolean, analyticsHostDescription: String) {
        this.slider = slider
        this.isOap = isOap
        this.hostAnalyticsDescription = analyticsHostDescription
        slider.max = SLIDER_STEPS
    }

    override fun start() {
        super.start()
        val slider = slider ?: throw RuntimeException("initializeViews must be called before the viewModel is started")
        waitingForData = true
        slider.setOnSeekBarChangeListener(sliderListener)
        jobs += viewModelScope.launch {
            valueFlow.collect { newValue ->
                value = newValue
                if (volatileValue == null) {
                    showValue(newValue)
                }
                waitingForData = false
            }
        }
        jobs += viewModelScope.launch {
            availableFlow.collect { bothIsAvailable = it }
        }
        jobs += viewModelScope.launch {
            remoteControlManager.activeProgram.collect {
                activeProgramName = programNameTranslationManager.getOriginalProgramNameWithInstanceNumber(it)
            }
        }
    }

    override fun stop() {
        super.stop()
        jobs.forEach { it.cancel() }
        jobs.clear()
        slider?.setOnSeekBarChangeListener(null)
        waitingForData = true
        bothIsAvailable = false
    }

    override fun setVolatileValue(value: Double) {
        volatileValue = value
        viewModelScope.launchCatching { remoteControlManager.whileStarted { previewValue(value) } }
    }

    override fun persistVolatileChanges() {
        val pending = volatileValue ?: return
        volatileValue = null
        viewModelScope.launchCatching { remoteControlManager.whileStarted { setValue(pending) } }
    }

    /**
     * A change made by the user: a preview in an optional app program preview, else kept at once.
     */
    fun onSliderValueChanged(newValue: Double) {
        if (!bothIsAvailable) {
            return
        }
        val clamped = newValue.coerceIn(0.0, 1.0)
        logAdjustment()
        if (isOap) {
            setVolatileValue(clamped)
        } else {
            viewModelScope.launchCatching { remoteControlManager.whileStarted { setValue(clamped) } }
        }
    }

    private fun showValue(newValue: Double) {
        slider?.progress = (newValue.coerceIn(0.0, 1.0) * SLIDER_STEPS).roundToInt()
    }

    private fun logAdjustment() {
        if (hostAnalyticsDescription == NOT_HOSTED) {
            return
        }
        analyticsLogger.makeEventBuilder().run {
            withString(Parameter.value, hostAnalyticsDescription)
            withString(Parameter.program, activeProgramName ?: "no_active_program")
            analyticsLogger.logEvent(analyticsEvent, this)
        }
    }
}
