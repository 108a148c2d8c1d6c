/*
 * Translates each core connection failure reason into the bridge value with the same meaning, one
 * to one. The when has no else branch, so as an expression it must list every case of its subject
 * type. A core reason added without a matching line therefore stops compilation instead of being
 * mapped silently.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.connection

import com.galvemex.mobileapps.deviceabstractionmobilecore.ConnectionFailureReasonBridge
import com.galvemex.mobilecore.ConnectionFailureReason

fun ConnectionFailureReasonBridge(from: ConnectionFailureReason): ConnectionFailureReasonBridge =
        when (from) {
            // Failed is the generic case; the remaining lines keep each more specific cause apart
            // rather than folding it into FAILED.
            ConnectionFailureReason.Failed -> ConnectionFailureReasonBridge.FAILED
            ConnectionFailureReason.Cancelled -> ConnectionFailureReasonBridge.CANCELLED
            ConnectionFailureReason.InvalidState -> ConnectionFailureReasonBridge.INVALID_STATE
            ConnectionFailureReason.IncompatibleProtocol -> ConnectionFailureReasonBridge.INCOMPATIBLE_PROTOCOL
            ConnectionFailureReason.PairingLost -> ConnectionFailureReasonBridge.PAIRING_LOST
            ConnectionFailureReason.RemotePairingLost -> ConnectionFailureReasonBridge.REMOTE_PAIRING_LOST
            ConnectionFailureReason.ExclusiveConnection -> ConnectionFailureReasonBridge.EXCLUSIVE_CONNECTION
            ConnectionFailureReason.BluetoothAdapterTurnedOff -> ConnectionFailureReasonBridge.BLUETOOTH_ADAPTER_TURNED_OFF
            ConnectionFailureReason.InsufficientAppPermissions -> ConnectionFailureReasonBridge.INSUFFICIENT_APP_PERMISSIONS
            ConnectionFailureReason.DeviceHearingSystemTypeCiBimodalHi -> ConnectionFailureReasonBridge.DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI
            ConnectionFailureReason.DeviceCrosIdentificationRxOrTx -> ConnectionFailureReasonBridge.DEVICE_CROS_IDENTIFICATION_RX_OR_TX
        }
