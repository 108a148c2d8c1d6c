package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.pairing

/** The failure that the shared PairedDeviceRepository reports for a bad handle */
typealias PairedDeviceErrorException = com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.pairing.PairedDeviceErrorException
