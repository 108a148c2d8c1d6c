/*
 * Checks a device before a service connects to it. The firmware compatibility check lets a device
 * connect only when its SAM (device object protocol) major version is one the SDK can talk to.
 */
package com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator

import com.galvemex.mobilecore.Device

interface ConnectDeviceValidator {
    /** True when the service may connect to the device */
    fun validate(device: Device): Boolean
}

internal class FirmwareCompatibilityConnectDeviceValidator(private val supportedSamMajorVersions: IntRange) : ConnectDeviceValidator {
    override fun validate(device: Device) = device.descriptor.samMajorVersion in supportedSamMajorVersions
}
