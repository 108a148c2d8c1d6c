/*
 * Base for settings view models that open the no-connection screen when a side drops.
 * registerObservers attaches two connection-service observers: one records the available sides,
 * and the other compares the connected sides with them. When some available side is no longer
 * connected (or is not when the page starts), it emits the event from
 * NoConnectionFragment.createNavigationEvent with the subclass's back destination, once until all
 * are connected again. stop clears both values, so after a restart the comparison begins
 * from nothing.
 */
package com.galvemex.mobileapps.userinterface.settings

import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AvailableSidesObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.HiConnectionObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.toConnectedSides
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent

abstract class SharedSettingsViewModel(
        private val connectionService: ConnectionService
) : NavigationViewModelBase(), BluetoothConnectRequestProvider {

    /**
     * Subclasses override this to choose where a back press on the no-connection screen returns
     * to; null falls back to plain GoBack navigation there.
     */
    open val noConnectionBackDestinationId: Int? = null

    protected var availableSides: Sides? = null
    protected var connectedSides: Sides? = null

    override fun stop() {

        super.stop()

        // With both values null, updates are ignored until the available sides arrive again, and
        // the first connected value afterwards never counts as unchanged.
        availableSides = null
        connectedSides = null
    }

    override fun registerObservers() {

        connectionService.registerAvailableSidesObserverAsync(availableSidesObserver)
        connectionService.registerHiConnectionObserverAsync(hiConnectionObserver)
    }

    override fun unregisterObservers() {

        connectionService.unregisterAvailableSidesObserverAsync(availableSidesObserver)
        connectionService.unregisterHiConnectionObserverAsync(hiConnectionObserver)
    }

    private fun showNoConnectionFragment() {

        emitEvent(NoConnectionFragment.createNavigationEvent(noConnectionBackDestinationId))
    }

    private fun updateAvailableSides(sides: Sides) {

        availableSides = sides
    }

    private fun updateIsConnected(connectedSides: Sides?) {

        val availableSides = this.availableSides
        // Updates that come before either value is known are dropped, not queued.
        if (availableSides != null && connectedSides != null) {
            // Has not changed, stop here.
            if (connectedSides == this.connectedSides) {
                return
            }

            // All available sides are connected, nothing to show.
            if (connectedSides == availableSides) {
                // The fully connected value is stored as well, so that a later drop counts as a
                // change and opens the screen.
                this.connectedSides = connectedSides

                return
            }

            // Only the first change away from all connected opens the screen
            val wasConnected = this.connectedSides.let { it == null || it == availableSides }
            this.connectedSides = connectedSides

            if (wasConnected) showNoConnectionFragment()
        }
    }

    /**
     * Reduces the per-side states to a Sides value before comparing it with the available sides.
     */
    private val hiConnectionObserver = HiConnectionObserver { connectionStateSideCollection ->
        updateIsConnected(toConnectedSides(connectionStateSideCollection))
    }

    private val availableSidesObserver = AvailableSidesObserver { availableSides ->
        updateAvailableSides(availableSides)
    }
}
