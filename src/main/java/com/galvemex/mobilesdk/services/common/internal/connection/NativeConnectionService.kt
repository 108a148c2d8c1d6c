/*
 * A connection service over the core's devices, named after the service that uses it. A device
 * that the firmware check rejects is never connected and stays STOPPED.
 */
package com.galvemex.mobilesdk.services.common.internal.connection

import android.content.Context
import android.os.Handler
import com.galvemex.mobilecore.Device
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.DeviceServiceBase
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.FirmwareCompatibilityConnectDeviceValidator
import kotlinx.coroutines.CoroutineScope

internal class NativeConnectionService(
    context: Context,
    pairedDevices: Set<PairedDevice>,
    serviceName: String,
    connectionManager: NativeConnectionManager,
    mainHandler: Handler,
    private val firmwareCompatibilityValidator: FirmwareCompatibilityConnectDeviceValidator?,
    coroutineScope: CoroutineScope,
) : DeviceServiceBase(pairedDevices, serviceName), InternalConnectionService {
    override fun mayConnect(core: Device) = firmwareCompatibilityValidator?.validate(core) ?: true

    override fun onDeviceConnected(device: PairedDevice, core: Device) = Unit

    override fun onDeviceGone(device: PairedDevice) = Unit
}
