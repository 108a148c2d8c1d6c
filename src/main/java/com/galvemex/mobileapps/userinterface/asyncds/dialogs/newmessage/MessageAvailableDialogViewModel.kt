/*
 * Drives the new-message dialog. The fragment hands itself over through initializeViews, and start
 * throws if that has not happened. Apply runs the adjustment workflow with a message available and
 * then dismisses the dialog. Close only dismisses it.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage

import android.view.View
import androidx.fragment.app.DialogFragment
import com.galvemex.mobileapps.userinterface.asyncds.common.AdsWorkflow
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import javax.inject.Inject

class MessageAvailableDialogViewModel @Inject constructor(
        private val adsWorkflow: AdsWorkflow
) : NavigationViewModelBase(), BluetoothConnectRequestProvider {
    private var areViewsInitialized = false
    /**
     * Set only by initializeViews; both button handlers rely on it being assigned before they run.
     */
    private lateinit var mDialogFragment: DialogFragment

    override fun registerObservers() { }

    override fun unregisterObservers() { }

    fun initializeViews(dialogFragment: DialogFragment) {
        mDialogFragment = dialogFragment

        areViewsInitialized = true
    }

    override fun start() {
        super.start()

        prepareUI()
    }

    private fun prepareUI() {
        ensureViewsAreInitialized()
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            // Fails at start, so a missing initializeViews call shows up before any button can
            // touch the unassigned fragment.
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    fun onApplyAdjustmentButtonClicked(view: View) {
        // True means the workflow selects the devices tab when the current activity is a
        // NavigationActivity. The dialog is dismissed only after the navigation events have been
        // emitted.
        adsWorkflow.start(::emitEvent, true)
        mDialogFragment.dismiss()
    }

    fun onCloseButtonClicked(view: View) {
        mDialogFragment.dismiss()
    }
}
