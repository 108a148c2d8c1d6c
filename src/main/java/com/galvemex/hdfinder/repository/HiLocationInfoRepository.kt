/*
 * Stores the last known location of each hearing instrument side and the addresses already looked
 * up for coordinates.
 */
package com.galvemex.hdfinder.repository

import com.galvemex.hdfinder.data.CachedAddress
import com.galvemex.hdfinder.data.CachedLatLng
import com.galvemex.hdfinder.data.HiSide
import com.galvemex.hdfinder.data.LocationInfo
import kotlinx.coroutines.flow.Flow

interface HiLocationInfoRepository {
    val hisLocationMapFlow: Flow<Map<HiSide, LocationInfo>>

    val cachedAddressMap: Map<CachedLatLng, CachedAddress>

    // Replaces the stored locations of the given sides; other sides keep theirs.
    fun saveHiLocation(hiLocationInfoList: Map<HiSide, LocationInfo>)

    fun removeHisLocation()

    fun saveCachedAddress(coordinates: CachedLatLng, address: CachedAddress)
}
