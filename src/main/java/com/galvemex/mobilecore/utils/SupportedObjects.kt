package com.galvemex.mobilecore.utils

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.device.sam.ObjectInformation

/** Both access id states are supported and notifiable: what the SAM cache needs to track changes */
val Map<DeviceObjectId, ObjectInformation>.accessIdsAreNotifiable: Boolean
    get() = listOf(DeviceObjectId.VOLATILE_ACCESS_ID_STATE, DeviceObjectId.PERSISTENT_ACCESS_ID_STATE)
        .all { this[it]?.notifiable == true }
