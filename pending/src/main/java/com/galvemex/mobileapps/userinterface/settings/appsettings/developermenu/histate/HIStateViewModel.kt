/*
 * Drives the HI state capture screen. A query button asks HIDataCaptureService for a capture on
 * the connected sides, and the service observer posts each result back to the main thread, where
 * it fills hiStateLeft and hiStateRight and clears isQueryActive. Whether a query can run depends
 * on two pieces of state written by different observers: connectedSides comes from the connection
 * observer, and the per-side can-execute collection comes from the capture observer. Both
 * observers are attached in start and detached in stop.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.histate

import android.view.View
import androidx.databinding.Bindable
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.HIDataCaptureService
import com.galvemex.mobileapps.application.HIDataCaptureServiceObserver
import com.galvemex.mobileapps.application.HIStateCapture
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.ActionSideCollection
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.audiologicalcore.containsAnySide
import com.galvemex.mobileapps.audiologicalcore.get
import com.galvemex.mobileapps.audiologicalcore.set
import com.galvemex.mobileapps.audiologicalcore.toActionSide
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.HiConnectionObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.isSupportedAndAvailable
import com.galvemex.mobileapps.userinterface.common.serviceobservers.toConnectedSides
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class HIStateViewModel(private val hiDataCaptureService: HIDataCaptureService, private val connectionService: ConnectionService, private val platformLogger: PlatformLogger) : ViewModelBase() {

    /**
     * Starts at NOT_SET, so getQueryCanExecute returns false and a query click does nothing until
     * the connection observer reports sides.
     */
    private var connectedSides = Sides.NOT_SET
    /**
     * Holds the per-side can-execute states from the capture service; each callback replaces the
     * whole collection rather than editing it in place.
     */
    private var captureHIStateCanExecutes: ActionSideCollection<CanExecuteState> = ActionSideCollection()
    private val hiDataCaptureServiceObserver = object : HIDataCaptureServiceObserver() {

        override fun onStateChanged(leftResult: HIStateCapture?, rightResult: HIStateCapture?, captureHIStateCanExecute: CanExecuteActionSideCollection?) {
            ThreadHelper.postOnMainThread(Runnable {
                platformLogger.log(LogLevel.VERBOSE, "HIStateViewModel:  Received LEFT=$leftResult")
                platformLogger.log(LogLevel.VERBOSE, "HIStateViewModel:  Received RIGHT=$rightResult")
                // Storing the results also clears isQueryActive, which ends the query started by
                // onQueryButtonClicked.
                updateDataCapture(leftResult, rightResult)
                // A missing collection or side entry becomes CanExecuteState(false, false). For
                // example, a null collection gives false/false for left, right and both, so every
                // side still holds a non-null state.
                val safeCollection = ActionSideCollection(captureHIStateCanExecute?.left ?: CanExecuteState(false, false), captureHIStateCanExecute?.right ?: CanExecuteState(false, false), captureHIStateCanExecute?.both ?: CanExecuteState(false, false))
                captureHIStateCanExecutes = safeCollection
                notifyPropertyChanged(163)
            })
        }
    }
    /**
     * Unlike the capture observer, this callback does not post to the main thread. It recomputes
     * connectedSides from the new connection states and then notifies.
     */
    private val hiConnectionObserver = HiConnectionObserver { newConnectionStates ->
        connectedSides = newConnectionStates.toConnectedSides()
        notifyPropertyChanged(163)
    }

    init {
        // Seeds every ActionSide with a false/false state, so the collection has an entry for each
        // side before the first capture callback arrives.
        ActionSide.values().forEach { captureHIStateCanExecutes.set(it, CanExecuteState(false, false)) }
    }

    @get:Bindable
    var isQueryActive = false
        set(value) {
            field = value
            notifyPropertyChanged(162)
        }

    @get:Bindable
    var isLeftVisible = true
        set(value) {
            field = value
            notifyPropertyChanged(129)
        }

    @get:Bindable
    var isRightVisible = true
        set(value) {
            field = value
            notifyPropertyChanged(182)
        }

    @get:Bindable
    var hiStateLeft: HIStateCapture? = null
        set(value) {
            field = value
            notifyPropertyChanged(84)
        }

    @get:Bindable
    var hiStateRight: HIStateCapture? = null
        set(value) {
            field = value
            notifyPropertyChanged(85)
        }

    /**
     * Returns false when no side is connected. Otherwise it asks whether the state for the
     * connected action side is supported and available.
     */
    @Bindable
    fun getQueryCanExecute(): Boolean {
        return when {
            // Without a single resolvable side, the left side's state is used
            connectedSides.containsAnySide() -> captureHIStateCanExecutes.get(connectedSides.toActionSide() ?: ActionSide.LEFT).isSupportedAndAvailable()
            else -> false
        }
    }

    /**
     * Registration follows the base start. Stop unregisters the same observer instances that are
     * held in fields, so each registration is matched.
     */
    override fun start() {
        super.start()

        registerObservers()
    }

    override fun stop() {
        super.stop()

        unregisterObservers()
    }

    private fun registerObservers() {
        hiDataCaptureService.registerObserverAsync(hiDataCaptureServiceObserver)
        connectionService.registerHiConnectionObserverAsync(hiConnectionObserver)
    }

    private fun unregisterObservers() {
        hiDataCaptureService.unregisterObserverAsync(hiDataCaptureServiceObserver)
        connectionService.unregisterHiConnectionObserverAsync(hiConnectionObserver)
    }

    /**
     * Called by the capture observer on the main thread; internal visibility also lets other code
     * in this module push results directly.
     */
    internal fun updateDataCapture(newLeftCapture: HIStateCapture?, newRightCapture: HIStateCapture?) {
        isQueryActive = false
        hiStateLeft = newLeftCapture
        hiStateRight = newRightCapture
    }

    @Suppress("UNUSED_PARAMETER")
    fun onQueryButtonClicked(view: View) {
        platformLogger.log(LogLevel.VERBOSE, "HIStateViewModel:  Querying")
        // Set before the request and reset at once if no side is connected. Otherwise it stays
        // true until updateDataCapture runs on the next capture result.
        isQueryActive = true
        when {
            // The connected sides are converted to a single ActionSide for the request, without
            // the LEFT fallback used in getQueryCanExecute.
            connectedSides.containsAnySide() -> hiDataCaptureService.captureHIStateAsync(connectedSides.toActionSide())
            else -> isQueryActive = false
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onLeftHeaderClicked(view: View) {
        isLeftVisible = !isLeftVisible
    }

    @Suppress("UNUSED_PARAMETER")
    fun onRightHeaderClicked(view: View) {
        isRightVisible = !isRightVisible
    }
}
