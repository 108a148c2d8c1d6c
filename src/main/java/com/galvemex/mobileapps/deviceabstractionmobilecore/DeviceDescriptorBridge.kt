/*
 * Descriptor of one hearing device that discovery hands to its observers and that
 * PairingBridge.pair takes to pair that device. Every value is an abstract property, so each
 * implementation decides whether a value is computed on each read or stored.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore

/**
 * What the bridge tells of a discovered or connected hearing device. Its values are read as
 * properties, so the implementation overrides them as properties.
 */
abstract class DeviceDescriptorBridge {
    abstract val serialNumber: String
    abstract val contraSerialNumber: String
    abstract val deviceLabel: String
    abstract val bluetoothDeviceName: String
    /**
     * Int? is the only nullable value here, so callers must handle its absence.
     */
    abstract val binauralGroupId: Int?
    abstract val brand: DeviceBrandBridge
    abstract val privateLabel: DevicePrivateLabelBridge
    abstract val options: ArrayList<DeviceOptionsBridge>
    abstract val productId: String
    abstract val productType: String
    abstract val productVersion: String
    abstract val baseProductId: String
    abstract val lastPermanentProductId: String
    abstract val updateState: DeviceUpdateStateBridge
    abstract val fittingSide: DeviceFittingSideBridge
    abstract val fittingType: DeviceFittingTypeBridge
    abstract val receiver: DeviceReceiverBridge
    abstract val shellType: DeviceShellTypeBridge
    abstract val transactionalityVersion: DeviceTransactionalityVersionBridge
    abstract val flexMode: DeviceFlexModeBridge
    abstract val testState: DeviceTestStateBridge
    /**
     * Byte is signed, so a version above 127 reads negative: 200 comes back as -56.
     */
    abstract val samMajorVersion: Byte
    abstract val samMinorVersion: Byte
    abstract val schemaMajor: Byte
    abstract val schemaMinor: Byte
    abstract val logger: BridgeLogger
}
