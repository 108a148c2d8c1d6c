/*
 * Runs the step that hands a set of remote fitting availability errors to an
 * AvailabilityErrorResolutionWorkflow, which shows them inside the host's unavailable-step frame.
 * initializeViews must run before start: it takes the errors and the fragment manager from the
 * host, and lets the host supply the continue and cancel commands. start then prepares and starts
 * the workflow with that state, and stop stops the workflow.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps

import androidx.fragment.app.FragmentManager

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.AvailabilityErrorResolutionWorkflow
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityError

class HandleAvailabilityErrorViewModel(
    private val availabilityErrorResolutionWorkflow: AvailabilityErrorResolutionWorkflow
) : ViewModelBase() {

    /**
     * Set only by initializeViews; start checks it so the workflow is never prepared with unset
     * lateinit state.
     */
    private var areViewsInitialized = false

    private lateinit var availabilityErrorsToResolve: Collection<RemoteFittingAvailabilityError>

    private lateinit var hostFragmentManager: FragmentManager

    private lateinit var onContinue: () -> Unit

    private lateinit var onCancel: () -> Unit

    /**
     * Interface that must be implemented by the host fragment.
     */
    interface UnavailableStepHost {

        val hostFragmentManager: FragmentManager

        fun initializeUnavailableStepCommands(configurator: (

            onContinue: () -> Unit,
            onCancel: () -> Unit

        ) -> Unit)
    }

    fun initializeViews(host: UnavailableStepHost, availabilityErrors: Collection<RemoteFittingAvailabilityError>) {
        // The host must call this configurator before start, or reading onContinue or onCancel in
        // resolveAvailabilityErrors throws for an uninitialized lateinit property.
        host.initializeUnavailableStepCommands { continueCommand, cancelCommand -> internalCommandConfigurator(continueCommand, cancelCommand) }
        availabilityErrorsToResolve = availabilityErrors
        hostFragmentManager = host.hostFragmentManager
        areViewsInitialized = true
    }

    override fun start() {
        super.start()
        ensureViewsAreInitialized()
        resolveAvailabilityErrors()
    }

    override fun stop() {
        super.stop()
        availabilityErrorResolutionWorkflow.stop()
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            // Thrown from start when initializeViews was never called on this instance.
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun resolveAvailabilityErrors() {
        // The workflow's views go into the applyAdjustment_unavailable_frame container through the
        // host's fragment manager, so that frame must exist in the host's layout.
        availabilityErrorResolutionWorkflow.prepare(
            hostFragmentManager,
            R.id.applyAdjustment_unavailable_frame,
            availabilityErrorsToResolve,
            onContinue,
            onCancel,
            true
        )

        availabilityErrorResolutionWorkflow.start()
    }

    /**
     * Stores the host's commands, which the workflow later receives as its continue and cancel
     * callbacks.
     */
    private fun internalCommandConfigurator(
        continueCommand: () -> Unit,
        cancelCommand: () -> Unit
    ) {
        onContinue = continueCommand
        onCancel = cancelCommand
    }
}
