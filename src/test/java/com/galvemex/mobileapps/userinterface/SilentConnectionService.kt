/*
 * Gives tests a ConnectionService whose observer registrations are accepted and ignored, so this
 * class calls no connection, side, adapter or error observer. Only connectAsync does anything: it
 * calls the supplied lambda, which does nothing by default.
 */
package com.galvemex.mobileapps.userinterface

import com.galvemex.mobileapps.application.AvailableSidesObserver
import com.galvemex.mobileapps.application.BluetoothAdapterStateObserver
import com.galvemex.mobileapps.application.CommunicationErrorObserver
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.HiConnectionObserver

/** A connection service that reports nothing; a connect request goes to onConnect. */
class SilentConnectionService(private val onConnect: () -> Unit = {}) : ConnectionService() {
    override fun registerHiConnectionObserverAsync(observer: HiConnectionObserver) {}
    override fun unregisterHiConnectionObserverAsync(observer: HiConnectionObserver) {}
    override fun registerAvailableSidesObserverAsync(observer: AvailableSidesObserver) {}
    override fun unregisterAvailableSidesObserverAsync(observer: AvailableSidesObserver) {}
    override fun registerBluetoothAdapterStateObserverAsync(observer: BluetoothAdapterStateObserver) {}
    override fun unregisterBluetoothAdapterStateObserverAsync(observer: BluetoothAdapterStateObserver) {}
    override fun registerCommunicationErrorObserverAsync(observer: CommunicationErrorObserver) {}
    override fun unregisterCommunicationErrorObserverAsync(observer: CommunicationErrorObserver) {}
    // Runs onConnect on the caller's thread before returning, so a test can count connect requests
    // straight away.
    override fun connectAsync() = onConnect()
}
