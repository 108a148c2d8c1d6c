/*
 * Runs LocationTrackingRepositoryImpl on Robolectric's LocationManager shadow, which the tests use
 * to grant permission, set last known fixes, inject live fixes and toggle the system location
 * setting. The tests check that the newest last known fix is chosen, that the newest live fix is
 * kept until updates are removed, that the enabled flow follows the setting, and that the cached
 * coordinate and address conversions work.
 */
package com.galvemex.hdfinder.repository

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.galvemex.hdfinder.data.CachedAddress
import com.galvemex.hdfinder.data.LatLng
import com.galvemex.hdfinder.data.LocationInfo
import com.galvemex.hdfinder.data.toCachedLatLng
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LocationTrackingRepositoryImplTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val repository = LocationTrackingRepositoryImpl(app, locationManager)

    /**
     * Latitude is 47 plus the timestamp in seconds, so a fix's time can be read back from it: 5
     * 000 ms gives 52.0.
     */
    private fun fix(provider: String, time: Long) = Location(provider).apply {
        latitude = 47.0 + time / 1000.0
        longitude = 8.5
        this.time = time
    }

    /**
     * Grants fine location through the application shadow; the tests that read fixes call this
     * first.
     */
    private fun grantLocation() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

    @Test
    fun currentLocationIsTheNewestFixOfAllProviders() = runTest {
        grantLocation()
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 1_000))
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 5_000))
        // The network fix at 5 000 ms is newer than the GPS fix at 1 000 ms, so it is chosen, with
        // latitude 47 + 5 = 52.0.
        assertEquals(LocationInfo(52.0, 8.5, 5_000), repository.getCurrentLocationInfo())
    }

    @Test
    fun updatesKeepTheNewestFixUntilRemoved() {
        grantLocation()
        repository.requestDeviceLocationUpdates()
        // A GPS fix at 3 000 ms is followed by an older network fix at 2 000 ms, and the older fix
        // must not replace the newer one.
        shadowOf(locationManager).simulateLocation(fix(LocationManager.GPS_PROVIDER, 3_000))
        shadowOf(locationManager).simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 2_000))
        // Listener callbacks run on the main looper, so idling it delivers them before the check.
        ShadowLooper.idleMainLooper()
        assertEquals(3_000L, repository.deviceLocationFlow.value?.timestamp)

        repository.removeDeviceLocationUpdates()
        // After removal no listener receives the 9 000 ms fix, so the flow still holds 3 000.
        shadowOf(locationManager).simulateLocation(fix(LocationManager.GPS_PROVIDER, 9_000))
        ShadowLooper.idleMainLooper()
        assertEquals(3_000L, repository.deviceLocationFlow.value?.timestamp)
    }

    @Test
    fun globalLocationFollowsTheSystemSetting() = runTest(UnconfinedTestDispatcher()) {
        shadowOf(locationManager).setLocationEnabled(true)
        val values = mutableListOf<Boolean>()
        // take(2) ends the collection after the initial value and the change, which lets join
        // return.
        val job = launch { repository.globalLocationEnabledFlow.take(2).toList(values) }
        shadowOf(locationManager).setLocationEnabled(false)
        ShadowLooper.idleMainLooper()
        job.join()
        assertEquals(listOf(true, false), values)
    }

    @Test
    fun storedCoordinatesAndMissingAddressesReadBack() {
        // Coordinates survive the round trip through the cached form, negative longitude included,
        // and CachedAddress.noAddress converts back to null.
        assertEquals(LatLng(47.2, -8.5), LatLng(47.2, -8.5).toCachedLatLng().toLatLng())
        assertNull(CachedAddress.noAddress.toAddress())
    }
}
