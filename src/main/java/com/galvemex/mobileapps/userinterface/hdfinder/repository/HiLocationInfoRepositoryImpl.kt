/*
 * The finder's store of the hearing instruments' last known locations and of the looked-up
 * addresses, kept in the secure storage so that they outlive the app.
 */
package com.galvemex.mobileapps.userinterface.hdfinder.repository

import com.galvemex.hdfinder.data.CachedAddress
import com.galvemex.hdfinder.data.CachedLatLng
import com.galvemex.hdfinder.data.HiSide
import com.galvemex.hdfinder.data.LocationInfo
import com.galvemex.hdfinder.repository.HiLocationInfoRepository
import com.galvemex.mobileapps.userinterface.hdfinder.data.toHiLocationInfo
import com.galvemex.mobileapps.userinterface.hdfinder.storage.HDFinderSecureStorage
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds no state of its own: every read and write goes straight to HDFinderSecureStorage.
 */
@Singleton
class HiLocationInfoRepositoryImpl @Inject constructor(
    private val secureStorage: HDFinderSecureStorage,
) : HiLocationInfoRepository {

    /**
     * The collector's key type is widened to Any? to fit
     * HiLocationInfoRepositoryImplSpecialMapCollector, and that cast is unchecked, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override val hisLocationMapFlow: Flow<Map<HiSide, LocationInfo>> = object : Flow<Map<HiSide, LocationInfo>> {
        // Nothing is read until collected, and each collect opens its own collection of the
        // storage's hiLocations StateFlow, which never completes by itself.
        override suspend fun collect(collector: FlowCollector<Map<HiSide, LocationInfo>>) {
            secureStorage.hiLocations.collect(
                HiLocationInfoRepositoryImplSpecialMapCollector(collector as FlowCollector<Map<Any?, LocationInfo>>)
            )
        }
    }

    /**
     * Read and parsed again from the stored JSON on each access, so each access gives a fresh map,
     * not a live view.
     */
    override val cachedAddressMap: Map<CachedLatLng, CachedAddress>
        get() = secureStorage.cachedAddresses

    override fun saveHiLocation(hiLocationInfoList: Map<HiSide, LocationInfo>) {
        // Merges into the map held now: sides in the argument replace their earlier entries and
        // other sides stay. E.g. stored LEFT and RIGHT plus a new LEFT keeps RIGHT and replaces
        // LEFT.
        secureStorage.saveHiLocations(
            secureStorage.hiLocations.value + hiLocationInfoList.mapValues { (_, location) -> location.toHiLocationInfo() }
        )
    }

    /**
     * Drops both sides' locations at once, while cached addresses stay.
     */
    override fun removeHisLocation() {
        secureStorage.removeHiLocations()
    }

    override fun saveCachedAddress(coordinates: CachedLatLng, address: CachedAddress) {
        // Adds or replaces the address for these coordinates and keeps all other cached entries.
        secureStorage.saveCachedAddress(coordinates, address)
    }
}
