/*
 * Coordinates a volume control screen. It hosts three child view models (vertical sliders,
 * advanced control launcher, program options) inside one fragment binding, and exposes the
 * available sides as a bindable property. initializeViews must run before start: it stores the
 * binding, then resolves, prepares and attaches each child, and start throws if this has not
 * happened. start registers the sides observer with the connection service and starts the
 * children, and stop reverses both. On each resume a warning dialog may appear when system touch
 * or lock screen sounds are on, unless it was already shown by this instance or permanently
 * suppressed in the key-value store.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol

import android.content.Context
import androidx.annotation.CallSuper
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.MessageBoxDialogFragment
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.observers.MessageBoxDialogButtonClickedObserver
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AvailableSidesObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.isStarted
import com.galvemex.mobileapps.userinterface.common.utility.SystemAudioManager
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolFragmentBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlLauncherViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programoptions.ProgramOptionsViewModel

/**
 * Base ViewModel of the volume control screen.
 * Hosts the volume sliders, the advanced control launcher and the automatic program options.
 */

abstract class VolumeControlViewModelBase(
        private val activityManager: ActivityManager,
        private val translationManager: TranslationManager,
        private val keyValueStore: KeyValueStore,
        private val connectionService: ConnectionService,
        private val context: Context
): ViewModelBase(){

    //region Fields
    private val TAG = VolumeControlViewModelBase::class.java.simpleName
    /**
     * Assigned only by initializeViews; every lifecycle method below reads it, so it must be set
     * before start, resume or stop runs.
     */
    private lateinit var binding: VolumecontrolFragmentBinding
    private var areViewsInitialized = false
    /**
     * Per-instance memory only; a new view model instance starts at false again, while the
     * persisted key checked in wasTouchSoundsEnabledWarningDialogShown survives.
     */
    private var wasTouchSoundsEnabledWarningShown: Boolean = false

    /**
     * Kept in a field so the exact same observer instance is passed to both register and
     * unregister.
     */
    private val availableSidesObserver = AvailableSidesObserver { updateAvailableSides(it)  }
    private val messageBoxDialogObserver = MessageBoxDialogButtonClickedObserver { handleMessageBoxButtonClick(it) }
    //endregion

    //region Public Methods
    fun initializeViews(binding: VolumecontrolFragmentBinding) {
        this.binding = binding
        initializeHostedVMs()
        // Set only after all children are initialized, so a failure while resolving a child leaves
        // start refusing to run.
        areViewsInitialized = true
    }

    @CallSuper
    override fun start() {
        super.start()
        ensureViewsAreInitialized()
        // Observers and children are started only after the binding check, because startHostedVMs
        // dereferences the lateinit binding.
        registerObservers()
        startHostedVMs()
    }

    @CallSuper
    override fun resume() {
        super.resume()
        showTouchSoundsEnabledDialog()
    }

    @CallSuper
    override fun stop() {
        super.stop()
        unregisterObservers()
        stopHostedVMs()
    }

    //endregion

    //region Private Methods

    //region General
    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun registerObservers() {
        connectionService.registerAvailableSidesObserverAsync(availableSidesObserver)
    }

    private fun startHostedVMs() {
        // The ?. calls skip any binding slot that holds no view model.
        binding.vcVolumeSliders.viewModel?.start()
        binding.vcAdvancedFeaturesLauncher.viewModel?.start()
        binding.vcAutomaticProgramOptions.viewModel?.start()
    }

    private fun unregisterObservers() {
        connectionService.unregisterAvailableSidesObserverAsync(availableSidesObserver)
    }

    private fun stopHostedVMs() {
        binding.vcVolumeSliders.viewModel?.stop()
        binding.vcAdvancedFeaturesLauncher.viewModel?.stop()
        binding.vcAutomaticProgramOptions.viewModel?.stop()
    }

    //endregion

    //region Initialization Methods
    private fun initializeHostedVMs() {
        initializeVerticalVolumeSliderVM()
        initializeAdvancedControlsLauncherVM()
        initializeAutomaticProgramOptionsVM()
    }

    private fun initializeVerticalVolumeSliderVM() {
        // Each child receives its part of the binding before it is attached, so the binding never
        // refers to an unprepared view model; the launcher takes no binding part.
        val viewModel = ViewModelResolver.resolve(VolumeControlVerticalSliderViewModel::class.java)
        viewModel.initializeViews(binding.vcVolumeSliders)
        binding.vcVolumeSliders.viewModel = viewModel
    }

    private fun initializeAdvancedControlsLauncherVM() {
        val viewModel = ViewModelResolver.resolve(AdvancedControlLauncherViewModel::class.java)
        viewModel.initializeViews()
        binding.vcAdvancedFeaturesLauncher.viewModel = viewModel
    }

    private fun initializeAutomaticProgramOptionsVM() {
        val viewModel = ViewModelResolver.resolve(ProgramOptionsViewModel::class.java)
        viewModel.initializeViews(binding.vcAutomaticProgramOptions)
        binding.vcAutomaticProgramOptions.viewModel = viewModel
    }
    //endregion

    //region Warn the user if Touch Sounds are enabled
    private fun showTouchSoundsEnabledDialog() {
        if (wasTouchSoundsEnabledWarningDialogShown()) {
            return
        }

        // The dialog appears when either sound is on; for example, touch sounds off and lock
        // screen sounds on still pass this check.
        if (areSystemTouchSoundsDisabled() && areSystemLockScreenSoundsDisabled()) {
            return
        }

        val dialogTitle = translationManager.translate("touchsoundsenableddialog_title")
        val dialogBody = translationManager.translate("touchsoundsenableddialog_message")
        val buttonOne = translationManager.translate("touchsoundsenableddialog_button1")
        val buttonTwo = translationManager.translate("touchsoundsenableddialog_button2")

        // Each !! throws NullPointerException if a key has no translation; note that the body is
        // passed before the title.
        val dialog = MessageBoxDialogFragment.newInstance(dialogBody!!, dialogTitle!!, buttonOne!!, buttonTwo!!)
        dialog.dialogObserver = messageBoxDialogObserver
        (activityManager.currentActivity as FragmentActivity).takeIf { it.isStarted() }?.let {
            dialog.show(it.supportFragmentManager, MessageBoxDialogFragment::class.java.simpleName)
            wasTouchSoundsEnabledWarningShown = true
        }
    }

    /**
     * Only the second button has an effect: it persists the suppression key, which stops the
     * warning for every later instance.
     */
    private fun handleMessageBoxButtonClick(button: MessageBoxDialogFragment.MessageBoxButton) = when (button) {
        MessageBoxDialogFragment.MessageBoxButton.BUTTON_ONE -> {}
        MessageBoxDialogFragment.MessageBoxButton.BUTTON_TWO -> keyValueStore.storeBool("doNotShowTouchSoundsWarningAgain", true)
    }
    //endregion

    //endregion

    //region Observers

    //region Sides
    private fun updateAvailableSides(value: Sides) {
        // Runs on each sides update from the connection service, and goes through the private
        // setter so that bindings are notified.
        availableSides = value
    }
    //endregion

    //endregion

    //region Getters And Setters
    @Bindable
    var availableSides: Sides = Sides.NOT_SET
        private set(value){
            field = value
            // Tells data binding to re-read availableSides for views bound to it.
            notifyPropertyChanged(BR.availableSides)
        }

    private fun wasTouchSoundsEnabledWarningDialogShown(): Boolean {
        // True if the dialog was shown in this instance or the user opted out permanently; a
        // missing key counts as false.
        return wasTouchSoundsEnabledWarningShown ||
                keyValueStore.retrieveBool("doNotShowTouchSoundsWarningAgain", false)
    }

    private fun areSystemTouchSoundsDisabled(): Boolean = SystemAudioManager.areTouchSoundsEnabled(context).not()

    private fun areSystemLockScreenSoundsDisabled(): Boolean = SystemAudioManager.areLockScreenSoundsEnabled(context).not()

    //endregion
}
