/*
 * Adapts one SDK discovered device to the bridge descriptor. Each getter forwards to the wrapped
 * device on every call, and the SDK enum values go through the to...Bridge extension functions.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery

import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogger
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice

/**
 * Describes an SDK discovered device to the bridge. The product id "<type>;<version>" gives the
 * product type and version; the base product id is the product id itself.
 */
internal class DeviceDescriptorBridge(private val device: DiscoveredDevice) :
    com.galvemex.mobileapps.communicationchannelmobilecore.DeviceDescriptorBridge() {
    /**
     * The label comes from the descriptor of the underlying core device, not from the discovered
     * device itself.
     */
    override fun getDeviceLabel(): String = device.coreDevice.descriptor.deviceLabel
    /**
     * Passed through unchanged, so the caller gets null whenever the SDK reports no group id.
     */
    override fun getBinauralGroupId(): Int? = device.binauralGroupId
    override fun getSerialNumber(): String = device.serialNumber
    override fun getProductType(): String = device.productId.hardwareType
    override fun getProductId(): String = device.productId.toString()
    /**
     * Returns the full product id, so two firmware versions of one hardware type get different
     * base ids.
     */
    override fun getBaseProductId(): String = getProductId()
    override fun getProductVersion(): String = device.productId.firmwareVersion
    override fun getFittingSide() = device.side.toDeviceFittingSideBridge()
    override fun getFittingType() = device.fittingType.toDeviceFittingTypeBridge()
    override fun getBrand() = device.mainBrand.toDeviceBrandBridge()
    override fun getPrivateLabel() = device.privateLabel.toDevicePrivateLabelBridge()
    /**
     * Every descriptor hands out the same shared common logger of the general category.
     */
    override fun getLogger(): BridgeLogger = Logger.general.common
    override fun getBluetoothDeviceName(): String = device.bluetoothName
}
