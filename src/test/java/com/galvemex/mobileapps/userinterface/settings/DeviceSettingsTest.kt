/*
 * Drives the devices tab in demo mode, where settings are written to the demo devices and each
 * page reads them back. It covers the auto on and wide band switches, the tap-control action and
 * sensitivity, and removing the devices. The choose helper taps an option and waits until that
 * option shows selected. The destination helper reads the nav controller's current destination, so
 * a test returns to tap control only when the choice has not already gone back. The keystore is
 * installed once for the class; Bluetooth and permissions are set before each test, and the driver
 * is closed after.
 */
package com.galvemex.mobileapps.userinterface.settings

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.findNavController
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.onboardingworkflow.OnboardingNavigationActivity
import com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon.AUTO_ON_SWITCH_TAG
import com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WIDE_BAND_SWITCH_TAG
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The devices tab's settings from the app's start, in demo mode: the demo devices hold the settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class DeviceSettingsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun keystore() = FakeAndroidKeyStore.install()
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver()

    @Before
    fun bluetoothOnAndPermissionsGranted() {
        app.bluetoothOn()
        app.grantAllPermissions()
    }

    @After
    fun close() = app.close()

    private fun devices() = app.homeInDemoMode().tab(R.id.mobile_navigation_devices)

    /** The user picks [option] on an adjustment page; it shows selected once the devices hold it (leaving earlier drops the write) */
    private fun choose(option: String) {
        compose.tap(app, option)
        // Polls for up to 10,000 ms, idling the app each time, for a node that shows the option's
        // text and is selected.
        compose.waitUntil(10_000) { app.idle(); compose.onAllNodes(hasText(option) and isSelected()).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Null when the nav controller has no current destination.
     */
    private fun destination() = app.current.findNavController(R.id.nav_host_fragment).currentDestination?.id

    @Test
    fun autoOnAndWideBandAreWrittenToTheDevicesAndShownAgain() {
        devices()
        compose.tap(app, "Auto on")
        // The demo devices are expected to start with auto on off.
        assertFalse(compose.isOn(app, AUTO_ON_SWITCH_TAG))
        // Turned on, then back off. Each state is awaited before the next toggle, since toggle
        // waits only until the switch is enabled.
        compose.toggle(app, AUTO_ON_SWITCH_TAG).also { compose.awaitSwitch(app, AUTO_ON_SWITCH_TAG, true) }
        compose.toggle(app, AUTO_ON_SWITCH_TAG).also { compose.awaitSwitch(app, AUTO_ON_SWITCH_TAG, false) }

        app.back()
        compose.tap(app, "Adaptive Bluetooth")
        // The wide band state is read first, so the test holds for either starting value.
        val wideBand = compose.isOn(app, WIDE_BAND_SWITCH_TAG)
        compose.toggle(app, WIDE_BAND_SWITCH_TAG).also { compose.awaitSwitch(app, WIDE_BAND_SWITCH_TAG, !wideBand) }
        // A new visit reads the value back from the devices
        app.back()
        compose.tap(app, "Adaptive Bluetooth")
        compose.awaitSwitch(app, WIDE_BAND_SWITCH_TAG, !wideBand)
        // Puts wide band back to the value the test found.
        compose.toggle(app, WIDE_BAND_SWITCH_TAG).also { compose.awaitSwitch(app, WIDE_BAND_SWITCH_TAG, wideBand) }
    }

    @Test
    fun tapControlsActionAndSensitivityGoToTheDevices() {
        devices()
        compose.tap(app, "Tap control")
        // Defaults: left double tap pauses and resumes streaming, and left tap sensitivity is
        // medium.
        assertTrue(app.texts().containsAll(listOf("Double tap left", "Pause and resume streaming", "Tap sensitivity left", "Medium")))

        app.clickView(R.id.tap_control_left_custom_action)
        choose("Voice assistant")
        // The choice may already have returned to tap control; back is pressed only when it has
        // not.
        if (destination() != R.id.navigation_tap_control) app.back()
        val texts = app.awaitEntry("Double tap left", "Voice assistant")
        // A setting's value is the text right after its label. The right side keeps the default,
        // so only the left was written.
        assertEquals("Voice assistant", texts[texts.indexOf("Double tap left") + 1])
        assertEquals("Pause and resume streaming", texts[texts.indexOf("Double tap right") + 1])

        app.clickView(R.id.tap_control_left_tap_sensitivity)
        choose("Firm")
        if (destination() != R.id.navigation_tap_control) app.back()
        val after = app.awaitEntry("Tap sensitivity left", "Firm")
        assertEquals("Firm", after[after.indexOf("Tap sensitivity left") + 1])
        // Likewise, only the left sensitivity changes; the right stays medium.
        assertEquals("Medium", after[after.indexOf("Tap sensitivity right") + 1])
    }

    @Test
    fun forgettingTheDevicesStartsOnboardingAgain() {
        devices()
        compose.tap(app, "My devices")
        // click returns the driver, so the removal's confirmation dialog is confirmed directly,
        // after which onboarding is expected.
        app.click("Remove").confirmDialog()
        assertTrue(app.current is OnboardingNavigationActivity)
    }
}
