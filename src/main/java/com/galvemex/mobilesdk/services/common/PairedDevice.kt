/*
 * A device the phone is paired with, as the SDK's services name it. Two PairedDevice values are
 * the same device when all their fields match; the device of the core behind it is not part of
 * equality.
 */
package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.HDSide
import com.galvemex.mobilesdk.common.Side

data class PairedDevice(
    val serialNumber: String,
    val side: Side,
    val productId: ProductId,
    val bluetoothName: String,
    val privateLabel: PrivateLabel,
    val deviceLabel: String,
    val mainBrand: MainBrand,
    val fittingType: FittingType,
    /** Devices of one binaural system share this id */
    val binauralGroupId: UInt,
) {
    /** The core's device; null for a device built from stored data only */
    @Transient
    internal var coreDevice: Device? = null
        private set

    /** The device of the newer Bluetooth stack behind it; null while that stack holds none */
    @Transient
    internal var mobileCoreDevice: com.galvemex.mobilecore.device.Device? = null

    companion object {
        internal fun from(device: Device): PairedDevice {
            val descriptor = device.descriptor
            return PairedDevice(
                serialNumber = descriptor.serialNumber,
                side = if (descriptor.fittingSide == HDSide.Left) Side.LEFT else Side.RIGHT,
                productId = ProductId.parse(descriptor.productId),
                bluetoothName = device.bluetoothName,
                privateLabel = PrivateLabel.from(descriptor.privateLabel),
                deviceLabel = descriptor.deviceLabel,
                mainBrand = MainBrand.from(descriptor.mainBrand),
                fittingType = FittingType.from(descriptor.fittingType),
                // Without a group id, the two sides are grouped by the lower of their serial numbers,
                // and a device without a contra side forms a group of its own.
                binauralGroupId = descriptor.binauralGroupId?.toUInt()
                    ?: listOfNotNull(descriptor.serialNumber, descriptor.contraSerialNumber).min().hashCode().toUInt(),
            ).also { it.coreDevice = device }
        }
    }
}
