/*
 * Walks onboarding from the launcher with SimulatedHearingDevices answering the SDK. It checks
 * pairing, the streaming and connection steps, unpairing and the stay-connected switch. It also
 * checks the branches taken when Bluetooth is off, a permission is refused or pairing fails. State
 * spans the process: the devices are reset before each test and the SDK's shared instance is
 * disposed after it. Because the devices answer on their own threads, tap, reach and
 * pairAndReachHome poll in 50 ms steps with the app idled between them. After 40 tries they leave
 * the failure to an assertion.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import com.galvemex.mobileapps.userinterface.acceptIntroduction
import android.os.Build
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.navigation.findNavController
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.patientinsights.cloud.PatientInsightsCloud
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import com.galvemex.mobileapps.userinterface.PlatformConfigurator
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.settings.confirmDialog
import com.galvemex.mobileapps.userinterface.StayConnectedService
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import com.galvemex.mobileapps.userinterface.onboardingworkflow.OnboardingNavigationActivity
import com.galvemex.mobilecore.SimulatedHearingDevices
import com.galvemex.mobilesdk.GalvemexMobile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * Onboarding with real devices chosen, from the launcher: the pairing steps pair the two stand-in
 * hearing devices through the SDK and the application layer, then the streaming and connection
 * steps follow; the settings' connection management switches staying connected.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class PairingJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun keystore() = FakeAndroidKeyStore.install()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = AppDriver()
    private val application = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The patient-insights cloud that the Insights activation step after the connection steps asks */
    private val cloud = PatientInsightsCloud().also { System.setProperty(PlatformConfigurator.BASE_URL_PROPERTY, it.baseUrl) }

    /**
     * The devices as they leave the fitting (reset); the process
     * lifecycle as androidx.startup's provider (which Robolectric doesn't start) sets it up.
     */
    @Before
    fun devicesAndProcessLifecycle() {
        // This runs before the app launches, so the app finds the devices in their reset state.
        SimulatedHearingDevices.reset()
        val startup = AppInitializer.getInstance(application)
        @Suppress("UNCHECKED_CAST")
        val discovered = AppInitializer::class.java.getDeclaredField("mDiscovered").apply { isAccessible = true }.get(startup) as MutableSet<Class<*>>
        discovered.add(ProcessLifecycleInitializer::class.java)
        startup.initializeComponent(ProcessLifecycleInitializer::class.java)
    }

    /** The SDK outlives the Application here as the core does: the next test's app gets a new one */
    @After
    fun close() {
        app.close()
        // runCatching keeps a failing dispose from skipping cloud.close.
        runCatching { GalvemexMobile.shared.dispose() }
        cloud.close()
    }

    @Test
    fun realDevicesArePairedAndConnectedAndOnboardingReachesHome() {
        app.bluetoothOn()
        app.grantAllPermissions()
        pairAndReachHome()

        // The serials of both devices are compared as a set, so the order of pairing doesn't
        // matter.
        assertEquals(setOf("2000001", "2000002"), GalvemexMobile.shared.pairingService.pairedDevices.value.map { it.serialNumber }.toSet())
        assertTrue(SimulatedHearingDevices.all.all { it.paired && it.link != null })
        // nextStartedService yields the earliest recorded start not yet read, so
        // StayConnectedService must be the first service started.
        assertEquals(StayConnectedService::class.java.name, shadowOf(application).nextStartedService?.component?.className)
        // Home shows the programs that the fitting left in the devices, the first one active
        for (attempt in 0..200) if (compose.onAllNodesWithTag("remotecontrol_program_2").fetchSemanticsNodes(atLeastOneRootRequired = false).isEmpty()) {
            Thread.sleep(50)
            app.idle()
        }
        // The loop above polls up to 201 times, 50 ms apart, for the third program's tag and never
        // fails by itself; text() reads the tags 0 to 2 in order for this assertion.
        assertEquals(listOf("\u2713 Auto", "Speech in noise", "Music"), (0..2).map { text("remotecontrol_program_$it") })
    }

    @Test
    fun forgottenDevicesAreUnpairedAndOnboardingPairsThemAgain() {
        app.bluetoothOn()
        app.grantAllPermissions()
        pairAndReachHome()
        app.clickView(R.id.mobile_navigation_devices)
        tap("My devices")
        // Remove asks for confirmation, which confirmDialog accepts.
        app.click("Remove").confirmDialog()
        // Unpairing finishes on the devices' threads, so this waits up to 40 polls for every
        // device to be neither paired nor linked.
        repeat(40) { if (SimulatedHearingDevices.all.any { it.paired || it.link != null }) { Thread.sleep(50); app.idle() } }
        assertTrue(SimulatedHearingDevices.all.none { it.paired || it.link != null })
        // The app is back at the start of onboarding.
        assertTrue(app.texts().contains("Get started"))

        // The same steps again, but for Stay connected, whose choice is kept
        app.click("Get started").acceptIntroduction().click("Next")
        // Unlike pairAndReachHome, this has no Continue tap, because the connection step is not
        // shown again.
        listOf("Next", "HD-L (left), HD-R (right)", "See instructions", "Done").forEach(::tap)
        repeat(40) { if (app.current !is NavigationActivity) { Thread.sleep(50); app.idle() } }
        assertTrue(app.current is NavigationActivity)
        assertEquals(setOf("2000001", "2000002"), GalvemexMobile.shared.pairingService.pairedDevices.value.map { it.serialNumber }.toSet())
        assertTrue(SimulatedHearingDevices.all.all { it.paired })
    }

    @Test
    fun connectionManagementTurnsStayingConnectedOffAndOn() {
        app.bluetoothOn()
        app.grantAllPermissions()
        pairAndReachHome()
        // Drops the start recorded during onboarding, so nextStartedService below sees only the
        // start from switching back on.
        shadowOf(application).clearStartedServices()
        app.clickView(R.id.mobile_navigation_devices)
        tap("Connection management")

        // onNode fails unless exactly one toggleable node shows; it starts on because onboarding
        // left staying connected on.
        val stayConnected = compose.onNode(isToggleable()).assertIsOn()
        stayConnected.performClick()
        app.idle()
        stayConnected.assertIsOff()
        // Switching off stops the service, and switching on again below starts it.
        assertEquals(StayConnectedService::class.java.name, shadowOf(application).nextStoppedService?.component?.className)
        stayConnected.performClick()
        app.idle()
        stayConnected.assertIsOn()
        assertEquals(StayConnectedService::class.java.name, shadowOf(application).nextStartedService?.component?.className)
    }

    @Test
    fun withoutTheLocationPermissionOnboardingAsksForItAfterTheConnectionSteps() {
        app.bluetoothOn()
        app.grantAllPermissions()
        // Only the standard location permissions are refused, so pairing still works and the
        // background location step comes after the connection steps.
        shadowOf(application).denyPermissions(*PermissionUse.STANDARD_LOCATION.permissions)
        toAppModeAndNext()
        tap("Next")
        tap("HD-L (left), HD-R (right)")
        tap("See instructions")
        tap("Done")
        tap("Continue")
        // reach returns the destination where it stopped, so a failure names the screen actually
        // shown.
        assertEquals(R.id.navigation_onboarding_background_location_permission, reach(R.id.navigation_onboarding_background_location_permission))
    }

    @Test
    fun bluetoothOffLeadsToTheEnableStepAndSwitchingItOnToPairing() {
        // Bluetooth stays off, so onboarding stops at the enable step.
        app.grantAllPermissions()
        toAppModeAndNext()
        assertEquals(R.id.navigation_onboarding_enable_bluetooth, reach(R.id.navigation_onboarding_enable_bluetooth))
        app.bluetoothOn()
        // Switching Bluetooth on moves onboarding forward by itself, with no tap.
        assertEquals(R.id.navigation_onboarding_pairing_introduction, reach(R.id.navigation_onboarding_pairing_introduction))
    }

    /** Below Android 12 the search for devices needs the location permission */
    @Test
    fun aRefusedLocationPermissionLeadsToItsErrorScreenAndAskingAgainToTheRequest() {
        // Makes the app see Android 11 as its SDK level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
        app.bluetoothOn()
        app.grantAllPermissions()
        // With PAIR's permissions refused, the location permission step comes before pairing.
        shadowOf(application).denyPermissions(*PermissionUse.PAIR.permissions)
        toAppModeAndNext()
        assertEquals(R.id.navigation_onboarding_location_permission, reach(R.id.navigation_onboarding_location_permission))

        tap("Allow")
        // Answers the pending permission request as refused.
        app.answerPermissionRequest(granted = false)
        assertEquals(R.id.navigation_onboarding_location_error, reach(R.id.navigation_onboarding_location_error))
        tap("Ask again")
        assertEquals(R.id.navigation_onboarding_location_permission, reach(R.id.navigation_onboarding_location_permission))
        // The second request reaches the user, who allows it this time
        tap("Allow")
        app.answerPermissionRequest(granted = true)
        assertEquals(R.id.navigation_onboarding_pairing_introduction, reach(R.id.navigation_onboarding_pairing_introduction))
    }

    @Test
    fun aFailedPairingShowsTheErrorScreenAndTryingAgainPairs() {
        app.bluetoothOn()
        app.grantAllPermissions()
        // The right device refuses pairing, so the pairing step ends on its error screen.
        SimulatedHearingDevices.right.pairable = false
        toAppModeAndNext()
        tap("Next")
        tap("HD-L (left), HD-R (right)")
        assertEquals(R.id.navigation_onboarding_pairing_error, reach(R.id.navigation_onboarding_pairing_error))

        // The device becomes pairable again before Try again, so the second attempt pairs both
        // devices.
        SimulatedHearingDevices.right.pairable = true
        tap("Try again")
        assertEquals(R.id.navigation_onboarding_pairing_discovery, reach(R.id.navigation_onboarding_pairing_discovery))
        tap("HD-L (left), HD-R (right)")
        assertEquals(R.id.bluetooth_streaming_info_fragment, reach(R.id.bluetooth_streaming_info_fragment))
        assertEquals(2, GalvemexMobile.shared.pairingService.pairedDevices.value.size)
    }

    @Test
    fun continuingWithoutPairingFromTheErrorScreenLeavesOutTheDeviceStepsAndGoesHome() {
        app.bluetoothOn()
        app.grantAllPermissions()
        SimulatedHearingDevices.right.pairable = false
        toAppModeAndNext()
        tap("Next")
        tap("HD-L (left), HD-R (right)")
        assertEquals(R.id.navigation_onboarding_pairing_error, reach(R.id.navigation_onboarding_pairing_error))
        tap("Continue without pairing")
        // Onboarding ends in NavigationActivity without the streaming and connection steps.
        assertTrue("home, not ${app.current}", app.current is NavigationActivity)
    }

    /** Bluetooth off: the enable step's "without devices" goes home in demo mode, and Bluetooth on later changes nothing */
    @Test
    fun continuingWithoutHearingDevicesGoesHomeInDemoMode() {
        app.grantAllPermissions()
        toAppModeAndNext()
        assertEquals(R.id.navigation_onboarding_enable_bluetooth, reach(R.id.navigation_onboarding_enable_bluetooth))
        tap("Continue without hearing devices")
        // Demo mode goes on on the demo service's thread; onboarding goes on once it is on
        repeat(40) { if (app.current !is NavigationActivity) { Thread.sleep(50); app.idle() } }
        assertTrue("home, not ${app.current}", app.current is NavigationActivity)
        // Home shows the demo mode text, so the app runs in demo mode.
        assertTrue(app.texts().contains("Demo mode: Demo"))

        app.bluetoothOn()
        // Gives any reaction to Bluetooth about a second, plus idle time, to show before the
        // check.
        repeat(20) { Thread.sleep(50); app.idle() }
        assertTrue("still home, not ${app.current}", app.current is NavigationActivity)
    }

    private fun toAppModeAndNext() {
        // Launches the app, opens onboarding, accepts the introduction and passes the app mode
        // step; the screen that follows depends on Bluetooth and permissions.
        app.launch().click("Get started").acceptIntroduction().click("Next")
    }

    private fun pairAndReachHome() {
        toAppModeAndNext()
        tap("Next")
        tap("HD-L (left), HD-R (right)")
        assertEquals(R.id.bluetooth_streaming_info_fragment, reach(R.id.bluetooth_streaming_info_fragment))
        tap("See instructions")
        tap("Done")
        assertEquals(R.id.navigation_connection_management_onboarding, reach(R.id.navigation_connection_management_onboarding))
        tap("Continue")
        // Returns as soon as NavigationActivity is in front; otherwise it polls 40 times and the
        // assertion below fails, naming the activity shown.
        repeat(40) {
            if (app.current is NavigationActivity) return
            Thread.sleep(50)
            app.idle()
        }
        assertTrue("home after onboarding, not ${app.current}", app.current is NavigationActivity)
    }


    /** Taps the text once the screen shows it (the devices answer on threads of their own) */
    private fun tap(text: String) {
        repeat(40) {
            // return@repeat ends only this pass; once the text shows, the remaining passes return
            // at once without sleeping.
            if (compose.onAllNodesWithText(text).fetchSemanticsNodes(atLeastOneRootRequired = false).isNotEmpty()) return@repeat
            Thread.sleep(50)
            app.idle()
        }
        // Fails here if the text never showed or shows on several nodes.
        compose.onNodeWithText(text).performClick()
        app.idle()
    }

    /**
     * Reads the tagged node's Text semantics and joins its entries with commas; a single text
     * comes back unchanged.
     */
    private fun text(tag: String) = compose.onNodeWithTag(tag).fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()

    /** Lets the app run until it shows the onboarding destination, or gives up; the destination it shows */
    private fun reach(destination: Int): Int? {
        repeat(40) {
            if (destination() == destination) return destination
            Thread.sleep(50)
            app.idle()
        }
        // Returns the last destination seen, or null outside onboarding, for the caller's
        // assertion to report.
        return destination()
    }

    /**
     * Null when the activity in front is not the onboarding one, as after onboarding ends.
     */
    private fun destination(): Int? =
        (app.current as? OnboardingNavigationActivity)?.findNavController(R.id.onboarding_nav_host_fragment)?.currentDestination?.id
}
