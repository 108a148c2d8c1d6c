/*
 * Holds the network-disconnected step open until the internet is reachable, then moves the
 * availability-error workflow on; the user can also cancel the workflow. While started, an
 * observer registered with WebConnectivity calls continueWorkflow on any connectivity change that
 * finds a connection. stop removes that observer. resume runs the same check once, so a connection
 * that came back while the screen was not showing is still acted on. initializeViews must be
 * called before start; areViewsInitialized enforces this.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps

import android.graphics.Paint
import android.view.View

import androidx.databinding.Bindable

import com.galvemex.mobileapps.platformabstraction.WebConnectivity
import com.galvemex.mobileapps.userinterface.asyncds.common.NetworkConnectivityObserver
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.AvailabilityErrorResolutionWorkflow
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorNetworkDisconnectedFragmentBinding

class NetworkDisconnectedViewModel(private val availabilityErrorResolutionWorkflow: AvailabilityErrorResolutionWorkflow,
                                   private val webConnectivity: WebConnectivity) : ViewModelBase() {

     /*****************
     * Properties
     *************/

     private var areViewsInitialized: Boolean = false
     /**
      * The callback reads isConnectedToInternet again instead of trusting the notification, so a
      * change that reports a disconnect does not advance the workflow.
      */
     private val networkConnectivityObserver = NetworkConnectivityObserver{
        if (webConnectivity.isConnectedToInternet) {
            availabilityErrorResolutionWorkflow.continueWorkflow()
        }
     }

     @get:Bindable
     var applyingFitting: Boolean = false
        /**
         * Setting through this private setter is what triggers notifyPropertyChanged, so only
         * initializeViews can change the value the layout sees.
         */
        private set(value){
            field = value
            // data binding id of applyingFitting
            notifyPropertyChanged(10)
        }

    /*****************
     * Initialization
     *************/

    override fun start() {
        super.start()

        // The check runs before registration, so a view model that skipped initializeViews fails
        // without leaving an observer attached.
        ensureViewsAreInitialized()
        registerObservers()
    }

    override fun resume() {
        super.resume()
        // If the connection is already up on resume, the workflow continues at once, without
        // waiting for a connectivity change.
        if (webConnectivity.isConnectedToInternet) {
            availabilityErrorResolutionWorkflow.continueWorkflow()
        }
    }

     override fun stop() {
         super.stop()
         unregisterObservers()
     }

    fun initializeViews(binding: AdsAvailabilityErrorNetworkDisconnectedFragmentBinding, isApplying: Boolean) {
        // OR-ing in the underline flag keeps whatever paint flags the close button already had.
        binding.adsNetworkDisconnectedDialogCloseButton.paintFlags = binding.adsNetworkDisconnectedDialogCloseButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        this.applyingFitting = isApplying
        areViewsInitialized = true
    }

    /*****************
     * Functions
     *************/

    fun onCancelButtonClicked(view: View) {
        availabilityErrorResolutionWorkflow.cancelWorkflow()
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun registerObservers() {
        webConnectivity.registerObserver(networkConnectivityObserver)
    }

    private fun unregisterObservers() {
        // The same observer instance registered in start is removed here, so the pair must stay
        // balanced across start and stop.
        webConnectivity.unregisterObserver(networkConnectivityObserver)
    }
}
