package com.galvemex.mobilecore.device.descriptor

import com.galvemex.mobilecore.device.descriptor.descriptors.SerialNumber
import com.galvemex.mobilecore.device.descriptor.descriptors.utils.ProductType

/** A product id as devices report it: "<product type>;<product version>" */
@JvmInline
value class ProductId(val value: String)

/** The product id of the base product a device's product derives from */
@JvmInline
value class BaseProductId(val value: ProductId)

/** The text before the ';' */
val ProductId.productType: ProductType get() = ProductType(value.substringBefore(';'))

/** The text after the ';'; empty without one */
val ProductId.productVersion: String get() = value.substringAfter(';', "")

/** What identifies a device and its product */
interface DeviceDescriptor {
    val serialNumber: SerialNumber
    val productId: ProductId
    val baseProductId: BaseProductId
}
