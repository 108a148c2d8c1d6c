package com.galvemex.mobileapps.userinterface.hdfinder

import android.content.Context
import androidx.security.crypto.testEncryptedSharedPreferences
import androidx.test.core.app.ApplicationProvider
import com.galvemex.hdfinder.data.CachedAddress
import com.galvemex.hdfinder.data.HiSide
import com.galvemex.hdfinder.data.LatLng
import com.galvemex.hdfinder.data.LocationInfo
import com.galvemex.hdfinder.data.toCachedLatLng
import com.galvemex.mobileapps.userinterface.hdfinder.repository.HiLocationInfoRepositoryImpl
import com.galvemex.mobileapps.userinterface.hdfinder.storage.HDFinderSecureStorage
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HDFinderRepositoriesTest {
    private val preferences = testEncryptedSharedPreferences(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("hdfinder", Context.MODE_PRIVATE)
    )

    private fun repository() = HiLocationInfoRepositoryImpl(HDFinderSecureStorage(preferences, Moshi.Builder().build()))

    private val left = LocationInfo(47.2, 8.5, 1_000L)
    private val right = LocationInfo(46.9, 7.4, 2_000L)

    @Test
    fun savedLocationsReplaceOnlyTheirSidesAndOutliveTheRepository() = runBlocking {
        repository().saveHiLocation(mapOf(HiSide.LEFT to left, HiSide.RIGHT to left))
        repository().saveHiLocation(mapOf(HiSide.RIGHT to right))

        assertEquals(mapOf(HiSide.LEFT to left, HiSide.RIGHT to right), repository().hisLocationMapFlow.first())

        val repository = repository()
        repository.removeHisLocation()
        assertEquals(emptyMap<HiSide, LocationInfo>(), repository.hisLocationMapFlow.first())
    }

    @Test
    fun cachedAddressesKeepFoundAndMissingAddressesUntilRemoved() {
        val storage = HDFinderSecureStorage(preferences, Moshi.Builder().build())
        val found = LatLng(47.2, 8.5).toCachedLatLng()
        val missing = LatLng(1.0, 2.0).toCachedLatLng()
        storage.saveCachedAddress(found, CachedAddress("Main Street 1, Zurich"))
        storage.saveCachedAddress(missing, CachedAddress.noAddress)

        assertEquals(mapOf(found to CachedAddress("Main Street 1, Zurich"), missing to CachedAddress.noAddress), repository().cachedAddressMap)

        storage.removeCachedAddresses(mapOf(missing to CachedAddress.noAddress))
        assertEquals(mapOf(found to CachedAddress("Main Street 1, Zurich")), repository().cachedAddressMap)
    }
}
