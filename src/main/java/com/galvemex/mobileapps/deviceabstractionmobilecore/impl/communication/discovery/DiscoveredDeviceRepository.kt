/*
 * Holds the list of discovered devices as a public, replaceable mutable field.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.discovery

import com.galvemex.mobilecore.DiscoveredDevice

class DiscoveredDeviceRepository {

    var discoveredDevices: ArrayList<DiscoveredDevice> = arrayListOf()
}
