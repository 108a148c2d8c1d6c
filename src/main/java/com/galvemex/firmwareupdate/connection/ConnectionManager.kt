package com.galvemex.firmwareupdate.connection

import com.galvemex.firmwareupdate.firmwaredevice.ConnectionBootLevel
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice

/** Connects, reboots and disconnects a device for the firmware update. */
interface ConnectionManager {

    /**
     * Connects in bootLevel. allowBootUpdate lets the device connect while its update state shows an
     * unfinished update; withoutRetry makes a single attempt.
     */
    suspend fun connect(
        device: FirmwareUpdateDevice,
        bootLevel: ConnectionBootLevel,
        allowBootUpdate: Boolean,
        withoutRetry: Boolean = false,
    ): Result<Unit>

    /** Reboots the device and connects again in bootLevel. */
    suspend fun reboot(
        device: FirmwareUpdateDevice,
        bootLevel: ConnectionBootLevel,
        ofRebootFlow: Boolean,
        withoutRetry: Boolean,
    ): Result<Unit>

    suspend fun disconnect(device: FirmwareUpdateDevice)
}
