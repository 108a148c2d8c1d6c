/*
 * Connects the dialog fragment to an AvailabilityErrorResolutionWorkflow. initializeViews must
 * store the fragment and the errors before start prepares and starts the workflow inside the
 * fragment's own container. Both the success callback and the cancel callback dismiss the dialog,
 * while stop halts the workflow without calling either one.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors

import androidx.fragment.app.DialogFragment
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityError

class AvailabilityErrorResolutionDialogViewModel(private val availabilityErrorResolutionWorkflow: AvailabilityErrorResolutionWorkflow) : ViewModelBase() {

    private var areViewsInitialized = false
    private lateinit var availabilityErrorsToResolve: Collection<RemoteFittingAvailabilityError>
    private lateinit var dialogFragment: DialogFragment

    fun initializeViews(dialog: DialogFragment, availabilityErrors: Collection<RemoteFittingAvailabilityError>) {
        dialogFragment = dialog
        availabilityErrorsToResolve = availabilityErrors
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

    /**
     * Fails with a clear message, rather than with a lateinit access error when the fields are
     * first read.
     */
    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun resolveAvailabilityErrors() {
        // The child fragment manager keeps the step screens nested inside the dialog. No
        // isApplying value is passed, so it stays false. If start runs again without stop, the
        // workflow is not READY, so both prepare and start are ignored.
        availabilityErrorResolutionWorkflow.prepare(
            dialogFragment.childFragmentManager,
            R.id.ads_availability_error_resolution_container,
            availabilityErrorsToResolve,
            { onWorkflowCompleted() },
            { onWorkflowCancelled() })

        availabilityErrorResolutionWorkflow.start()
    }

    private fun onWorkflowCompleted() {
        dialogFragment.dismiss()
    }

    private fun onWorkflowCancelled() {
        dialogFragment.dismiss()
    }
}
