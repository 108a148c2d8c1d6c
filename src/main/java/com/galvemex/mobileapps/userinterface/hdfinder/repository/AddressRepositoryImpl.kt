/*
 * Resolves coordinates to an address, first from a cache kept by the location-info repository and
 * otherwise from a reverse geocoding web API. Each lookup reports its result through a callback
 * and stores it in the cache under the coordinates. It then prunes cache entries whose coordinates
 * no longer belong to any known location, so the cache only holds addresses for current locations.
 */
package com.galvemex.mobileapps.userinterface.hdfinder.repository

import com.galvemex.hdfinder.data.Address
import com.galvemex.hdfinder.data.CachedAddress
import com.galvemex.hdfinder.data.LatLng
import com.galvemex.hdfinder.data.toCachedAddress
import com.galvemex.hdfinder.data.toCachedLatLng
import com.galvemex.hdfinder.repository.AddressRepository
import com.galvemex.hdfinder.repository.HiLocationInfoRepository
import com.galvemex.mobileapps.application.api.APICallManager
import com.galvemex.mobileapps.patientinsights.WebConfigurator
import com.galvemex.mobileapps.userinterface.common.utility.networkOperation
import com.galvemex.mobileapps.userinterface.hdfinder.data.ReverseGeocoding
import com.galvemex.mobileapps.userinterface.hdfinder.storage.HDFinderSecureStorage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.firstOrNull
import okhttp3.Headers.Companion.toHeaders

@Singleton
class AddressRepositoryImpl @Inject constructor(
    private val apiCallManager: APICallManager,
    private val webConfigurator: WebConfigurator,
    private val hiLocationInfoRepository: HiLocationInfoRepository,
    private val secureStorage: HDFinderSecureStorage,
    moshi: Moshi
) : AddressRepository {

    companion object {
        private const val REVERSE_GEOCODE_API_VERSION : String = "2023-06-01"
    }
    private val reverseGeocodingJsonAdapter: JsonAdapter<ReverseGeocoding> = moshi.adapter(ReverseGeocoding::class.java)

    /**
     * Passes exactly one value to onNewAddress per call: the cached address, null when the request
     * or JSON parsing throws, or else the parsed address, which may be null.
     */
    override suspend fun getAddressForCoordinates(latLng: LatLng, onNewAddress: suspend (Address?) -> Unit) {
        // 1. check cached result for the coordinates already.
        val cachedAddress = getCoordinatesToAddressMap()[latLng]
        if (cachedAddress != null) {
            onNewAddress(cachedAddress.toAddress())
            return
        }
        // 2. Query address from the reverse geocoding api
        val geocoding: ReverseGeocoding?
        try {
            geocoding = fetchReverseGeocodingApiResult(latLng)?.let { reverseGeocodingJsonAdapter.fromJson(it) }
        } catch (e: Exception) {
            // Failures are returned before anything is cached, so the next call for the same
            // coordinates retries the request.
            onNewAddress(null)
            return
        }
        // A missing result is still cached as CachedAddress.noAddress, so later calls for these
        // coordinates return at step 1 instead of calling the API again.
        val address: Address? = geocoding?.toAddress()

        // 3. cache the result and emit the value
        hiLocationInfoRepository.saveCachedAddress(latLng.toCachedLatLng(), address?.toCachedAddress() ?: CachedAddress.noAddress)
        onNewAddress(address)

        // 4. cleanup cache from addresses that are not in use anymore
        cleanupObsoleteAddressesMap()
    }

    /**
     * Converts the stored keys back to LatLng so the caller's coordinates can be looked up
     * directly; if two stored keys convert to the same LatLng, toMap keeps the last one.
     */
    private fun getCoordinatesToAddressMap() = hiLocationInfoRepository.cachedAddressMap.map { (coordinates, address) ->
        coordinates.toLatLng() to address
    }.toMap()

    private suspend fun fetchReverseGeocodingApiResult(coordinates: LatLng) : String? =
        networkOperation {
            val url = webConfigurator.getReverseGeocodingEndpoint()
            // The coordinates query puts longitude before latitude, so latitude 47.2 and longitude
            // 8.5 are sent as "8.5,47.2".
            apiCallManager.makeCallToAPI(
                urlString = url,
                queries = mapOf(
                    "api-version" to REVERSE_GEOCODE_API_VERSION,
                    "coordinates" to "${coordinates.longitude},${coordinates.latitude}"
                ),
                headers = mapOf("apikey" to webConfigurator.getApiKey()).toHeaders()
            )
        }

    private suspend fun cleanupObsoleteAddressesMap() {
        // Reads only the first value of the locations flow. If the flow ends without emitting, the
        // set is empty, so every cached address counts as outdated and is removed.
        val knownCoordinates = hiLocationInfoRepository.hisLocationMapFlow.firstOrNull()
            ?.map { (_, locationInfo) -> locationInfo.toLatLng() }
            ?.toSet() ?: emptySet()
        // Subtracting a key set from a map drops those keys, which leaves only the entries for
        // coordinates that no known location uses.
        val outdatedCacheEntries = getCoordinatesToAddressMap() - knownCoordinates
        secureStorage.removeCachedAddresses(
            outdatedCacheEntries.mapKeys { (coordinates, _) -> coordinates.toCachedLatLng() }
        )
    }
}
