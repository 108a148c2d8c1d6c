/*
 * The answer of the reverse geocoding web API: a GeoJSON feature collection whose features carry
 * the address found for the coordinates, best match first. Only the formatted address is read.
 */
package com.galvemex.mobileapps.userinterface.hdfinder.data

import com.galvemex.hdfinder.data.Address

data class ReverseGeocoding(val features: List<Feature> = emptyList()) {
    data class Feature(val properties: Properties? = null)

    data class Properties(val address: GeocodedAddress? = null)

    data class GeocodedAddress(val formattedAddress: String? = null)

    /** The best match's address, or null when the API found none. */
    fun toAddress(): Address? = features.firstOrNull()?.properties?.address?.formattedAddress?.let(::Address)
}
