/*
 * Adapts a mobilecore BluetoothAdapterService to the bridge-facing BluetoothAdapterBridge API.
 * State is read from the service, while the capability check and enable/disable go straight to
 * Android's default BluetoothAdapter. Bridge observers are kept in a local list, and the bridge
 * subscribes itself once on the service only while that list is non-empty. The service's change
 * callbacks fan out to every listed observer. `service` must be set before getCurrentState,
 * registerObserver or unregisterObserver, because each of them calls require on it.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.bluetoothadapter

import android.bluetooth.BluetoothAdapter
import com.galvemex.mobileapps.deviceabstractionmobilecore.BluetoothAdapterObserverBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.BluetoothAdapterStateBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogger
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.BluetoothAdapterService

class BluetoothAdapterBridge : com.galvemex.mobileapps.deviceabstractionmobilecore.BluetoothAdapterBridge(),
    BluetoothAdapterService.Observer {
    /**
     * This separate field lets the setter still read the old service through `service` until the
     * new value is stored at the end.
     */
    private var backingService: BluetoothAdapterService? = null
    /**
     * Swapping services moves the single subscription only when observers exist. With two
     * observers, going from service A to B unregisters from A and registers on B. Setting null
     * just unregisters from the old service.
     */
    internal var service: BluetoothAdapterService?
        get() = backingService
        set(value) {
            // Observer registration is only touched while observers exist
            if (value == null) {
                if (observers.size != 0) {
                    // `service` still returns the old value here because backingService is
                    // assigned only after this block.
                    service?.unregisterObserver(this)
                }
            } else if (observers.size != 0) {
                service?.unregisterObserver(this)
                value.registerObserver(this)
            }

            backingService = value
        }

    /**
     * Insertion order is the order in which observers are notified in
     * onBluetoothAdapterStateChanged.
     */
    private val observers = ArrayList<BluetoothAdapterObserverBridge>()

    override fun getLogger(): BridgeLogger {
        return Logger.bluetoothAdapter.common
    }

    override fun getCurrentState(): BluetoothAdapterStateBridge {
        require(service != null)
        // After the require, only an isEnabled of true gives ENABLED, and anything else gives
        // DISABLED.
        return if (service?.isEnabled == true) BluetoothAdapterStateBridge.ENABLED else BluetoothAdapterStateBridge.DISABLED
    }

    override fun isStateChangePossible(): Boolean {
        //the state can only be changed if the device has a bluetooth adapter
        return BluetoothAdapter.getDefaultAdapter() != null
    }

    override fun enable() {
        // On a device without an adapter, the safe call makes this a no-op, and the Boolean result
        // of enable() is discarded.
        BluetoothAdapter.getDefaultAdapter()?.enable()
    }

    override fun disable() {
        BluetoothAdapter.getDefaultAdapter()?.disable()
    }

    override fun registerObserver(bluetoothAdapterObserver: BluetoothAdapterObserverBridge?) {
        require(service != null)

        if (bluetoothAdapterObserver != null) {
            // A duplicate registration is a logged no-op, so each observer appears at most once
            // and gets one callback per change.
            if (observers.contains(bluetoothAdapterObserver)) {
                Logger.bluetoothAdapter.log(BridgeLogLevel.DEBUG, "Observer is already registered")
                return
            }

            // Only the first observer subscribes the bridge to the service; later ones just join
            // the list.
            if (observers.size == 0) {
                Logger.bluetoothAdapter.log(
                    BridgeLogLevel.DEBUG,
                    "Observers now exist, monitoring for changes"
                )
                service?.registerObserver(this)
            }

            observers.add(bluetoothAdapterObserver)
            Logger.bluetoothAdapter.log(BridgeLogLevel.DEBUG, "Observer registered")

        } else {
            Logger.bluetoothAdapter.log(BridgeLogLevel.DEBUG, "Null observer, nothing to do")
        }
    }

    override fun unregisterObserver(bluetoothAdapterObserver: BluetoothAdapterObserverBridge?) {
        require(service != null)

        if (bluetoothAdapterObserver != null) {
            // remove returns false for an observer that was never added, which is logged and
            // changes nothing.
            if (!observers.remove(bluetoothAdapterObserver)) {
                Logger.bluetoothAdapter.log(BridgeLogLevel.DEBUG, "Observer not registered")
                return
            }

            Logger.bluetoothAdapter.log(BridgeLogLevel.DEBUG, "Observer was removed")

            // Removing the last observer ends the service subscription, so a later
            // registerObserver subscribes again.
            if (observers.size == 0) {
                Logger.bluetoothAdapter.log(
                    BridgeLogLevel.DEBUG,
                    "No observers left, not monitoring changes"
                )
                service?.unregisterObserver(this)
            }

        } else {
            Logger.bluetoothAdapter.log(BridgeLogLevel.DEBUG, "Null observer, nothing to do")
        }
    }

    override fun onBluetoothAdapterStateChanged(isBluetoothAdapterEnabled: Boolean) {
        // The service reports only the new value, so the old state is taken as its opposite: true
        // logs and notifies DISABLED to ENABLED.
        val oldState = if (isBluetoothAdapterEnabled) {
            BluetoothAdapterStateBridge.DISABLED
        } else {
            BluetoothAdapterStateBridge.ENABLED
        }

        val newState = if (isBluetoothAdapterEnabled) {
            BluetoothAdapterStateBridge.ENABLED
        } else {
            BluetoothAdapterStateBridge.DISABLED
        }

        Logger.bluetoothAdapter.log(
            BridgeLogLevel.DEBUG,
            "State changed from $oldState to $newState"
        )

        observers.forEach { observer ->
            observer.stateChanged(oldState, newState)
        }
    }
}
