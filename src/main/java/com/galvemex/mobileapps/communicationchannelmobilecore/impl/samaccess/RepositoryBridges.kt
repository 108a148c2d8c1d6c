package com.galvemex.mobileapps.communicationchannelmobilecore.impl.samaccess

/*
 * The object access bridges of deviceabstractionmobilecore; they only need the core device that a
 * handle resolves to, which both bridge layers share.
 */
typealias DeviceObjectReaderRepositoryBridge = com.galvemex.mobileapps.deviceabstractionmobilecore.impl.samaccess.DeviceObjectReaderRepositoryBridge

typealias DeviceObjectWriterRepositoryBridge = com.galvemex.mobileapps.deviceabstractionmobilecore.impl.samaccess.DeviceObjectWriterRepositoryBridge

typealias DeviceObjectNotifierRepositoryBridge = com.galvemex.mobileapps.deviceabstractionmobilecore.impl.samaccess.DeviceObjectNotifierRepositoryBridge
