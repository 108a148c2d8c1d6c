package com.galvemex.mobilecore

/**
 * productId and updateState are mutable, while the other fields are fixed by discovery.
 */
interface DeviceDescriptor {
    /** The serial number of the device */
    val serialNumber: String

    /** The serial number of the other ear */
    val contraSerialNumber: String?

    /** The main brand of device. One of the brand constants  */
    val mainBrand: Int

    /** The private label identification of device. One of the private label constants  */
    val privateLabel: DevicePrivateLabel

    /** A label for the device, fixed at manufacturing time */
    val deviceLabel: String

    /** The product identification of the device. Initially from factory, may be changed by the user */
    var productId: String

    /**
     * The binaural group identification of the device.
     * If not part of a binaural group or binaural group is not supported the value is null.
     */
    val binauralGroupId: Int?

    /** Major SAM-Protocol version */
    val samMajorVersion: Int

    /** Minor SAM-Protocol version */
    val samMinorVersion: Int

    /** The side the device is fitted for */
    val fittingSide: HDSide

    /** The fitting type of the device */
    val fittingType: DeviceFittingType

    /** The distributor the device is fitted for */
    val distributor: DeviceDistributor

    /** The type of hearing system (BTE/CI) */
    val hearingSystemType: DeviceHearingSystemType

    /** The type of CROS */
    val crosIdentification: DeviceCrosIdentification

    /** The update state of the device, see [DeviceUpdateState] */
    var updateState: DeviceUpdateState

    /** List of features the current device supports */
    val deviceOptions: Int

    /** Returns if the device has a contra bud, having a valid serialNumber or an assigned binauralGroupId */
    fun hasContra(): Boolean

    /**
     * In DeviceDescriptorImpl, changing productId or updateState changes equals but not hashCode.
     * Avoid mutating a descriptor while it is a set element or map key.
     */
    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int
}
