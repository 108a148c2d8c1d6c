/*
 * Runs the preview sheet for an optional app program: it makes that program active on the device,
 * lets the user adjust it with hosted equalizer and slider view models, then saves or reverts.
 * `initializeViews` must run before `start`, which checks this and throws otherwise.
 * `initializeViews` finds the program to preview by program type, records the program that is
 * active at that moment, and binds the four hosted view models to the fragment binding. `start`
 * requests the preview program as active and starts the hosted view models. Cancel or back
 * restores the recorded program and dismisses the sheet; save adds the program, persists the
 * hosted changes and dismisses.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.preview

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import androidx.fragment.app.DialogFragment
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.OptionalAppProgramService
import com.galvemex.mobileapps.application.Program
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.databinding.OptionalAppProgramPreviewFragmentBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.common.VolatileSupport
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.clarity.SpeechEnhancementViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.comfort.NoiseReductionViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.directionality.MicFocusViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getOriginalProgramNameWithInstanceNumber
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.isDynamicStreamingProgram
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.ProgramProviderViewModel
import javax.inject.Inject

/**
 * Owns the start and stop of the equalizer, noise reduction, speech enhancement and mic focus view
 * models; only the device status view model gets pause and resume.
 */
class OptionalAppProgramPreviewViewModel @Inject constructor(private val optionalAppProgramService: OptionalAppProgramService,
                                         private val programProviderViewModel: ProgramProviderViewModel,
                                         private val programNameTranslationManager: ProgramNameTranslationManager,
                                         private val hearingDeviceStatusViewModel: HearingDeviceStatusViewModel,
                                         private val noiseReductionViewModel: NoiseReductionViewModel,
                                         private val speechEnhancementViewModel: SpeechEnhancementViewModel,
                                         private val micFocusViewModel: MicFocusViewModel,
                                         private val context : Context,
                                         private val analyticsLogger: AnalyticsLogger,
                                         val equalizerViewModel: EqualizerViewModel) : ViewModelBase() {

    private val TAG = OptionalAppProgramPreviewViewModel::class.java.simpleName
    /**
     * Passed to each hosted view model's `initializeViews`, so their analytics are attributed to
     * this preview.
     */
    private val analyticsHostDescription = "oap_preview"
    /**
     * Assigned in `initializeViews`; `previewTitleText`, `logAnalytics` and the button handlers
     * read it, and reading it earlier throws because it is lateinit.
     */
    private lateinit var optionalAppProgramToPreview : OptionalAppProgram
    /**
     * Captured before `start` switches programs, so it holds the program to restore on cancel.
     */
    private lateinit var previouslyActiveProgram : Program
    /**
     * Becomes true only after every hosted view is bound, so a throw during binding leaves it
     * false.
     */
    private var areViewsInitialized : Boolean = false

    private lateinit var optionalAppProgramPreviewFragmentBinding : OptionalAppProgramPreviewFragmentBinding
    private lateinit var previewDialogFragmentSheet : DialogFragment

    //region Initialization

    fun initializeViews(dialogFragment: DialogFragment, binding: OptionalAppProgramPreviewFragmentBinding, oapPreviewProgramType : ProgramType) {
        // `find` returns the first optional program whose type matches, or null if none matches.
        val oapToPreview = programProviderViewModel.optionalAppPrograms.find { it.program.programInstanceKey.programType == oapPreviewProgramType }
        oapToPreview?.let { this.optionalAppProgramToPreview = it } ?: throw IllegalStateException("Attempting to preview non-existent OAP")
        // Read here, before the preview program is activated in `start`, so it records the program
        // the user had before previewing; a null selection throws.
        programProviderViewModel.selectedProgram?.let { this.previouslyActiveProgram = it } ?: throw IllegalStateException("Invalid active program")

        optionalAppProgramPreviewFragmentBinding = binding
        previewDialogFragmentSheet = dialogFragment

        // Binding the hosted views needs the binding field assigned just above.
        initializeHostedViews()
        areViewsInitialized = true
    }

    //endregion

    //region Overrides

    override fun start() {
        super.start()

        // Throws before any program change if `initializeViews` was skipped.
        ensureViewsAreInitialized()

        // The switch is requested before the hosted view models start.
        setPreviewOapAsActive()

        startHostedVMs()
    }

    override fun resume() {
        super.resume()
        hearingDeviceStatusViewModel.resume()
    }

    override fun backPressed(): Boolean {
        // Back behaves like Cancel but logs no analytics event; it reports true.
        cancelPreview()
        return true
    }

    override fun pause() {
        super.pause()
        hearingDeviceStatusViewModel.pause()
    }

    override fun stop() {
        super.stop()

        stopHostedVMs()
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized)
            throw RuntimeException("initializeViews must be called before the viewModel is started")
    }

    //endregion

    //region Button Handlers
    fun onCancelButtonClicked(view: View) {
        // The event is logged before cancelling, while the preview program is still the one named
        // in it.
        logAnalytics(Event.oapCancel)
        cancelPreview()
    }

    fun onSaveButtonClicked(view: View) {
        // If the program is already added, a click does nothing, and the sheet stays open.
        if (!optionalAppProgramToPreview.isAdded) { // Make sure we're not double adding a program
            logAnalytics(Event.oapSave)
            // The add is asynchronous; the persist and dismiss that follow do not wait for it.
            optionalAppProgramService.addOptionalProgramAsync(optionalAppProgramToPreview)
            persistPreviewChanges()
            closePreviewDialogFragmentSheet()
        }
    }
    //endregion

    //region Helpers
    private fun setPreviewOapAsActive() {
        optionalAppProgramService.setActiveProgramAsync(optionalAppProgramToPreview.program)
    }

    private fun revertToPreviouslyActiveProgram() {
        // A dynamic streaming program is not restored directly; the AUTO program from
        // `availablePrograms` is activated instead, and if there is no AUTO program, no program is
        // activated.
        if (previouslyActiveProgram.isDynamicStreamingProgram()) {
           programProviderViewModel.availablePrograms.firstOrNull {program -> program.programInstanceKey.programType == ProgramType.AUTO}
               ?.let {autoProgram -> programProviderViewModel.setActiveProgram(autoProgram)}
        } else {
            // Any other recorded program is set active again through the service.
            optionalAppProgramService.setActiveProgramAsync(previouslyActiveProgram)
        }
    }

    /**
     * Each helper passes its part of the binding to the hosted view model and then sets that view
     * model on the binding, so the layout's data binding reaches it.
     */
    private fun initializeHostedViews() {
        initializeEqualizerView()
        initializeNoiseReductionSliderView()
        initializeSpeechEnhancementSliderView()
        initializeMicFocusSliderView()
    }

    private fun initializeEqualizerView() {
        // The control is set up in OAP mode, with this preview's analytics description.
        equalizerViewModel.initializeViews(optionalAppProgramPreviewFragmentBinding.optionalAppProgramPreviewEqualizerView.oapPreviewEqualizerControl, isOAP = true, analyticsHostDescription = analyticsHostDescription)
        optionalAppProgramPreviewFragmentBinding.optionalAppProgramPreviewEqualizerView.oapPreviewEqualizerControl.viewModel = equalizerViewModel
        optionalAppProgramPreviewFragmentBinding.optionalAppProgramPreviewEqualizerView.viewModel = equalizerViewModel
    }

    /**
     * Same pattern as the equalizer: set up the slider in OAP mode, then bind it.
     */
    private fun initializeNoiseReductionSliderView() {
        noiseReductionViewModel.initializeViews(optionalAppProgramPreviewFragmentBinding.optionalAppProgramPreviewNoiseReductionSlider, isOap = true, analyticsHostDescription = analyticsHostDescription)
        optionalAppProgramPreviewFragmentBinding.optionalAppProgramPreviewNoiseReductionSlider.viewModel = noiseReductionViewModel
    }

    /**
     * Same pattern, for the speech enhancement slider.
     */
    private fun initializeSpeechEnhancementSliderView() {
        speechEnhancementViewModel.initializeViews(optionalAppProgramPreviewFragmentBinding.optionalAppProgramPreviewSpeechEnhancementSlider, isOap = true, analyticsHostDescription = analyticsHostDescription)
        optionalAppProgramPreviewFragmentBinding.optionalAppProgramPreviewSpeechEnhancementSlider.viewModel = speechEnhancementViewModel
    }

    /**
     * Same pattern, for the mic focus slider.
     */
    private fun initializeMicFocusSliderView() {
        micFocusViewModel.initializeViews(optionalAppProgramPreviewFragmentBinding.optionalAppProgramPreviewMicFocusSlider, isOap = true, analyticsHostDescription =  analyticsHostDescription)
        optionalAppProgramPreviewFragmentBinding.optionalAppProgramPreviewMicFocusSlider.viewModel = micFocusViewModel
    }

    /**
     * Called from `start`, after the preview program was requested active.
     */
    private fun startHostedVMs() {
        equalizerViewModel.start()
        noiseReductionViewModel.start()
        speechEnhancementViewModel.start()
        micFocusViewModel.start()
    }

    /**
     * Mirrors `startHostedVMs`; called from `stop` for the same four view models.
     */
    private fun stopHostedVMs() {
        equalizerViewModel.stop()
        noiseReductionViewModel.stop()
        speechEnhancementViewModel.stop()
        micFocusViewModel.stop()
    }

    /**
     * Restores the program first, then dismisses the sheet.
     */
    private fun cancelPreview() {
        revertToPreviouslyActiveProgram()
        closePreviewDialogFragmentSheet()
    }

    private fun closePreviewDialogFragmentSheet() {
        previewDialogFragmentSheet.dismiss()
    }

    /**
     * Called from save after the add request; any hosted view model that does not implement
     * `VolatileSupport` makes its cast yield null and is skipped.
     */
    private fun persistPreviewChanges() {
        (equalizerViewModel as? VolatileSupport<*>)?.persistVolatileChanges()
        (noiseReductionViewModel as? VolatileSupport<Double>)?.persistVolatileChanges()
        (speechEnhancementViewModel as? VolatileSupport<Double>)?.persistVolatileChanges()
        (micFocusViewModel as? VolatileSupport<Double>)?.persistVolatileChanges()
    }

    /**
     * Each event carries the preview program's name with its instance number as the program
     * parameter.
     */
    private fun logAnalytics(eventToLog: Event) {
        analyticsLogger.makeEventBuilder()
            .withString(Parameter.program, optionalAppProgramToPreview.program.getOriginalProgramNameWithInstanceNumber(programNameTranslationManager))
            .run { analyticsLogger.logEvent(eventToLog, this) }
    }
    //endregion

    //region Properties
    @get:Bindable
    val previewTitleText: String get () {
        // Formats the title resource with the same program name used in analytics; it reads the
        // lateinit program, so binding it before `initializeViews` throws.
        return context.resources.getString(R.string.optional_app_program_preview_title,
            optionalAppProgramToPreview.program.getOriginalProgramNameWithInstanceNumber(programNameTranslationManager)
        )
    }
    //endregion
}
