package com.galvemex.mobileapps.communicationchannelmobilecore.impl.devicechannelaccess

/** The file access bridge of deviceabstractionmobilecore, on the shared paired-device repository */
typealias DeviceChannelAccessRepositoryBridge = com.galvemex.mobileapps.deviceabstractionmobilecore.impl.devicechannelaccess.DeviceChannelAccessRepositoryBridge
