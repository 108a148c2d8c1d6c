/*
 * Runs the advanced-controls dialog for the selected program, binding six hosted view models
 * (equalizer, ambient balance, tinnitus noiser, noise reduction, speech enhancement, mic focus) to
 * their views on the fragment binding. initializeViews must run before start, and start throws if
 * it has not. While started, the class listens to an availability service and closes the dialog
 * once neither side reports advanced control as available. stop undoes start: it unregisters the
 * listener, stops the hosted view models and dismisses the dialog.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol

import android.content.Context
import android.view.View

import androidx.databinding.Bindable

import com.galvemex.mobileapps.application.AdvancedControlAvailabilityService
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AdvancedControlAvailabilityServiceObserver
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolFragmentBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.balance.AmbientBalanceViewModel
import com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel as AdvancedControlEqualizerViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.clarity.SpeechEnhancementViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.comfort.NoiseReductionViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.directionality.MicFocusViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.tinnitus.TinnitusNoiserViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getProgramNameWithInstanceNumber
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel

/**
 * Context is read only for string resources when building the title; each other dependency is
 * either a hosted view model or a source of program and availability data.
 */
class AdvancedControlViewModel internal constructor(
    private val platformLogger: PlatformLogger,
    private val advancedControlAvailabilityService: AdvancedControlAvailabilityService,
    private val programProviderViewModel: ProgramProviderViewModel,
    private val programNameTranslationManager: ProgramNameTranslationManager,
    private val tinnitusNoiserViewModel: TinnitusNoiserViewModel,
    private val ambientBalanceViewModel: AmbientBalanceViewModel,
    private val advancedControlEqualizerViewModel: AdvancedControlEqualizerViewModel,
    private val noiseReductionViewModel: NoiseReductionViewModel,
    private val speechEnhancementViewModel: SpeechEnhancementViewModel,
    private val micFocusViewModel: MicFocusViewModel,
    private val context: Context) : ViewModelBase() {
    /**
     * Every hosted initializeViews call receives this same tag, so the six controls all report
     * under one host name.
     */
    private val analyticsHostDescription: String = "advanced_controls"

    /**
     * Set only by initializeViews, and read by closeFragment and the availability handler, so
     * closing before initialization fails on an uninitialized lateinit.
     */
    private lateinit var dialogFragment: DialogFragmentBase<AdvancedControlViewModel>
    /**
     * Becomes true only after every hosted view has been wired, so a throw partway through leaves
     * it false.
     */
    private var areViewsInitialized = false
    private lateinit var advancedControlFragmentBinding: AdvancedcontrolFragmentBinding

    /**
     * Returns an empty string when no program is selected; otherwise advancedcontrol_title is
     * formatted with the selected program's name plus its instance number.
     */
    @get:Bindable
    val advancedControlTitleText: String
        get() = programProviderViewModel.selectedProgram?.let {
                context.resources.getString(R.string.advancedcontrol_title,
                        it.getProgramNameWithInstanceNumber(programNameTranslationManager))
            } ?: ""

    /**
     * The hosted view models are started only after the initialization check passes, so none of
     * them starts without its view bound.
     */
    override fun start() {
        super.start()

        registerObservers()
        ensureViewsAreInitialized()
        startHostedVMs()
    }

    /**
     * Stopping also dismisses the dialog, so ending this view model's lifecycle always closes its
     * fragment.
     */
    override fun stop() {
        super.stop()

        unregisterObservers()
        stopHostedVMs()
        closeFragment()
    }

    /**
     * Stores the fragment and binding first because every initialize*View helper reads
     * advancedControlFragmentBinding.
     */
    fun initializeViews(binding: AdvancedcontrolFragmentBinding,
                        dialogFragment: DialogFragmentBase<AdvancedControlViewModel>) {
        this.dialogFragment = dialogFragment
        this.advancedControlFragmentBinding = binding

        initializeHostedViews()

        areViewsInitialized = true
    }

    /**
     * Closing uses the same path that stop and the availability handler use.
     */
    fun onCloseButtonClicked(view: View) {
        closeFragment()
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            // Fails fast instead of starting hosted view models whose views were never bound.
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun registerObservers() {
        // Registration is asynchronous, so availability callbacks can arrive some time after start
        // returns.
        advancedControlAvailabilityService.registerObserverAsync(advancedControlAvailabilityServiceObserver)
    }

    private fun unregisterObservers() {
        advancedControlAvailabilityService.unregisterObserverAsync(advancedControlAvailabilityServiceObserver)
    }

    /**
     * Each helper first hands the child binding and analytics tag to its view model, then assigns
     * that view model to the child binding's variable.
     */
    private fun initializeHostedViews() {
        initializeEqualizerView()
        initializeAmbientSliderView()
        initializeTinnitusSliderView()
        initializeNoiseReductionSliderView()
        initializeSpeechEnhancementSliderView()
        initializeMicFocusSliderView()
    }

    /**
     * Uses the same order as initializeHostedViews and stopHostedVMs.
     */
    private fun startHostedVMs() {
        advancedControlEqualizerViewModel.start()
        ambientBalanceViewModel.start()
        tinnitusNoiserViewModel.start()
        noiseReductionViewModel.start()
        speechEnhancementViewModel.start()
        micFocusViewModel.start()
    }

    private fun stopHostedVMs() {
        advancedControlEqualizerViewModel.stop()
        ambientBalanceViewModel.stop()
        tinnitusNoiserViewModel.stop()
        noiseReductionViewModel.stop()
        speechEnhancementViewModel.stop()
        micFocusViewModel.stop()
    }

    private fun closeFragment() {
        // dismissAllowingStateLoss lets the dismissal go through even after the host has saved its
        // instance state, which can happen when stop runs late in the lifecycle.
        dialogFragment.dismissAllowingStateLoss()
    }

    private fun initializeTinnitusSliderView() {
        // Here the analytics tag is passed by position, while the equalizer, noise reduction,
        // speech enhancement and mic focus calls pass it by name.
        tinnitusNoiserViewModel.initializeViews(
            advancedControlFragmentBinding.advancedcontrolTinnitusSlider, analyticsHostDescription)
        advancedControlFragmentBinding.advancedcontrolTinnitusSlider.viewModel = tinnitusNoiserViewModel
    }

    private fun initializeAmbientSliderView() {
        ambientBalanceViewModel.initializeViews(
                advancedControlFragmentBinding.advancedcontrolBalanceSlider, analyticsHostDescription)
        advancedControlFragmentBinding.advancedcontrolBalanceSlider.viewModel = ambientBalanceViewModel
    }

    private fun initializeEqualizerView() {
        advancedControlEqualizerViewModel.initializeViews(
                advancedControlFragmentBinding.advancedcontrolEqualizerView, analyticsHostDescription = analyticsHostDescription)
        advancedControlFragmentBinding.advancedcontrolEqualizerView.viewModel = advancedControlEqualizerViewModel
    }

    private fun initializeNoiseReductionSliderView() {
        noiseReductionViewModel.initializeViews(
            advancedControlFragmentBinding.advancedcontrolNoiseReductionSlider, analyticsHostDescription = analyticsHostDescription)
        advancedControlFragmentBinding.advancedcontrolNoiseReductionSlider.viewModel = noiseReductionViewModel
    }

    private fun initializeSpeechEnhancementSliderView() {
        speechEnhancementViewModel.initializeViews(
            advancedControlFragmentBinding.advancedcontrolSpeechEnhancementSlider, analyticsHostDescription = analyticsHostDescription)
        advancedControlFragmentBinding.advancedcontrolSpeechEnhancementSlider.viewModel = speechEnhancementViewModel
    }

    private fun initializeMicFocusSliderView() {
        micFocusViewModel.initializeViews(
            advancedControlFragmentBinding.advancedcontrolMicFocusSlider, analyticsHostDescription = analyticsHostDescription)
        advancedControlFragmentBinding.advancedcontrolMicFocusSlider.viewModel = micFocusViewModel
    }

    /**
     * A single observer instance is built at construction and passed to both register and
     * unregister, so the unregister call removes the same object that was registered.
     */
    private val advancedControlAvailabilityServiceObserver =
        AdvancedControlAvailabilityServiceObserver { leftIsAvailable, rightIsAvailable ->
            handleNewAdvancedControlAvailabilityState(leftIsAvailable, rightIsAvailable)
        }

    /**
     * Receives the per-side availability pushed by the service and logs both values at verbose
     * level.
     */
    private fun handleNewAdvancedControlAvailabilityState(leftIsAvailable: Boolean, rightIsAvailable: Boolean) {
        platformLogger.log(LogLevel.VERBOSE, "VolumeControlViewModel: Received new " +
                "isAdvancedControlAvailable LEFT=$leftIsAvailable RIGHT=$rightIsAvailable")

        // The dialog closes only when both sides are unavailable; for example, left=false and
        // right=true keeps it open, while false and false dismisses it.
        if (!leftIsAvailable && !rightIsAvailable) {
            dialogFragment.dismissAllowingStateLoss()
        }
    }
}
