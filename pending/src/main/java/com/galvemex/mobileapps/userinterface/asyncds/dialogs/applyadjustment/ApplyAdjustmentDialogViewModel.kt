/*
 * Runs the apply-adjustment dialog as a step machine. Each step's callback sets nextStep and calls
 * moveToNextStage, which either swaps the child fragment in the dialog container, marks success on
 * the result fragment already shown, or dismisses the dialog. Child fragments get their button
 * actions through the configure*StepCommands methods. initializeViews must run before start, which
 * registers observers and shows the current step. While the apply step is current, an availability
 * change that the workflow reports as unavailable sends the dialog to the unavailable step.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.asyncds.common.AdsWorkflow
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.ApplicationResultFragment
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.HandleAvailabilityErrorFragment
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationFragment
import com.galvemex.mobileapps.userinterface.asyncds.sessionprovider.SessionProvider
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AdsFittingSessionProviderObserver
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityError

class ApplyAdjustmentDialogViewModel(
    private val sessionProvider: SessionProvider,
    private val adsWorkflow: AdsWorkflow) : ViewModelBase() {

    /**
     * This callback runs on every availability change but acts only when the workflow reports the
     * feature unavailable for the applicable errors, and onAdsUnavailable further ignores it
     * outside the apply step.
     */
    private val sessionProviderObserver = AdsFittingSessionProviderObserver(onAvailabilityChanged = {
        if (!adsWorkflow.isFeatureAvailable(applicableAvailabilityErrors)) {
            onAdsUnavailable()
        }
    })
    private val emptyString = ""

    private var areViewsInitialized = false
    private lateinit var dialogFragment: DialogFragment

    /**
     * Only these errors are shown on the unavailable step; handleAvailabilityErrors filters the
     * provider's list down to them.
     */
    private val applicableAvailabilityErrors = listOf(
        RemoteFittingAvailabilityError.HAS_MISSING_SIDES,
        RemoteFittingAvailabilityError.UNSUPPORTED_OBJECTS,
        RemoteFittingAvailabilityError.BATTERY_BELOW_THRESHOLD,
        RemoteFittingAvailabilityError.NO_INTERNET
    )
    /**
     * This is the current step. It is reset to PREPARE on exit, so a later start shows preparation
     * again.
     */
    private var nextStep = ApplyAdjustmentState.PREPARE
    private var fittingMessageToBeAppliedSessionId: String = emptyString

    /**
     * This must precede start, or ensureViewsAreInitialized throws a RuntimeException; the session
     * id is later passed to ApplicationResultFragment.
     */
    fun initializeViews(dialogFragment: DialogFragment, sessionId: String) {
        this.dialogFragment = dialogFragment
        this.fittingMessageToBeAppliedSessionId = sessionId
        this.areViewsInitialized = true
    }

    /**
     * The fragment receives these callbacks through its configurator, so its buttons drive this
     * step machine without access to the private handlers.
     */
    fun configurePrepareStepCommands(configurator: (doOnContinue: (() -> Unit), doOnCancel: (() -> Unit)) -> Unit) {
        configurator.invoke(::onPrepareContinue, ::onCancel)
    }

    /**
     * Retry maps to onResultError, which goes through ERROR to RETRY; finish maps to
     * onResultSuccess.
     */
    fun configureResultsStepCommands(configurator: (doOnRetry: (() -> Unit), doOnFinish: (() -> Unit), doOnCancel: (() -> Unit)) -> Unit) {
        configurator.invoke(::onResultError, ::onResultSuccess, ::onCancel)
    }

    fun configureUnavailableStepCommands(configurator: (doOnContinue: (() -> Unit), doOnCancel: (() -> Unit)) -> Unit) {
        configurator.invoke(::onAvailabilityResolved, ::onCancel)
    }

    /**
     * moveToNextStage shows whichever step is current, so a restart resumes the last step rather
     * than restarting from preparation.
     */
    override fun start() {
        super.start()
        registerObservers()
        ensureViewsAreInitialized()

        moveToNextStage()
    }

    override fun stop() {
        super.stop()
        unregisterObservers()
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    /**
     * Fragments are tagged by class simple name. If one with that tag already exists, nothing is
     * committed, so it and its state are kept.
     */
    private fun transitionTo(targetFragment: Fragment) {
        val foundFragment = dialogFragment.childFragmentManager.findFragmentByTag(targetFragment::class.java.simpleName)
        if (foundFragment == null) {
            dialogFragment.childFragmentManager.beginTransaction()
                .replace(R.id.ads_apply_dialog_container, targetFragment, targetFragment::class.java.simpleName)
                .commit()
        }
    }

    private fun registerObservers() {
        adsWorkflow.registerObservers()
        sessionProvider.registerObserver(sessionProviderObserver)
    }

    private fun unregisterObservers() {
        sessionProvider.unregisterObserver(sessionProviderObserver)
    }

    /**
     * ERROR and END change nextStep themselves before acting, and the other steps only display or
     * finish.
     */
    private fun moveToNextStage() {
        when (nextStep) {
            ApplyAdjustmentState.PREPARE -> startWorkflow()
            ApplyAdjustmentState.UNAVAILABLE -> handleAvailabilityErrors()
            ApplyAdjustmentState.APPLY -> startApplyingFitting()
            ApplyAdjustmentState.RETRY -> retryWorkflow()
            ApplyAdjustmentState.SUCCESS -> finishWorkflow()
            ApplyAdjustmentState.ERROR -> handleError()
            ApplyAdjustmentState.END -> exitWorkflow()
        }
    }

    private fun startWorkflow() {
        if (nextStep == ApplyAdjustmentState.PREPARE) {
            transitionTo(PreparationFragment.getInstance())
        }
    }

    private fun handleAvailabilityErrors() {
        if (nextStep == ApplyAdjustmentState.UNAVAILABLE) {
            // For example, if the provider reports NO_INTERNET plus an error not in the applicable
            // list, only NO_INTERNET reaches the fragment.
            val availabilityErrors = sessionProvider.getAvailabilityErrors().filter { applicableAvailabilityErrors.contains(it) }
            transitionTo(HandleAvailabilityErrorFragment.getInstance(availabilityErrors))
        }
    }

    private fun startApplyingFitting() {
        if (nextStep == ApplyAdjustmentState.APPLY) {
            transitionTo(ApplicationResultFragment.getInstance(fittingMessageToBeAppliedSessionId))
        }
    }

    private fun retryWorkflow() {
        if (nextStep == ApplyAdjustmentState.RETRY) {
            transitionTo(PreparationFragment.getInstance(wasIssueEncountered = true))
        }
    }

    private fun handleError() {
        if (nextStep == ApplyAdjustmentState.ERROR) {
            // ERROR is never displayed itself. It is rewritten to RETRY and dispatched again,
            // which shows the preparation fragment with wasIssueEncountered set.
            nextStep = ApplyAdjustmentState.RETRY
            moveToNextStage()
        }
    }

    private fun finishWorkflow() {
        if (nextStep == ApplyAdjustmentState.SUCCESS) {
            // SUCCESS swaps no fragment. The container must already hold
            // ApplicationResultFragment, or require throws IllegalArgumentException.
            val fragment = dialogFragment.childFragmentManager.findFragmentById(R.id.ads_apply_dialog_container)
            require(fragment is ApplicationResultFragment)
            fragment.markSuccess()
        }
    }

    private fun exitWorkflow() {
        if (nextStep == ApplyAdjustmentState.END) {
            nextStep = ApplyAdjustmentState.PREPARE
            dialogFragment.dismiss()
        }
    }

    private fun onPrepareContinue() {
        // When ADS is unavailable at continue time, the unavailable step is shown instead of
        // applying.
        nextStep = if (sessionProvider.isAdsAvailable) ApplyAdjustmentState.APPLY else ApplyAdjustmentState.UNAVAILABLE
        moveToNextStage()
    }

    private fun onAvailabilityResolved() {
        // Resolution goes straight to APPLY without rechecking isAdsAvailable.
        nextStep = ApplyAdjustmentState.APPLY
        moveToNextStage()
    }

    private fun onResultSuccess() {
        nextStep = ApplyAdjustmentState.SUCCESS
        moveToNextStage()
    }

    private fun onResultError() {
        nextStep = ApplyAdjustmentState.ERROR
        moveToNextStage()
    }

    private fun onCancel() {
        nextStep = ApplyAdjustmentState.END
        moveToNextStage()
    }

    private fun onAdsUnavailable() {
        // Availability drops during any other step are ignored.
        if (nextStep == ApplyAdjustmentState.APPLY) {
            nextStep = ApplyAdjustmentState.UNAVAILABLE
            moveToNextStage()
        }
    }
}
