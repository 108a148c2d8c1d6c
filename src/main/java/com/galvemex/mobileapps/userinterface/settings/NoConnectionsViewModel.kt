/*
 * Runs the no-connection screen. It shows a failed state with a reconnect button and starts a
 * reconnect when the button is clicked. It then follows side connection states from two
 * connection-service observers to move the spinner between connecting, connected and error. The
 * fragment must call initializeViews before start, because start checks for the spinner and then
 * registers the observers; stop unregisters them. Connection updates are ignored until the
 * available sides have arrived, and once every available side is connected the screen closes
 * itself after a short delay.
 */
package com.galvemex.mobileapps.userinterface.settings

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.Bindable
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.audiologicalcore.SideCollection
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AvailableSidesObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.HiConnectionObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.toConnectedSides
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.databinding.NoconnectionFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class NoConnectionsViewModel @AssistedInject constructor(
    private val activityManager: ActivityManager,
    private val connectionService: ConnectionService,
    private val platformLogger: PlatformLogger,
    @Assisted private val backDestinationId: Int?
) : NavigationViewModelBase(), EmptyPermissionProvider {

    /**
     * The fragment supplies the back destination, while Hilt injects the other constructor
     * arguments.
     */
    @AssistedFactory
    interface Factory {
        fun create(backDestinationId: Int?): NoConnectionsViewModel
    }

    /**
     * Stays NOT_SET until the available-sides observer fires, and while it does
     * updateConnectedSides returns without doing anything.
     */
    private var availableSides: Sides = Sides.NOT_SET
    private var connectedSides: Sides = Sides.NOT_SET
    /**
     * Read by getSpinnerStatusDescription. That bindable is a computed getter with no setter to
     * notify, so every change here is followed by notifyPropertyChanged for
     * spinnerStatusDescription.
     */
    private var connectionStatus = ConnectionStatus.CONNECTING
    private lateinit var spinnerControl: SpinnerControl
    /**
     * Set only by initializeViews; ensureViewsAreInitialized throws while it is still false.
     */
    private var areViewsInitialized = false

    /**
     * Holds View visibility constants for the layout, and the setter notifies binding so the
     * layout updates. The initial values match the failed state that start restores.
     */
    @Bindable
    var reconnecting = View.INVISIBLE
        private set(value) {
            field = value
            notifyPropertyChanged(BR.reconnecting)
        }

    @Bindable
    var failedConnection = View.VISIBLE
        private set(value) {
            field = value
            notifyPropertyChanged(BR.failedConnection)
        }

    @Bindable
    var reconnectButtonEnabled = true
        private set(value) {
            field = value
            notifyPropertyChanged(BR.reconnectButtonEnabled)
        }

    /**
     * Resolves the text from the current activity each time binding reads it, so it needs a live
     * activity at that moment.
     */
    @Bindable
    fun getSpinnerStatusDescription(): String {

        val context = activityManager.getCurrentActivity().baseContext
        return when (connectionStatus) {
            ConnectionStatus.CONNECTING -> context.getString(R.string.noconnection_reconnecting)
            ConnectionStatus.CONNECTED -> context.getString(R.string.noconnection_reconnected)
            ConnectionStatus.ERROR -> context.getString(R.string.noconnection_error)
        }
    }

    /**
     * Shows the connecting state and disables the button so that repeated taps do not queue more
     * connects. Only start or a disconnected side in updateConnectedSides enables it again, and
     * the result of the connect arrives through hiConnectionObserver.
     */
    fun onReconnectButtonClicked(view: View) {

        reconnecting = View.VISIBLE
        failedConnection = View.INVISIBLE
        reconnectButtonEnabled = false
        connectionStatus = ConnectionStatus.CONNECTING
        notifyPropertyChanged(BR.spinnerStatusDescription)

        connectionService.connectAsync()
    }

    /**
     * Keeps the spinner so that connection updates can set its status.
     */
    fun initializeViews(binding: NoconnectionFragmentBinding) {

        spinnerControl = binding.noconnectionSpinner

        areViewsInitialized = true
    }

    private fun ensureViewsAreInitialized() {

        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private enum class ConnectionStatus {
        CONNECTING, ERROR, CONNECTED
    }

    /**
     * Resets to the failed state on every start, so a screen shown again begins with the button
     * enabled, and only then registers the observers.
     */
    override fun start() {

        super.start()

        ensureViewsAreInitialized()

        reconnecting = View.INVISIBLE
        failedConnection = View.VISIBLE
        reconnectButtonEnabled = true

        registerObservers()
    }

    /**
     * Always returns true, so the back press is consumed here.
     */
    override fun backPressed(): Boolean {

        closeNoConnection(true)
        return true
    }

    private fun closeNoConnection(backPressed: Boolean) {

        emitEvent(NavigationEvent.GoBack)
        // GoBack is always emitted first. Closing after a connection succeeds passes false, so
        // only that one GoBack is emitted. On a back press, a null backDestinationId makes the let
        // yield null, so a second GoBack follows; with an id, PopBackStack to that id is emitted
        // instead.
        if (backPressed && backDestinationId?.let { emitEvent(NavigationEvent.PopBackStack(it)) } == null) {
            emitEvent(NavigationEvent.GoBack)
        }
    }

    override fun stop() {

        super.stop()

        // Unregistering stops updates from reaching a stopped model. The same observer instances
        // are used for registering and unregistering.
        unregisterObservers()
    }

    override fun registerObservers() {

        connectionService.registerAvailableSidesObserverAsync(availableSidesObserver)
        connectionService.registerHiConnectionObserverAsync(hiConnectionObserver)
    }

    override fun unregisterObservers() {

        connectionService.unregisterAvailableSidesObserverAsync(availableSidesObserver)
        connectionService.unregisterHiConnectionObserverAsync(hiConnectionObserver)
    }

    private fun isDisconnected(connectionState: ConnectionState): Boolean {

        // All four disconnected variants count as a failure. Any other state only means the side
        // is not connected yet.
        return connectionState == ConnectionState.DISCONNECTED ||
                connectionState == ConnectionState.DISCONNECTED_IDLE ||
                connectionState == ConnectionState.DISCONNECTED_GAVE_UP ||
                connectionState == ConnectionState.DISCONNECTED_CHARGING
    }

    private fun updateAvailableSides(sides: Sides) {

        // Only stores the value; nothing is re-evaluated until the next connection update arrives.
        availableSides = sides
    }

    // If any side is disconnected show the error state, otherwise wait until all available sides are connected
    private fun updateConnectedSides(connectionStateSideCollection: SideCollection<ConnectionState>) {

        if (availableSides == Sides.NOT_SET) {
            return
        }

        // This local shadows the field of the same name, and the field is assigned only on the
        // return paths below.
        val connectedSides = toConnectedSides(connectionStateSideCollection)

        platformLogger.log(LogLevel.DEBUGGING, "NoConnectionsViewModel: updateConnectedSides: $connectedSides")

        // One disconnected side wins over the comparison. For example, one side connected and the
        // other DISCONNECTED_GAVE_UP shows the error and enables the button.
        for (sideCollection in connectionStateSideCollection) {
            if (isDisconnected(sideCollection)) {

                connectionStatus = ConnectionStatus.ERROR
                spinnerControl.setStatus(2)
                notifyPropertyChanged(BR.spinnerStatusDescription)

                reconnectButtonEnabled = true

                this.connectedSides = connectedSides

                return
            }
        }

        // If all available sides are connected stop the fragment, else keep on waiting
        if (connectedSides == availableSides) {

            platformLogger.log(LogLevel.DEBUGGING, "NoConnectionsViewModel: Connected, dismissing in 500 ms")

            connectionStatus = ConnectionStatus.CONNECTED
            spinnerControl.setStatus(1)
            notifyPropertyChanged(BR.spinnerStatusDescription)

            // The handler uses the main looper, so the runnable runs on the UI thread after 500
            // ms. The isStarted check skips closing if the model stopped in the meantime.
            val handler = Handler(Looper.getMainLooper())
            val checkBuildRunnable = Runnable {
                if (isStarted) {

                    closeNoConnection(false)

                    platformLogger.log(LogLevel.DEBUGGING, "NoConnectionsViewModel: Connected, dismissed")
                }
            }
            handler.postDelayed(checkBuildRunnable, 500)
        } else {
            // No side is disconnected but not all available sides are connected yet, so the screen
            // keeps showing the connecting state.
            connectionStatus = ConnectionStatus.CONNECTING
            spinnerControl.setStatus(0)
            notifyPropertyChanged(BR.spinnerStatusDescription)
        }

        this.connectedSides = connectedSides
    }

    /**
     * Created once per instance so that the same object is both registered and unregistered.
     */
    private val hiConnectionObserver = HiConnectionObserver { connectionStateSideCollection ->
        updateConnectedSides(connectionStateSideCollection)
    }

    private val availableSidesObserver = AvailableSidesObserver { availableSides ->
        updateAvailableSides(availableSides)
    }
}
