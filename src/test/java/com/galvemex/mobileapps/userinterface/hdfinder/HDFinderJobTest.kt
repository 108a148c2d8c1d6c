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

    private fun storedLocations(): String? {
        val preferences = BridgeModuleMediator.containerResolver.resolve(EncryptedSharedPreferences::class.java)!!
        var stored: String? = null
        repeat(50) {
            app.idle()
            stored = preferences.getString("hdfinder_hi_locations", null)
            if (stored?.contains("LEFT") == true && stored!!.contains("RIGHT")) return stored
            Thread.sleep(100)
        }
        return stored
    }

    @Test
    fun switchedOnTheFinderKeepsEachDevicesLastLocation() {
        app.bluetoothOn()
        app.grantAllPermissions()
        devices.pairThroughOnboarding()
        devices.awaitHome()
        app.clickView(R.id.mobile_navigation_devices)
        devices.tap("Find my hearing aids")
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 47.37
            longitude = 8.54
            time = 1_700_000_000_000
        })

        val finder = compose.onNode(isToggleable()).assertIsOff()
        finder.performClick()
        app.idle()
        finder.assertIsOn()

        assertEquals(
            """{"LEFT":{"latitude":47.37,"longitude":8.54,"timestamp":1700000000000},"RIGHT":{"latitude":47.37,"longitude":8.54,"timestamp":1700000000000}}""",
            storedLocations()
        )

        finder.performClick()
        app.idle()
        finder.assertIsOff()
    }
}
