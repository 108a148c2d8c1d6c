/*
 * The kind of fitting a device carries, mapped one to one from the core's DeviceFittingType. from
 * is internal, so only SDK code converts core values.
 */
package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilecore.DeviceFittingType

enum class FittingType {
    UNKNOWN,
    DEFAULT,
    CUSTOMER,
    LOCKED;

    companion object {
        internal fun from(type: DeviceFittingType): FittingType = when (type) {
            DeviceFittingType.Unknown -> UNKNOWN
            DeviceFittingType.Default -> DEFAULT
            DeviceFittingType.Customer -> CUSTOMER
            DeviceFittingType.Locked -> LOCKED
        }
    }
}
