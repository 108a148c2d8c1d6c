/*
 * View model of the equalizer control: the equalizer presets that the devices offer for the active
 * program, shown as one radio button each in the control's preset group, the one whose bands the
 * devices hold checked (none when the bands were set by hand). Checking a preset sets it on the
 * devices through the RemoteControlManager; the check then follows the devices' bands. The control
 * is enabled while the devices offer the equalizer. Presets have no preview on the devices, so a
 * preset chosen in an optional app program preview (isOAP) is set like any other.
 */
package com.galvemex.mobileapps.userinterface.common.controls

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.Bindable
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.launchCatching
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolEqualizerBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.panel.nameResource
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBands
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerPresetType
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class EqualizerViewModel @Inject constructor(
    private val remoteControlManager: RemoteControlManager,
    private val analyticsLogger: AnalyticsLogger,
    private val programNameTranslationManager: ProgramNameTranslationManager
) : ViewModelBase() {

    private companion object {
        const val NOT_HOSTED = "not_hosted"
    }

    private var presetGroup: RadioGroup? = null
    /** Hosted by an optional app program preview. */
    var isOAP = false
        private set
    private var hostAnalyticsDescription = NOT_HOSTED
    private var activeProgramName: String? = null
    private val jobs = mutableListOf<Job>()

    /** Set while the group is rebuilt or re-checked from the devices' state, not by the user. */
    private var updatingFromDevices = false

    /** The presets offered, in the devices' order. */
    var availablePresets: List<EqualizerPresetType> = emptyList()
        private set

    /** The preset whose bands the devices hold, null when the bands match none. */
    var selectedPreset: EqualizerPresetType? = null
        private set

    /** Whether the devices offer the equalizer in the active program. */
    @get:Bindable
    var canExecutePreset = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.canExecutePreset)
        }

    private val checkedChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        if (updatingFromDevices || checkedId == -1) return@OnCheckedChangeListener
        val preset = group.findViewById<RadioButton>(checkedId)?.tag as? EqualizerPresetType
        preset?.let { selectPreset(it) }
    }

    /**
     * Ties the view model to the preset group of the equalizer control [binding]; must be called
     * before start().
     */
    fun initializeViews(binding: AdvancedcontrolEqualizerBinding, isOAP: Boolean = false, analyticsHostDescription: String) {
        presetGroup = binding.advancedcontrolEqualizerPresets
        this.isOAP = isOAP
        this.hostAnalyticsDescription = analyticsHostDescription
    }

    override fun start() {
        super.start()
        val group = presetGroup ?: throw RuntimeException("initializeViews must be called before the viewModel is started")
        group.setOnCheckedChangeListener(checkedChangeListener)
        jobs += viewModelScope.launch {
            combine(remoteControlManager.equalizerAvailablePresets, remoteControlManager.equalizerBands) { presets, bands -> presets to bands }
                .collect { (presets, bands) -> showPresets(presets, bands) }
        }
        jobs += viewModelScope.launch {
            remoteControlManager.equalizerControlAvailable.collect { canExecutePreset = it }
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
        presetGroup?.setOnCheckedChangeListener(null)
        canExecutePreset = false
    }

    /** Sets [preset] on the devices. */
    fun selectPreset(preset: EqualizerPresetType) {
        if (!canExecutePreset) return
        logAdjustment()
        viewModelScope.launchCatching { remoteControlManager.whileStarted { setEqualizerPreset(preset) } }
    }

    private fun showPresets(presets: List<EqualizerPresetType>, bands: EqualizerBands) {
        val group = presetGroup ?: return
        selectedPreset = presets.firstOrNull { it.bands == bands }
        updatingFromDevices = true
        try {
            if (presets != availablePresets) {
                availablePresets = presets
                group.removeAllViews()
                presets.forEach { preset ->
                    group.addView(RadioButton(group.context).apply {
                        id = android.view.View.generateViewId()
                        tag = preset
                        setText(preset.nameResource())
                    })
                }
            }
            val selectedButton = selectedPreset?.let { group.findViewWithTag<RadioButton>(it) }
            if (selectedButton == null) group.clearCheck() else group.check(selectedButton.id)
        } finally {
            updatingFromDevices = false
        }
    }

    private fun logAdjustment() {
        if (hostAnalyticsDescription == NOT_HOSTED) return
        analyticsLogger.makeEventBuilder().run {
            withString(Parameter.value, hostAnalyticsDescription)
            withString(Parameter.program, activeProgramName ?: "no_active_program")
            analyticsLogger.logEvent(Event.equalizerAdjusted, this)
        }
    }
}
