package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection

import com.galvemex.mobilecore.Device
import com.galvemex.mobilesdk.services.common.PairedDevice

/** The connection of a paired core device, with the SDK's entry of the same serial number if any */
class ConnectionBridge(private val device: Device, private val pairedDevice: PairedDevice?) :
    com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionBridge()
