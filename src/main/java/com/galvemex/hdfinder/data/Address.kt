/*
 * A postal address found for a coordinate, and its stored form. A lookup that found no address is
 * stored as CachedAddress.noAddress, which reads back as no address.
 */
package com.galvemex.hdfinder.data

data class Address(val formattedAddress: String)

data class CachedAddress(val formattedAddress: String?) {
    fun toAddress(): Address? = formattedAddress?.let(::Address)

    companion object {
        val noAddress = CachedAddress(null)
    }
}

fun Address.toCachedAddress(): CachedAddress = CachedAddress(formattedAddress)
