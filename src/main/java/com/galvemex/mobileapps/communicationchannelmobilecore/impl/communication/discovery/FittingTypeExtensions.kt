/*
 * Translates a device's SDK fitting type to the bridge enum, one case per value.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery

import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceFittingTypeBridge
import com.galvemex.mobilesdk.services.common.FittingType

internal fun FittingType.toDeviceFittingTypeBridge(): DeviceFittingTypeBridge {
    // With no else branch, a new FittingType value stops compilation until it is mapped here.
    return when (this) {
        FittingType.UNKNOWN -> DeviceFittingTypeBridge.UNKNOWN
        FittingType.DEFAULT -> DeviceFittingTypeBridge.DEFAULT_FITTING
        FittingType.CUSTOMER -> DeviceFittingTypeBridge.CUSTOMER_FITTING
        FittingType.LOCKED -> DeviceFittingTypeBridge.LOCKED
    }
}
