package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.devicerepository

/**
 * The paired-device repository of deviceabstractionmobilecore: handles resolve to the same core
 * devices in both bridge layers.
 */
typealias PairedDeviceRepository = com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.devicerepository.PairedDeviceRepository

typealias PairedDeviceError = com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.devicerepository.PairedDeviceError
