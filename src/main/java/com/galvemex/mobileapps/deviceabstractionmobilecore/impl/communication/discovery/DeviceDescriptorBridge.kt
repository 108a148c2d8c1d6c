/*
 * Adapts a core device description, taken either from a discovered device or from a core device,
 * into the bridge descriptor type. Both factory overloads copy the same descriptor fields plus the
 * Bluetooth name. They wrap enum-like values in their bridge counterparts and narrow the version
 * numbers to bytes. Members the core descriptor does not supply are answered with fixed values.
 * Product type and product version are derived from the product id on every access.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.discovery

import com.galvemex.mobileapps.deviceabstractionmobilecore.BridgeLogger
import com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceBrandBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceFittingSideBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceFittingTypeBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceFlexModeBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceOptionsBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.DevicePrivateLabelBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceReceiverBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceShellTypeBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceTestStateBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceTransactionalityVersionBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceUpdateStateBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DiscoveredDevice

/**
 * The private constructor forces creation through the two invoke overloads; each value parameter
 * overrides the member of the same name in the bridge base class.
 */
class DeviceDescriptorBridge private constructor(override val serialNumber: String,
                                      override val brand: DeviceBrandBridge,
                                      override val deviceLabel: String,
                                      override val privateLabel: DevicePrivateLabelBridge,
                                      override val options: ArrayList<DeviceOptionsBridge>,
                                      override val productId: String,
                                      override val updateState: DeviceUpdateStateBridge,
                                      override val fittingSide: DeviceFittingSideBridge,
                                      override val contraSerialNumber: String,
                                      override val bluetoothDeviceName: String,
                                      override val fittingType: DeviceFittingTypeBridge,
                                      override val binauralGroupId: Int?,
                                      override val samMajorVersion: Byte,
                                      override val samMinorVersion: Byte): com.galvemex.mobileapps.deviceabstractionmobilecore.DeviceDescriptorBridge() {

    /**
     * Receiver, shell type, transactionality and flex mode always report UNDEFINED, and test state
     * reports DEFAULT, because no descriptor field is read for them.
     */
    override val receiver get() = DeviceReceiverBridge.UNDEFINED
    override val shellType get() = DeviceShellTypeBridge.UNDEFINED
    /**
     * Both schema numbers are constants and are not read from the descriptor.
     */
    override val schemaMajor: Byte get() = 99
    override val schemaMinor: Byte get() = 99
    /**
     * The product id is expected as exactly two parts separated by a semicolon. For example "A;B"
     * gives type "A" and version "B", while an id with no semicolon or with two or more gives an
     * empty string. The split is redone on every access.
     */
    override val productType: String get() = productId.split(';').let {
        if (it.size == 2) {
            it[0]
        } else {
            ""
        }
    }
    /**
     * Uses the same split as productType but takes the second part, so it is empty in exactly the
     * same cases.
     */
    override val productVersion: String get() = productId.split(';').let {
        if (it.size == 2) {
            it[1]
        } else {
            ""
        }
    }
    /**
     * Both the base product id and the last permanent product id echo the full product id,
     * including the semicolon part.
     */
    override val baseProductId get() = productId
    override val transactionalityVersion get() = DeviceTransactionalityVersionBridge.UNDEFINED
    override val flexMode get() = DeviceFlexModeBridge.UNDEFINED
    override val lastPermanentProductId get() = productId
    override val testState get() = DeviceTestStateBridge.DEFAULT
    /**
     * The cast throws ClassCastException if the general logger's common object is not a
     * BridgeLogger.
     */
    override val logger get() = Logger.general.common as BridgeLogger

    companion object {
        /**
         * Builds a descriptor from a discovery result; a null contra serial number becomes an
         * empty string, while a null binaural group id is passed through as null.
         */
        operator fun invoke(discoveredDevice: DiscoveredDevice): DeviceDescriptorBridge{
            // toByte narrows each version number to a byte by keeping only its low eight bits.
            return DeviceDescriptorBridge(discoveredDevice.descriptor.serialNumber,
                DeviceBrandBridge(discoveredDevice.descriptor.mainBrand),
                discoveredDevice.descriptor.deviceLabel,
                DevicePrivateLabelBridge(discoveredDevice.descriptor.privateLabel),
                toDeviceOptionsBridge(discoveredDevice.descriptor.deviceOptions),
                discoveredDevice.descriptor.productId,
                DeviceUpdateStateBridge(discoveredDevice.descriptor.updateState),
                DeviceFittingSideBridge(discoveredDevice.descriptor.fittingSide),
                discoveredDevice.descriptor.contraSerialNumber.orEmpty(),
                discoveredDevice.bluetoothName,
                DeviceFittingTypeBridge(discoveredDevice.descriptor.fittingType),
                discoveredDevice.descriptor.binauralGroupId,
                discoveredDevice.descriptor.samMajorVersion.toByte(),
                discoveredDevice.descriptor.samMinorVersion.toByte())
        }

        /**
         * Mirrors the discovery overload field for field but reads from a core device, so the two
         * overloads must be kept in step when a field is added.
         */
        operator fun invoke(device: Device): DeviceDescriptorBridge{
            return DeviceDescriptorBridge(device.descriptor.serialNumber,
                DeviceBrandBridge(device.descriptor.mainBrand),
                device.descriptor.deviceLabel,
                DevicePrivateLabelBridge(device.descriptor.privateLabel),
                toDeviceOptionsBridge(device.descriptor.deviceOptions),
                device.descriptor.productId,
                DeviceUpdateStateBridge(device.descriptor.updateState),
                DeviceFittingSideBridge(device.descriptor.fittingSide),
                device.descriptor.contraSerialNumber.orEmpty(),
                device.bluetoothName,
                DeviceFittingTypeBridge(device.descriptor.fittingType),
                device.descriptor.binauralGroupId,
                device.descriptor.samMajorVersion.toByte(),
                device.descriptor.samMinorVersion.toByte())
        }
    }
}
