package com.galvemex.mobilecore.device.descriptor.descriptors

/** The serial number of a device */
@JvmInline
value class SerialNumber(val value: String) {
    override fun toString(): String = value
}
