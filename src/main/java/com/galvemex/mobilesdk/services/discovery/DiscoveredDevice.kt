/*
 * A hearing device seen by the running discovery, described by what it advertises. Equal when the
 * core's discovered devices are equal.
 */
package com.galvemex.mobilesdk.services.discovery

import com.galvemex.mobilecore.HDSide
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.FittingType
import com.galvemex.mobilesdk.services.common.MainBrand
import com.galvemex.mobilesdk.services.common.PrivateLabel
import com.galvemex.mobilesdk.services.common.ProductId
import com.galvemex.mobilecore.DiscoveredDevice as CoreDiscoveredDevice

/**
 * Every property reads the core device again on each access, so nothing is cached. Equality and
 * the hash code depend only on coreDevice, so two wrappers of equal core devices are equal and
 * work as the same set or map key.
 */
class DiscoveredDevice internal constructor(internal val coreDevice: CoreDiscoveredDevice) {
    val bluetoothName: String get() = coreDevice.bluetoothName
    val serialNumber: String get() = coreDevice.descriptor.serialNumber
    /**
     * Any fitting side other than HDSide.Left, whatever it is, is reported as RIGHT.
     */
    val side: Side get() = if (coreDevice.descriptor.fittingSide == HDSide.Left) Side.LEFT else Side.RIGHT
    /**
     * The raw product id is parsed again on every read, and the same holds for the brand, label
     * and fitting type below.
     */
    val productId: ProductId get() = ProductId.parse(coreDevice.descriptor.productId)
    val mainBrand: MainBrand get() = MainBrand.from(coreDevice.descriptor.mainBrand)
    val privateLabel: PrivateLabel get() = PrivateLabel.from(coreDevice.descriptor.privateLabel)
    val fittingType: FittingType get() = FittingType.from(coreDevice.descriptor.fittingType)
    val binauralGroupId: Int? get() = coreDevice.descriptor.binauralGroupId

    override fun equals(other: Any?) = other is DiscoveredDevice && other.coreDevice == coreDevice
    override fun hashCode() = coreDevice.hashCode()
    /**
     * Only the name, serial number and side are shown, so devices can look alike here and still be
     * unequal.
     */
    override fun toString() = "DiscoveredDevice($bluetoothName, $serialNumber, $side)"
}
