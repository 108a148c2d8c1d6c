/*
 * The Bluetooth adapter's on/off state for a workflow: it follows the asynchronous adapter service
 * from its creation, so enabledState is null only until the first answer. Observers are told each
 * state the adapter reports.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.services

import com.galvemex.mobileapps.requiredinterface.BluetoothAdapterWorkflowServiceAsync

class BluetoothAdapterService(bluetoothAdapterServiceAsync: BluetoothAdapterWorkflowServiceAsync) {
    var enabledState: Boolean? = null
        private set

    private val observers = mutableListOf<(Boolean) -> Unit>()

    init {
        bluetoothAdapterServiceAsync.registerObserverAsync { enabled ->
            enabledState = enabled
            synchronized(observers) { observers.toList() }.forEach { it(enabled) }
        }
    }

    fun registerObserver(observer: (Boolean) -> Unit) {
        synchronized(observers) { if (observer !in observers) observers.add(observer) }
    }

    fun unregisterObserver(observer: (Boolean) -> Unit) {
        synchronized(observers) { observers.remove(observer) }
    }
}
