/*
 * Checks the device finder's storage layer: per-side device locations and cached addresses kept in
 * one encrypted preferences file, and addresses looked up over the web through SignedInCloud.
 * Within a test, every storage and repository object reads and writes the same preferences
 * instance. A fresh repository built by repository() therefore sees what an earlier one saved,
 * which is how the tests show that data outlives a repository. The address tests close the web
 * service and then check which answers came from the cache and which entries the cache kept.
 */
package com.galvemex.mobileapps.userinterface.hdfinder

import android.content.Context
import androidx.security.crypto.testEncryptedSharedPreferences
import androidx.test.core.app.ApplicationProvider
import com.galvemex.hdfinder.data.Address
import com.galvemex.hdfinder.data.CachedAddress
import com.galvemex.hdfinder.data.HiSide
import com.galvemex.hdfinder.data.LatLng
import com.galvemex.hdfinder.data.LocationInfo
import com.galvemex.hdfinder.data.toCachedLatLng
import com.galvemex.mobileapps.userinterface.SignedInCloud
import com.galvemex.mobileapps.userinterface.hdfinder.repository.AddressRepositoryImpl
import com.galvemex.mobileapps.userinterface.hdfinder.repository.HiLocationInfoRepositoryImpl
import com.galvemex.mobileapps.userinterface.hdfinder.storage.HDFinderSecureStorage
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HDFinderRepositoriesTest {
    /**
     * Encrypted preferences wrapped around the plain "hdfinder" file. Every storage and repository
     * in the test shares this one instance.
     */
    private val preferences = testEncryptedSharedPreferences(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("hdfinder", Context.MODE_PRIVATE)
    )

    /**
     * Each call builds a new repository over new storage, with a Moshi that has no Kotlin
     * reflection factory. State carries from one call to the next only through the shared
     * preferences.
     */
    private fun repository() = HiLocationInfoRepositoryImpl(HDFinderSecureStorage(preferences, Moshi.Builder().build()))

    /** As the app builds it: with Kotlin classes read by reflection. */
    private val appMoshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * The two sides get different coordinates and timestamps, so a swapped or merged side would
     * show in the assertions.
     */
    private val left = LocationInfo(47.2, 8.5, 1_000L)
    private val right = LocationInfo(46.9, 7.4, 2_000L)

    @Test
    fun savedLocationsReplaceOnlyTheirSidesAndOutliveTheRepository() = runBlocking {
        // The first save writes both sides and the second writes only RIGHT. The expected map
        // keeps the first save's LEFT, so a save merges by side instead of replacing the whole
        // stored map.
        repository().saveHiLocation(mapOf(HiSide.LEFT to left, HiSide.RIGHT to left))
        repository().saveHiLocation(mapOf(HiSide.RIGHT to right))

        assertEquals(mapOf(HiSide.LEFT to left, HiSide.RIGHT to right), repository().hisLocationMapFlow.first())

        // After removeHisLocation the flow emits an empty map, not null.
        val repository = repository()
        repository.removeHisLocation()
        assertEquals(emptyMap<HiSide, LocationInfo>(), repository.hisLocationMapFlow.first())
    }

    @Test
    fun cachedAddressesKeepFoundAndMissingAddressesUntilRemoved() {
        // Entries are written straight into storage. The repository's cachedAddressMap then reads
        // them back, including CachedAddress.noAddress, which records a lookup that found nothing.
        val storage = HDFinderSecureStorage(preferences, Moshi.Builder().build())
        val found = LatLng(47.2, 8.5).toCachedLatLng()
        val missing = LatLng(1.0, 2.0).toCachedLatLng()
        storage.saveCachedAddress(found, CachedAddress("Main Street 1, Zurich"))
        storage.saveCachedAddress(missing, CachedAddress.noAddress)

        assertEquals(mapOf(found to CachedAddress("Main Street 1, Zurich"), missing to CachedAddress.noAddress), repository().cachedAddressMap)

        // Only the keys of the given map are removed; the entry for found stays.
        storage.removeCachedAddresses(mapOf(missing to CachedAddress.noAddress))
        assertEquals(mapOf(found to CachedAddress("Main Street 1, Zurich")), repository().cachedAddressMap)
    }

    @Test
    fun addressesComeFromTheGeocodingServiceAndStayCachedOnlyForKnownLocations() = runBlocking {
        // The service knows an address only for 47.2, 8.5, which is left's position. A lookup for
        // right's 46.9, 7.4 finds nothing.
        val web = SignedInCloud()
        web.cloud.addAddress(47.2, 8.5, "Main Street 1, Zurich")
        val storage = HDFinderSecureStorage(preferences, Moshi.Builder().build())
        // This cached entry is for a point where no device is stored. The last assertion shows
        // that running the lookups dropped it.
        storage.saveCachedAddress(LatLng(1.0, 2.0).toCachedLatLng(), CachedAddress("Old Street 2"))
        val locations = repository().apply { saveHiLocation(mapOf(HiSide.LEFT to left, HiSide.RIGHT to right)) }
        val addresses = AddressRepositoryImpl(web.apiCallManager, web.webConfigurator, locations, storage, appMoshi)
        val found = mutableListOf<Address?>()

        // Trace: the first lookup for left reaches the service and gets the address; the one for
        // right gets null. After the service is closed, the third lookup for left still gets the
        // address, so that answer must come from the cache.
        addresses.getAddressForCoordinates(left.toLatLng()) { found += it }
        addresses.getAddressForCoordinates(right.toLatLng()) { found += it }
        web.close()
        addresses.getAddressForCoordinates(left.toLatLng()) { found += it }

        assertEquals(listOf(Address("Main Street 1, Zurich"), null, Address("Main Street 1, Zurich")), found)
        // Only the two stored locations stay cached. Right is kept as noAddress because the
        // service found nothing there, and the 1.0, 2.0 entry is gone.
        assertEquals(mapOf(left.toLatLng().toCachedLatLng() to CachedAddress("Main Street 1, Zurich"),
            right.toLatLng().toCachedLatLng() to CachedAddress.noAddress), locations.cachedAddressMap)
    }

    @Test
    fun aLookupThatReachesNoServiceGivesNoAddressAndCachesNothing() = runBlocking {
        // The service is closed before any lookup, so the request cannot reach it.
        val web = SignedInCloud().apply { close() }
        val locations = repository().apply { saveHiLocation(mapOf(HiSide.LEFT to left)) }
        val found = mutableListOf<Address?>()
        AddressRepositoryImpl(web.apiCallManager, web.webConfigurator, locations, HDFinderSecureStorage(preferences, Moshi.Builder().build()),
            appMoshi).getAddressForCoordinates(left.toLatLng()) { found += it }

        // A request that reaches no service reports null once and caches nothing. Above, an empty
        // answer from a service that was reachable was cached as noAddress.
        assertEquals(listOf<Address?>(null), found)
        assertEquals(emptyMap<Any, Any>(), locations.cachedAddressMap)
    }
}
