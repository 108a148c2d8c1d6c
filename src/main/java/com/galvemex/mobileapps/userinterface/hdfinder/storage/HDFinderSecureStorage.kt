/*
 * Keeps the finder's data in the encrypted preferences, as JSON: the last known location of each
 * hearing instrument side, and the addresses already looked up, keyed by their stored coordinates.
 * The locations are also offered as a flow that gives the stored value and then every change.
 */
package com.galvemex.mobileapps.userinterface.hdfinder.storage

import androidx.security.crypto.EncryptedSharedPreferences
import com.galvemex.hdfinder.data.CachedAddress
import com.galvemex.hdfinder.data.CachedLatLng
import com.galvemex.hdfinder.data.HiSide
import com.galvemex.mobileapps.userinterface.hdfinder.data.HiLocationInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class HDFinderSecureStorage @Inject constructor(
    private val encryptedSharedPreferences: EncryptedSharedPreferences,
    moshi: Moshi,
) {
    private val kotlinMoshi = moshi.newBuilder().addLast(KotlinJsonAdapterFactory()).build()

    private val locationsAdapter: JsonAdapter<Map<HiSide, HiLocationInfo>> = kotlinMoshi.adapter(
        Types.newParameterizedType(Map::class.java, HiSide::class.java, HiLocationInfo::class.java)
    )

    // Addresses are stored by the coordinates text; a null address stands for "no address found",
    // so nulls must be written too.
    private val addressesAdapter: JsonAdapter<Map<String, String?>> = kotlinMoshi.adapter<Map<String, String?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
    ).serializeNulls()

    private val mutableHiLocations = MutableStateFlow(readHiLocations())
    val hiLocations: StateFlow<Map<HiSide, HiLocationInfo>> = mutableHiLocations.asStateFlow()

    fun saveHiLocations(locations: Map<HiSide, HiLocationInfo>) {
        encryptedSharedPreferences.edit().putString(KEY_HI_LOCATIONS, locationsAdapter.toJson(locations)).apply()
        mutableHiLocations.value = locations
    }

    fun removeHiLocations() {
        encryptedSharedPreferences.edit().remove(KEY_HI_LOCATIONS).apply()
        mutableHiLocations.value = emptyMap()
    }

    val cachedAddresses: Map<CachedLatLng, CachedAddress>
        get() = readAddresses().map { (coordinates, address) -> CachedLatLng(coordinates) to CachedAddress(address) }.toMap()

    fun saveCachedAddress(coordinates: CachedLatLng, address: CachedAddress) {
        writeAddresses(readAddresses() + (coordinates.coordinates to address.formattedAddress))
    }

    fun removeCachedAddresses(addresses: Map<CachedLatLng, CachedAddress>) {
        if (addresses.isEmpty()) return
        writeAddresses(readAddresses() - addresses.keys.map { it.coordinates }.toSet())
    }

    private fun readHiLocations(): Map<HiSide, HiLocationInfo> =
        encryptedSharedPreferences.getString(KEY_HI_LOCATIONS, null)?.let(locationsAdapter::fromJson) ?: emptyMap()

    private fun readAddresses(): Map<String, String?> =
        encryptedSharedPreferences.getString(KEY_CACHED_ADDRESSES, null)?.let(addressesAdapter::fromJson) ?: emptyMap()

    private fun writeAddresses(addresses: Map<String, String?>) {
        encryptedSharedPreferences.edit().putString(KEY_CACHED_ADDRESSES, addressesAdapter.toJson(addresses)).apply()
    }

    companion object {
        private const val KEY_HI_LOCATIONS = "hdfinder_hi_locations"
        private const val KEY_CACHED_ADDRESSES = "hdfinder_cached_addresses"
    }
}
