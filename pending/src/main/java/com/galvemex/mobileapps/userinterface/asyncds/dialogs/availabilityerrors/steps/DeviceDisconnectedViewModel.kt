/*
 * Drives the dialog step that asks the user to reconnect the hearing instruments, and moves the
 * resolution workflow on once they are connected. start checks that initializeViews has run,
 * registers observers for available sides, connection states and demo mode, and then hides the
 * spinner; stop unregisters the same three observers. The observer callbacks keep availableSides,
 * connectedSides and isDemoMode current. Both the reconnect button and incoming connection updates
 * can end in continueWorkflow, while the cancel button calls cancelWorkflow.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps

import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.ObservableBoolean
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.audiologicalcore.SideCollection
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.AvailabilityErrorResolutionWorkflow
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AvailableSidesObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.DemoServiceObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.HiConnectionObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.toConnectedSides
import com.galvemex.mobileapps.userinterface.common.serviceobservers.toDisconnectedSides
import com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorDeviceDisconnectedFragmentBinding

/**
 * Ask subscriber to connect hearing instrument presentation Logic
 */
internal class DeviceDisconnectedViewModel
    constructor(private val availabilityErrorResolutionWorkflow: AvailabilityErrorResolutionWorkflow,
                private val connectionService: ConnectionService,
                private val demoService: DemoService)
        : ViewModelBase()
{
    // Stays NOT_SET until the available-sides observer reports, and while it is NOT_SET every
    // connection update is dropped.
    private var availableSides: Sides = Sides.NOT_SET

    private var connectedSides: Sides = Sides.NOT_SET

    private var areViewsInitialized = false

    private var isDemoMode = false

    private val availableSidesObserver = AvailableSidesObserver {
        updateAvailableSides(it)
    }

    private val hiConnectionObserver = HiConnectionObserver {
        updateConnectedSides(it)
    }

    private val demoServiceObserver = DemoServiceObserver {
        demoModeIsActive, _ -> isDemoMode = demoModeIsActive
    }

    // Bound to the layout; it is set when reconnect is pressed and cleared by start or when every
    // available side reports disconnected.
    var isSpinnerVisible = ObservableBoolean(false)

    fun initializeViews(binding: AdsAvailabilityErrorDeviceDisconnectedFragmentBinding)
    {
        // Adds the underline to the cancel button's existing paint flags with a bitwise or, so any
        // flags already set are kept.
        binding.adsDeviceDisconnectedDialogCancelButton.paintFlags = binding.adsDeviceDisconnectedDialogCancelButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        areViewsInitialized = true
    }

    fun onCancelButtonClicked(view: View)
    {
        availabilityErrorResolutionWorkflow.cancelWorkflow()
    }

    fun onReconnectButtonClicked(view: View)
    {
        isSpinnerVisible.set(true)

        // In demo mode, or when every available side is already connected, no connect call is made
        // and the workflow continues after 1000 ms on the main looper. Otherwise connectAsync is
        // started, and the hiConnectionObserver callback decides when to continue.
        if (isDemoMode || areDevicesConnected())
        {
            // if we are demo or the devices are already connected, simulate connection
            // after a short delay
            Handler(Looper.getMainLooper()).postDelayed(
                Runnable
                {
                    onDevicesReconnected()
                }, 1000)
        }
        else
        {
            connectionService.connectAsync()
        }
    }

    override fun start()
    {
        super.start()
        // Throws before any observer is registered if the fragment never called initializeViews.
        ensureInitialized()
        registerObservers()
        resetUI()
    }

    override fun stop()
    {
        super.stop()
        unregisterObservers()
    }

    private fun ensureInitialized()
    {
        if (areViewsInitialized == false)
        {
            throw RuntimeException("Must initialize the viewModel before it is started")
        }
    }

    private fun registerObservers()
    {
        connectionService.registerAvailableSidesObserverAsync(availableSidesObserver)
        connectionService.registerHiConnectionObserverAsync(hiConnectionObserver)
        demoService.registerObserverAsync(demoServiceObserver)
    }

    private fun unregisterObservers()
    {
        connectionService.unregisterAvailableSidesObserverAsync(availableSidesObserver)
        connectionService.unregisterHiConnectionObserverAsync(hiConnectionObserver)
        demoService.unregisterObserverAsync(demoServiceObserver)
    }

    private fun resetUI()
    {
        isSpinnerVisible.set(false)
    }

    private fun onDevicesReconnected()
    {
        availabilityErrorResolutionWorkflow.continueWorkflow()
    }

    private fun updateAvailableSides(sides: Sides)
    {
        availableSides = sides
    }

    private fun areDevicesConnected(): Boolean
    {
        // Requires connectedSides to be set, so two NOT_SET values never count as connected.
        // Otherwise the connected sides must exactly equal the available sides, so a partial
        // connection returns false.
        return connectedSides != Sides.NOT_SET &&
                availableSides == connectedSides
    }

    private fun updateConnectedSides(connectionStateSideCollection: SideCollection<ConnectionState>)
    {
        // ignore connection updates until the available sides are known
        if (availableSides == Sides.NOT_SET)
        {
            return
        }

        // Recorded before the disconnect check, so the reconnect button sees the latest state even
        // when this update resets the UI.
        connectedSides = connectionStateSideCollection.toConnectedSides()

        // all available devices are disconnected
        val disconnectedSides = connectionStateSideCollection.toDisconnectedSides()
        // Only when the disconnected sides exactly equal the available ones is the spinner hidden;
        // a partial disconnect falls through to the connected check.
        if (disconnectedSides == availableSides)
        {
            // reset ui if all devices have been disconnected.
            resetUI()
            return
        }
        // if all devices are connected, workflow is completed
        if (areDevicesConnected())
        {
            // post the continuation to the main thread
            Handler(Looper.getMainLooper()).post(
                Runnable
                {
                    onDevicesReconnected()
                })
        }
    }
}
