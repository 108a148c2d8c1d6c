/*
 * Exposes whether the Bluetooth adapter is on and tells registered observers when that changes.
 */
package com.galvemex.mobilecore

interface BluetoothAdapterService {
    val isEnabled: Boolean

    fun registerObserver(observer: Observer)
    fun unregisterObserver(observer: Observer)

    interface Observer {
        fun onBluetoothAdapterStateChanged(isEnabled: Boolean)
    }
}
