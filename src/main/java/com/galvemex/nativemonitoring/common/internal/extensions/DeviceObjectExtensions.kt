package com.galvemex.nativemonitoring.common.internal.extensions

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.TimeSinceRebootDeviceObject

/** The seconds since the device's last reboot; throws ClassCastException for any other object. */
fun DeviceObject.toTimeSinceReboot(): Long = (this as TimeSinceRebootDeviceObject).content.secondsSinceReboot
