/*
 * The automatic program's options on the volume control: comfort and clarity boost. The group shows
 * while the devices support a steering override, its buttons are enabled while it can be set, the
 * button of the devices' current boost is checked; a click sets that boost on the devices.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programoptions

import androidx.databinding.Bindable
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.SteeringOverride
import com.galvemex.mobileapps.application.SteeringOverrideConfiguration
import com.galvemex.mobileapps.application.SteeringOverrideService
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.isSupportedAndAvailable
import com.galvemex.mobileapps.userinterface.common.utility.launchCatching
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolAutomaticprogramOptionsBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.observers.SteeringOverrideServiceObserver
import com.galvemex.mobilesdk.services.remotecontrol.SteeringOverrideState

/**
 * Bound to the automatic program options layout: the layout reads the two Bindable flags, while
 * the checked radio button is set directly on the binding given to initializeViews.
 */
class ProgramOptionsViewModel(
    private val steeringOverrideService: SteeringOverrideService,
    private val remoteControlManager: RemoteControlManager,
) : ViewModelBase() {

    /**
     * Stays null until initializeViews runs; while it is null, a configuration update is dropped
     * here rather than stored for later.
     */
    private var binding: VolumecontrolAutomaticprogramOptionsBinding? = null

    /**
     * Drives whether the group shows. The private setter leaves updateCanExecute as the only
     * writer, and data binding drops the "is" prefix in the BR id it notifies.
     */
    @get:Bindable
    var isAutomaticProgramOptionsSupported = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.automaticProgramOptionsSupported)
        }

    /**
     * Drives whether the buttons are enabled. For example, a state that is supported but not
     * available shows the group with its buttons disabled.
     */
    @get:Bindable
    var isAutomaticProgramOptionsAvailable = false
        private set(value) {
            field = value
            notifyPropertyChanged(BR.automaticProgramOptionsAvailable)
        }

    /**
     * Built once, so the same instance is registered in start and unregistered in stop;
     * configuration changes go to the checked option and can-execute changes go to the two flags.
     */
    private val steeringOverrideObserver = SteeringOverrideServiceObserver(
        onConfigurationChanged = ::updateCheckedOption,
        onCanExecuteChanged = ::updateCanExecute,
    )

    /**
     * Call this before configuration updates arrive, or the radio group stays unchecked until the
     * next update.
     */
    fun initializeViews(binding: VolumecontrolAutomaticprogramOptionsBinding) {
        this.binding = binding
    }

    override fun start() {
        super.start()
        // Paired with the unregister in stop, so the observer is active only between start and
        // stop.
        steeringOverrideService.registerObserverAsync(steeringOverrideObserver)
    }

    override fun stop() {
        super.stop()
        steeringOverrideService.unregisterObserverAsync(steeringOverrideObserver)
    }

    fun onProgramOptionClicked(option: SteeringOverride) {
        // The when is an expression over the enum, so it must cover every SteeringOverride value;
        // a new value will not compile until it is mapped here.
        val state = when (option) {
            SteeringOverride.COMFORT_BOOST -> SteeringOverrideState.COMFORT
            SteeringOverride.CLARITY_BOOST -> SteeringOverrideState.CLARITY
        }
        // Runs asynchronously and does not check a button itself; the checked state follows the
        // next configuration that the observer reports.
        viewModelScope.launchCatching { remoteControlManager.whileStarted { setSteeringOverrideValue(state) } }
    }

    private fun updateCanExecute(canExecute: CanExecuteState) {
        isAutomaticProgramOptionsSupported = canExecute.isSupported
        isAutomaticProgramOptionsAvailable = canExecute.isSupportedAndAvailable
    }

    private fun updateCheckedOption(configuration: SteeringOverrideConfiguration) {
        // Returns without effect until a binding has been set.
        val group = binding?.automaticProgramOptionsGroup ?: return
        // The state is a string compared with enum names: "COMFORT" checks comfort, "CLARITY"
        // checks clarity, and any other string, including an empty one, clears the check.
        when (configuration.state) {
            SteeringOverrideState.COMFORT.name -> group.check(binding!!.automaticProgramOptionsComfortRadiobutton.id)
            SteeringOverrideState.CLARITY.name -> group.check(binding!!.automaticProgramOptionsClarityRadiobutton.id)
            else -> group.clearCheck()
        }
    }
}
