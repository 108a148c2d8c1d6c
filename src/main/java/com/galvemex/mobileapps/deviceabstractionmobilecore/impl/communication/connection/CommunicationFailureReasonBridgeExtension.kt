/*
 * Translates mobilecore's CommunicationFailureReason into the bridge enum
 * CommunicationFailureReasonBridge. The nine listed reasons map one-to-one by matching names. The
 * function is named after its target type, so call sites read like a constructor call.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.connection

import com.galvemex.mobileapps.deviceabstractionmobilecore.CommunicationFailureReasonBridge
import com.galvemex.mobilecore.CommunicationFailureReason

internal fun CommunicationFailureReasonBridge(from: CommunicationFailureReason) = when(from) {
    CommunicationFailureReason.NotConnected -> CommunicationFailureReasonBridge.NOT_CONNECTED
    CommunicationFailureReason.CommunicationFailed -> CommunicationFailureReasonBridge.COMMUNICATION_FAILED
    CommunicationFailureReason.DeviceBatteryLow -> CommunicationFailureReasonBridge.DEVICE_BATTERY_LOW
    CommunicationFailureReason.DeviceLogicError -> CommunicationFailureReasonBridge.DEVICE_LOGIC_ERROR
    CommunicationFailureReason.InvalidDeviceLockState -> CommunicationFailureReasonBridge.INVALID_DEVICE_LOCK_STATE
    CommunicationFailureReason.PersistentAccessIdCheckFailed -> CommunicationFailureReasonBridge.PERSISTENT_ACCESS_ID_CHECK_FAILED
    CommunicationFailureReason.VolatileAccessIdCheckFailed -> CommunicationFailureReasonBridge.VOLATILE_ACCESS_ID_CHECK_FAILED
    CommunicationFailureReason.PersistentAndVolatileAccessIdCheckFailed -> CommunicationFailureReasonBridge.PERSISTENT_AND_VOLATILE_ACCESS_ID_CHECK_FAILED
    // Any reason not matched above, for example one without a bridge counterpart, falls through
    // the else branch to UNKNOWN.
    CommunicationFailureReason.OperationFailed -> CommunicationFailureReasonBridge.OPERATION_FAILED
    else -> CommunicationFailureReasonBridge.UNKNOWN
}
