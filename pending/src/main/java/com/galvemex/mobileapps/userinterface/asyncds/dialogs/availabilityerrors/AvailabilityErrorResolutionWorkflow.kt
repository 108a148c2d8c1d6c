/*
 * Shows one step screen at a time, one per availability error, inside a host fragment container.
 * prepare records the host, the queued errors and the callbacks, and start shows the first step.
 * Each continueWorkflow call replaces the container with the next error's step, and the success
 * callback runs once the queue is empty. State moves from INITIALIZED to READY to RUNNING to
 * FINISHED. Every ending resets all fields back to INITIALIZED, so the same instance can be
 * prepared again. Calls made in the wrong state return without effect, except cancelWorkflow.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.DeviceDisconnectedFragment
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.LowBatteryFragment
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.NetworkDisconnectedFragment
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.UnsupportedObjectFragment
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityError
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

class AvailabilityErrorResolutionWorkflow {

    private var hostFragmentManager: FragmentManager? = null
    /**
     * Read only for NO_INTERNET, where it is passed to NetworkDisconnectedFragment.
     */
    private var isApplyingAdjustment = false
    private var onCancelHandler: (() -> Unit)? = null
    private var onSuccessHandler: (() -> Unit)? = null

    private var workflowState = InternalWorkflowState.INITIALIZED
    private var hostFragmentContainerId = -1
    /**
     * poll returns null once this queue is empty, and moveToNextStage treats that null as the
     * signal that all errors are resolved.
     */
    private var availabilityErrorsToResolve: Queue<RemoteFittingAvailabilityError> = ConcurrentLinkedQueue()

    fun prepare(fragmentManager: FragmentManager,
                containerId: Int,
                availabilityErrors: Collection<RemoteFittingAvailabilityError>,
                onSuccess: (() -> Unit)? = null,
                onCancel: (() -> Unit)? = null,
                isApplying: Boolean = false) {

        // A second prepare while READY, RUNNING or FINISHED is ignored, so the host and callbacks
        // already recorded stay in effect.
        if (workflowState != InternalWorkflowState.INITIALIZED) {
            return
        }

        this.hostFragmentManager = fragmentManager
        this.hostFragmentContainerId = containerId
        this.availabilityErrorsToResolve = asOrderedQueue(availabilityErrors)
        this.onSuccessHandler = onSuccess
        this.onCancelHandler = onCancel
        this.isApplyingAdjustment = isApplying

        workflowState = InternalWorkflowState.READY
    }

    fun start() {
        if (workflowState != InternalWorkflowState.READY) {
            return
        }

        workflowState = InternalWorkflowState.RUNNING
        moveToNextStage()
    }

    /**
     * Ends a running workflow without invoking either callback, unlike success or cancellation.
     */
    fun stop() {
        if (workflowState != InternalWorkflowState.RUNNING) {
            return
        }

        finishWorkflow()
    }

    fun continueWorkflow() {
        if (workflowState != InternalWorkflowState.RUNNING) {
            return
        }

        moveToNextStage()
    }

    /**
     * Has no state check. In any state it marks the workflow FINISHED, runs the cancel callback if
     * one is set, and resets. Before prepare, or after a reset, the callback is null, so the call
     * only resets.
     */
    fun cancelWorkflow() {
        finishWorkflowWithResult(true)
    }

    /**
     * The handler runs while the state is still FINISHED. Any stop, continueWorkflow or prepare it
     * calls is therefore ignored, and resetWorkflow then clears everything.
     */
    private fun finishWorkflowWithResult(isCancelled: Boolean) {
        workflowState = InternalWorkflowState.FINISHED

        if (isCancelled) {
            onCancelHandler?.invoke()
        } else {
            onSuccessHandler?.invoke()
        }

        resetWorkflow()
    }

    private fun finishWorkflow() {
        workflowState = InternalWorkflowState.FINISHED
        resetWorkflow()
    }

    private fun resetWorkflow() {
        hostFragmentManager = null
        hostFragmentContainerId = -1
        availabilityErrorsToResolve.clear()
        onCancelHandler = null
        onSuccessHandler = null
        isApplyingAdjustment = false
        workflowState = InternalWorkflowState.INITIALIZED
    }

    // Shows the step for the next unresolved error, or finishes successfully once none are left.
    private fun moveToNextStage() {
        val currentAvailabilityErrorToResolve = availabilityErrorsToResolve.poll()

        if (currentAvailabilityErrorToResolve != null) {
            val nextFragment = when (currentAvailabilityErrorToResolve) {
                RemoteFittingAvailabilityError.HAS_MISSING_SIDES -> DeviceDisconnectedFragment.getInstance()
                RemoteFittingAvailabilityError.UNSUPPORTED_OBJECTS -> UnsupportedObjectFragment.getInstance()
                RemoteFittingAvailabilityError.BATTERY_BELOW_THRESHOLD -> LowBatteryFragment.getInstance()
                RemoteFittingAvailabilityError.NO_INTERNET ->
                    NetworkDisconnectedFragment.getInstance(isApplyingAdjustment)
            }

            transitionTo(nextFragment)
        } else {
            finishWorkflowWithResult(false)
        }
    }

    private fun transitionTo(fragment: Fragment) {
        // The tag is the fragment class's simple name, so if a fragment of that class is already
        // in the host manager, the replace is skipped and that fragment stays shown. If
        // hostFragmentManager is null, the ?. chain does nothing. commit schedules the transaction
        // rather than running it immediately.
        if (hostFragmentManager?.findFragmentByTag(fragment.javaClass.simpleName) == null) {
            hostFragmentManager?.beginTransaction()
                    ?.replace(hostFragmentContainerId, fragment,
                            fragment.javaClass.simpleName)
                    ?.commit()
        }
    }

    private enum class InternalWorkflowState {
        INITIALIZED, READY, RUNNING, FINISHED
    }
}
