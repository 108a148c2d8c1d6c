/*
 * Immutable value of six device attributes; as a data class, keys are equal only when all six
 * match.
 */
package com.galvemex.mobileapps.application

import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.PrivateLabel

data class DeviceKey(
    val serialNumber: String,
    val side: Side,
    val productId: ProductId,
    val bluetoothName: String,
    val privateLabel: PrivateLabel,
    val deviceLabel: String
)
