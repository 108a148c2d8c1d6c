package com.galvemex.mobilecore.device.descriptor.descriptors.utils

/** The product type part of a product id */
@JvmInline
value class ProductType(val value: String) {
    override fun toString(): String = value
}
