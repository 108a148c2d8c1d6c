package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery

import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice

/** The devices of the current discovery, shared by discovery and pairing */
class DiscoveredDeviceRepository {
    val discoveredDevices: ArrayList<DiscoveredDevice> = arrayListOf()
}
