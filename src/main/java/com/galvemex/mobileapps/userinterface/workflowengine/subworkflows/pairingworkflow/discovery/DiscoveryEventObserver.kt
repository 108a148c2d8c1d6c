/*
 * A discovery screen: told the whole list of discovered device sets whenever it changes, and which
 * set to highlight when the user pushes the button of one of its devices.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.discovery

import com.galvemex.mobileapps.hdpairingservices.FittingDevicesInfo

interface DiscoveryEventObserver {
    fun onReloadDiscoveredDevices(devices: Collection<FittingDevicesInfo>)

    fun onHighlightDevicesSet(deviceHandleId: Int)
}
