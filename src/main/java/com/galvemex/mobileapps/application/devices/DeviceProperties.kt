/*
 * What every device service tells: the devices it serves and the state of each.
 */
package com.galvemex.mobileapps.application.devices

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobilesdk.services.common.DeviceState
import kotlinx.coroutines.flow.Flow

interface DeviceProperties {
    val devices: Flow<Set<DeviceKey>>
    val deviceStates: Flow<Map<DeviceKey, DeviceState>>
}

/** Actions common to every device service */
interface DeviceActions

/** A manager of a device service: its device properties, kept started while collected */
interface DevicesManager : DeviceProperties
