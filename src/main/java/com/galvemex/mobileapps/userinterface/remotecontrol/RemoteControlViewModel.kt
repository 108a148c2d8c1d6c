/*
 * Supplies a navigation view model that adds the Bluetooth-connect request provider and keeps no
 * state of its own.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol

import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestWithMissingDialogProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import javax.inject.Inject

/**
 * Takes no injected arguments, so all behaviour comes from the base class and the provider
 * interface.
 */
class RemoteControlViewModel @Inject constructor() : NavigationViewModelBase(),
    BluetoothConnectRequestWithMissingDialogProvider {
    override fun registerObservers() {
        // no observers in this view model
    }

    override fun unregisterObservers() {
        // no observers in this view model
    }
}
