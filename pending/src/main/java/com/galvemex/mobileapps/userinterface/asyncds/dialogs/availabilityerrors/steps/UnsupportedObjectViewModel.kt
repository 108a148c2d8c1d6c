/*
 * Backs a dialog step whose only state is a flag that initializeViews sets after styling the close
 * button. The fragment must call initializeViews before start, and the cancel handler hands
 * control back to the workflow.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps

import android.graphics.Paint
import android.view.View

import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.AvailabilityErrorResolutionWorkflow
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorUnsupportedObjectFragmentBinding

/**
 * Unlike the network step, it observes nothing. The workflow only leaves this step through cancel.
 */
class UnsupportedObjectViewModel(private val availabilityErrorResolutionWorkflow: AvailabilityErrorResolutionWorkflow) : ViewModelBase() {

     /*****************
     * Properties
     *************/

     private var areViewsInitialized: Boolean = false

    /*****************
     * Initialization
     *************/

    override fun start() {
        super.start()

        // Fails at start when the fragment skipped initializeViews.
        ensureViewsAreInitialized()
    }

    fun initializeViews(binding: AdsAvailabilityErrorUnsupportedObjectFragmentBinding) {
        // Combining with OR keeps any paint flags already set on the button and adds only
        // underlining.
        binding.adsUnsupportedObjectDialogCloseButton.paintFlags = binding.adsUnsupportedObjectDialogCloseButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Set after the button is styled. Nothing here clears it, so later starts pass without
        // another initializeViews call.
        areViewsInitialized = true
    }

    /*****************
     * Functions
     *************/

    fun onCancelButtonClicked(view: View) {
        availabilityErrorResolutionWorkflow.cancelWorkflow()
    }

    /**
     * A RuntimeException here propagates out of start.
     */
    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }
}
