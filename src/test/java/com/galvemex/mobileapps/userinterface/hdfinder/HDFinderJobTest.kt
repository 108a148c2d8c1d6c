package com.galvemex.mobileapps.userinterface.hdfinder

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.ditutility.BridgeModuleMediator
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.hdfinder.data.HiSide
import com.galvemex.hdfinder.data.RssiValue
import com.galvemex.hdfinder.usecase.rssi.GetRssiValueUseCase
import com.galvemex.mobileapps.application.monitoring.MonitoringManager
import com.galvemex.mobileapps.application.pairing.PairingManager
import com.galvemex.mobileapps.userinterface.hdfinder.repository.MonitoringRepository
import com.galvemex.mobilecore.SimulatedHearingDevices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The device finder for paired devices of a current product; the phone's location comes from Android's location services. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class HDFinderJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun keystore() = FakeAndroidKeyStore.install()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val locationManager = context.getSystemService(LocationManager::class.java)
    private val app = AppDriver()
    private val devices = DevicesAtHome(app, compose)

    @Before
    fun start() {
        devices.prepare(ApplicationProvider.getApplicationContext())
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun close() = devices.close()

    /** What the finder has stored, once it is [expected] (or after five seconds) */
    private fun storedLocations(expected: String): String? {
        val preferences = BridgeModuleMediator.containerResolver.resolve(EncryptedSharedPreferences::class.java)!!
        repeat(50) {
            app.idle()
            if (preferences.getString("hdfinder_hi_locations", null) == expected) return expected
            Thread.sleep(100)
        }
        return preferences.getString("hdfinder_hi_locations", null)
    }

    private fun fix(latitude: Double, time: Long) = Location(LocationManager.GPS_PROVIDER).also {
        it.latitude = latitude
        it.longitude = 8.54
        it.time = time
    }

    private fun bothSidesAt(latitude: Double, time: Long) =
        """{"LEFT":{"latitude":$latitude,"longitude":8.54,"timestamp":$time},"RIGHT":{"latitude":$latitude,"longitude":8.54,"timestamp":$time}}"""

    /** The devices paired through onboarding, Bluetooth on and every permission granted; the finder opened from Devices */
    private fun openTheFinderAtHome() {
        app.bluetoothOn()
        app.grantAllPermissions()
        devices.pairThroughOnboarding()
        devices.awaitHome()
        app.clickView(R.id.mobile_navigation_devices)
        devices.tap("Find my hearing aids")
    }

    @Test
    fun switchedOnTheFinderTracksEachDevicesLastLocation() {
        openTheFinderAtHome()

        val finder = compose.onNode(isToggleable()).assertIsOff()
        finder.performClick()
        app.idle()
        finder.assertIsOn()
        // While the finder is on, each new fix of the phone is the connected devices' last location
        devices.until("location updates requested") { shadowOf(locationManager).getLocationUpdateListeners().isNotEmpty() }
        shadowOf(locationManager).simulateLocation(fix(47.37, 1_700_000_000_000))
        assertEquals(bothSidesAt(47.37, 1_700_000_000_000), storedLocations(bothSidesAt(47.37, 1_700_000_000_000)))

        finder.performClick()
        app.idle()
        finder.assertIsOff()
        devices.until("location updates removed") { shadowOf(locationManager).getLocationUpdateListeners().isEmpty() }
        shadowOf(locationManager).simulateLocation(fix(47.38, 1_700_000_060_000))
        assertEquals(bothSidesAt(47.37, 1_700_000_000_000), storedLocations(bothSidesAt(47.38, 1_700_000_060_000)))
    }

    /** On a first run, with the devices paired through onboarding in the same process: a device carried out of range keeps the location of its disconnect */
    @Test
    fun aDeviceCarriedOutOfRangeKeepsTheLocationOfItsDisconnect() {
        openTheFinderAtHome()
        compose.onNode(isToggleable()).performClick()
        app.idle()
        devices.until("location updates requested") { shadowOf(locationManager).getLocationUpdateListeners().isNotEmpty() }
        shadowOf(locationManager).simulateLocation(fix(47.37, 1_700_000_000_000))
        assertEquals(bothSidesAt(47.37, 1_700_000_000_000), storedLocations(bothSidesAt(47.37, 1_700_000_000_000)))

        // The finder's screen left (it stores the last update for the sides it sees connected); the phone has moved on
        // (no update yet) when the left device goes out of range
        app.back()
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(47.40, 1_700_000_120_000))
        SimulatedHearingDevices.moveTo(SimulatedHearingDevices.left, 20.0)
        val leftLost = """{"LEFT":{"latitude":47.4,"longitude":8.54,"timestamp":1700000120000},"RIGHT":{"latitude":47.37,"longitude":8.54,"timestamp":1700000000000}}"""
        assertEquals(leftLost, storedLocations(leftLost))
    }

    /** The finder's signal strengths, read through the app's monitoring, weaken as the left device is carried away and end out of range */
    @Test
    fun theFindersSignalStrengthFollowsADeviceGoingAway() {
        app.bluetoothOn()
        app.grantAllPermissions()
        devices.pairThroughOnboarding()
        devices.awaitHome()
        val container = BridgeModuleMediator.containerResolver
        val repository = MonitoringRepository(container.resolve(MonitoringManager::class.java)!!, container.resolve(PairingManager::class.java)!!)
        val rssi = GetRssiValueUseCase(repository)(Unit)

        devices.until("both sides at 1 m") { rssi.value == mapOf(HiSide.LEFT to RssiValue(-59), HiSide.RIGHT to RssiValue(-59)) }
        SimulatedHearingDevices.moveTo(SimulatedHearingDevices.left, 5.0)
        devices.until("the left side at 5 m") { rssi.value[HiSide.LEFT] == RssiValue(-73) }
        SimulatedHearingDevices.moveTo(SimulatedHearingDevices.left, 20.0)
        devices.until("the left side out of range") { rssi.value == mapOf(HiSide.LEFT to null, HiSide.RIGHT to RssiValue(-59)) }
        repository.stopObservingActiveRssi()
    }
}
