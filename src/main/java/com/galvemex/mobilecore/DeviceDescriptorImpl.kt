/*
 * Holds a device's identity, brand, fitting and protocol data, built either from explicit values
 * or from an MCDiscoveredDevice whose raw integers are mapped through the enums' from functions.
 * productId, updateState and binauralGroupId can change after construction, and the rest are
 * fixed. equals compares all sixteen fields, while hashCode uses only deviceLabel and
 * serialNumber. This keeps them consistent, because equal objects always share those two values.
 */
package com.galvemex.mobilecore

class DeviceDescriptorImpl(
        override val serialNumber: String,
        override val mainBrand: Int,
        override val privateLabel: DevicePrivateLabel,
        override val deviceLabel: String,
        override val deviceOptions: Int,
        override var productId: String,
        override var updateState: DeviceUpdateState,
        override val fittingSide: HDSide,
        override val contraSerialNumber: String?,
        binauralGroupId: Int?,
        override val samMajorVersion: Int,
        override val samMinorVersion: Int,
        override val fittingType: DeviceFittingType,
        override val distributor: DeviceDistributor,
        override val hearingSystemType: DeviceHearingSystemType,
        override val crosIdentification: DeviceCrosIdentification
) : DeviceDescriptor {
    /**
     * Declared as a var although the interface exposes only a getter, so assignBinauralGroupId can
     * change it after construction.
     */
    override var binauralGroupId: Int? = binauralGroupId

    /**
     * fittingSide 0 maps to Left and any other value, such as 1 or 2, maps to Right.
     * DeviceCrosIdentification.from falls back to NoCros for an unknown value.
     */
    constructor(device: MCDiscoveredDevice) : this(device.serialNumber, device.mainBrand, DevicePrivateLabel.from(device.privateLabel), device.deviceLabel, device.deviceOptions, device.productId,
            DeviceUpdateState.from(device.updateState), if (device.fittingSide == 0) HDSide.Left else HDSide.Right, device.contraSerialNumber, device.binauralGroupId, device.samMajorVersion,
            device.samMinorVersion, DeviceFittingType.from(device.fittingType), DeviceDistributor.from(device.distributor), DeviceHearingSystemType.from(device.hearingSystemType),
            DeviceCrosIdentification.from(device.crosIdentification))

    fun assignBinauralGroupId(binauralGroupId: Int?) {
        this.binauralGroupId = binauralGroupId
    }


    /**
     * True when contraSerialNumber has at least one character or binauralGroupId is non-null and
     * non-zero. For example, contra "" with group 0 gives false, and contra null with group 5
     * gives true.
     */
    override fun hasContra(): Boolean = (contraSerialNumber?.count() ?: 0) > 0 || binauralGroupId?.let { 0 != it } ?: false

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        else ->
            if (other != null && this::class == other::class) {
                // The cast cannot fail because the preceding check requires the same runtime
                // class.
                val deviceDescriptor = other as DeviceDescriptorImpl
                serialNumber == deviceDescriptor.serialNumber &&
                        mainBrand == deviceDescriptor.mainBrand && privateLabel == deviceDescriptor.privateLabel &&
                        deviceLabel == deviceDescriptor.deviceLabel &&
                        deviceOptions == deviceDescriptor.deviceOptions &&
                        productId == deviceDescriptor.productId && updateState == deviceDescriptor.updateState &&
                        fittingSide == deviceDescriptor.fittingSide && contraSerialNumber == deviceDescriptor.contraSerialNumber &&
                        binauralGroupId == deviceDescriptor.binauralGroupId &&
                        samMajorVersion == deviceDescriptor.samMajorVersion &&
                        samMinorVersion == deviceDescriptor.samMinorVersion &&
                        fittingType == deviceDescriptor.fittingType && distributor == deviceDescriptor.distributor &&
                        hearingSystemType == deviceDescriptor.hearingSystemType &&
                        crosIdentification == deviceDescriptor.crosIdentification
            } else false
    }

    /**
     * Leaves out the mutable fields, so the hash of a stored descriptor stays the same when
     * productId, updateState or binauralGroupId change.
     */
    override fun hashCode(): Int = deviceLabel.hashCode() * 31 + serialNumber.hashCode()
}
