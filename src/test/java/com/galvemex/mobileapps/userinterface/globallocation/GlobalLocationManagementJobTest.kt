/*
 * Drives the whole app through onboarding under Robolectric, with the real Application and a
 * keystore installed once for the class. The test pairs devices, grants location through the
 * prompt, and switches location off before continuing. That brings onboarding to the global
 * location management destination. There it switches the device finder off, turns location back
 * on, and checks that the finder toggle on the devices tab stays off. `reach` polls the onboarding
 * nav controller, because navigation completes asynchronously.
 */
package com.galvemex.mobileapps.userinterface.globallocation

import android.Manifest
import android.location.LocationManager
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.hdfinder.DevicesAtHome
import com.galvemex.mobileapps.userinterface.onboardingworkflow.OnboardingNavigationActivity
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

/** Onboarding's step for a phone whose location is off while the device finder is on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class GlobalLocationManagementJobTest {
    companion object {
        /**
         * Runs once before any test in the class, before the app first uses the keystore.
         */
        @BeforeClass
        @JvmStatic
        fun keystore() = FakeAndroidKeyStore.install()
    }

    /**
     * The rule launches no activity; the app starts and changes activities itself, and the rule
     * finds Compose nodes on screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val locationManager = application.getSystemService(LocationManager::class.java)
    private val app = AppDriver()
    private val devices = DevicesAtHome(app, compose)
    /**
     * Fine and coarse location are denied together, so the onboarding location step asks for them.
     */
    private val locationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @Before
    fun start() {
        devices.prepare(application)
        // Location and GPS start on; the test switches location off itself later.
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun close() = devices.close()

    @Test
    fun switchingTheFinderOffThereKeepsItOffOnceLocationIsBackOn() {
        app.bluetoothOn()
        app.grantAllPermissions()
        // Overrides the grant above for location alone, so the "Allow location" prompt appears.
        shadowOf(application).denyPermissions(*locationPermissions)
        devices.pairThroughOnboarding()
        devices.tap("Allow location")
        app.answerPermissionRequest(granted = true)
        // The wearer switches the phone's location off before going on
        shadowOf(locationManager).setLocationEnabled(false)
        devices.tap("Continue")
        // Continuing with location off leads to the global location management destination.
        assertEquals(R.id.navigation_global_location_management, reach(R.id.navigation_global_location_management))

        devices.tap("Switch the device finder off")
        devices.awaitHome()
        // Location comes back on after the finder was switched off; idling lets the app process
        // the change before the check.
        shadowOf(locationManager).setLocationEnabled(true)
        app.idle()

        app.clickView(R.id.mobile_navigation_devices)
        devices.tap("Find my hearing aids")
        // The finder toggle stays off, even though location is on again.
        compose.onNode(isToggleable()).assertIsOff()
    }


    /**
     * Checks up to 60 times, sleeping 50 ms and idling the app between checks (about 3 s). If the
     * destination is never reached, it returns the current one, so the assertion message shows
     * where onboarding actually is.
     */
    private fun reach(destination: Int): Int? {
        repeat(60) {
            if (destination() == destination) return destination
            Thread.sleep(50)
            app.idle()
        }
        return destination()
    }

    /**
     * Null when the current activity is not onboarding or its nav controller has no destination
     * yet.
     */
    private fun destination(): Int? =
        (app.current as? OnboardingNavigationActivity)?.findNavController(R.id.onboarding_nav_host_fragment)?.currentDestination?.id
}
