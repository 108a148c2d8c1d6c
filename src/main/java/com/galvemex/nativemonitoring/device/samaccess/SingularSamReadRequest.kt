package com.galvemex.nativemonitoring.device.samaccess

import com.galvemex.communicationtypes.generated.DeviceObjectId

/** Reads one singular object. */
data class SingularSamReadRequest(val id: DeviceObjectId)
