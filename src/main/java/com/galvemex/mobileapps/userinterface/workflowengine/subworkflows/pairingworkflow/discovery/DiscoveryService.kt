/*
 * Discovery of hearing devices for the pairing workflow. It keeps the list of discovered device
 * sets that the asynchronous discovery service reports and calls the workflow's callbacks on the
 * main thread: onDevicesChanged when the list changed and is not empty, onEmptyDevicesList when it
 * became empty, onDeviceButtonPushedCallback with the handle of a device whose button was pushed,
 * onErrorReceived with an error. Stopping keeps the list until the next start clears it.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.discovery

import com.galvemex.mobileapps.hdpairingservices.DiscoveryError
import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo
import com.galvemex.mobileapps.requiredinterface.DiscoveryWorkflowServiceAsync
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class DiscoveryService(private val discoveryWorkflowServiceAsync: DiscoveryWorkflowServiceAsync) {
    var discoveredDevices: List<FittingDevicesInfo> = emptyList()
        private set

    var onDeviceButtonPushedCallback: (Int) -> Unit = {}
    var onDevicesChanged: () -> Unit = {}
    var onEmptyDevicesList: () -> Unit = {}
    var onErrorReceived: (DiscoveryError?) -> Unit = {}

    private val observer = object : DiscoveryWorkflowServiceAsync.Observer {
        override fun onDevicesChanged(devices: List<FittingDevicesInfo>) = ThreadHelper.postOnMainThread {
            discoveredDevices = devices.toList()
            if (discoveredDevices.isEmpty()) onEmptyDevicesList() else onDevicesChanged()
        }

        override fun onDeviceButtonPushed(deviceHandleId: Int) = ThreadHelper.postOnMainThread {
            onDeviceButtonPushedCallback(deviceHandleId)
        }

        override fun onError(error: DiscoveryError?) = ThreadHelper.postOnMainThread {
            onErrorReceived(error)
        }
    }

    fun startDiscovery() {
        discoveredDevices = emptyList()
        discoveryWorkflowServiceAsync.startDiscoveryAsync(observer)
    }

    fun stopDiscovery() = discoveryWorkflowServiceAsync.stopDiscoveryAsync()
}
