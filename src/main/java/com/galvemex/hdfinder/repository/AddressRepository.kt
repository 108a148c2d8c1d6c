/*
 * Finds the address of a coordinate and hands it, or null, to onNewAddress.
 */
package com.galvemex.hdfinder.repository

import com.galvemex.hdfinder.data.Address
import com.galvemex.hdfinder.data.LatLng

interface AddressRepository {
    suspend fun getAddressForCoordinates(latLng: LatLng, onNewAddress: suspend (Address?) -> Unit)
}
