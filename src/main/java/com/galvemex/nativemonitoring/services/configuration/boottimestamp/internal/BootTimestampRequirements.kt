package com.galvemex.nativemonitoring.services.configuration.boottimestamp.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.common.internal.FeatureRequirements

/** The boot timestamp is computed from the time since reboot and stored in the unix time of boot. */
internal object BootTimestampRequirements : FeatureRequirements {
    override val requiredObjects: Set<DeviceObjectId> = setOf(
        DeviceObjectId.BOOT_CYCLE_ID,
        DeviceObjectId.TIME_SINCE_REBOOT,
        DeviceObjectId.UNIX_TIME_OF_BOOT,
    )
}
