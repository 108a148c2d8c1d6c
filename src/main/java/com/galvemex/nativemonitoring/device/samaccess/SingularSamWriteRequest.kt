package com.galvemex.nativemonitoring.device.samaccess

import com.galvemex.communicationtypes.deviceobject.DeviceObject

/** Writes one object. */
data class SingularSamWriteRequest(val deviceObject: DeviceObject)
