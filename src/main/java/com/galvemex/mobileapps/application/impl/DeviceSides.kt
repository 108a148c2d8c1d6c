/*
 * What several application services read from a device service's states: the sides whose device
 * runs the service (the sides the service can act on).
 */
package com.galvemex.mobileapps.application.impl

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.audiologicalcore.or
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobileapps.audiologicalcore.Side as AppSide

internal fun runningSides(deviceStates: Map<DeviceKey, DeviceState>): Sides =
    deviceStates.filterValues { it == DeviceState.RUNNING }.keys
        .fold(Sides.NOT_SET) { sides, device -> sides or AppSide.valueOf(device.side.name) }
