/*
 * Takes the app through onboarding by pairing the simulated devices or by entering demo mode. It
 * then leaves home or removes the devices, replaces the process with newProcess and launches
 * again. The checks cover where the new start lands and what it shows. DevicesAtHome shares the
 * driver and the compose rule and is prepared before Bluetooth and permissions are set. After a
 * restart, state arrives on other threads, so launchInNewProcess polls a condition while idling
 * the app.
 */
package com.galvemex.mobileapps.userinterface.startup

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.acceptIntroduction
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.hdfinder.DevicesAtHome
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import com.galvemex.mobileapps.userinterface.onboardingworkflow.OnboardingNavigationActivity
import com.galvemex.mobileapps.userinterface.settings.confirmDialog
import com.galvemex.mobileapps.userinterface.settings.homeInDemoMode
import com.galvemex.mobileapps.userinterface.settings.tab
import com.galvemex.mobileapps.userinterface.settings.tap
import com.galvemex.mobilecore.SimulatedHearingDevices
import com.galvemex.mobilesdk.GalvemexMobile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app started again after the user has gone through onboarding and left it from home, in a new process as Android starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class RelaunchTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun keystore() = FakeAndroidKeyStore.install()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The field is a var because launchInNewProcess replaces it with the new process's driver.
     * devices was built with the first driver and is not rebuilt.
     */
    private var app = AppDriver()
    private val devices = DevicesAtHome(app, compose)

    @Before
    fun bluetoothOnAndPermissionsGranted() {
        devices.prepare(ApplicationProvider.getApplicationContext())
        app.bluetoothOn()
        app.grantAllPermissions()
    }

    @After
    fun close() {
        // The app is closed before the devices.
        app.close()
        devices.close()
    }

    private fun home() = (app.current as NavigationActivity).findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** The app in a new process from the launcher, until [condition] holds (the steps' state and the devices answer on other threads) */
    private fun launchInNewProcess(what: String, condition: () -> Boolean) {
        // The condition is run through runCatching, so an exception, for example a failed cast
        // while the activity changes, counts as not yet true. After 15 seconds the loop fails with
        // the what text. Until then it sleeps 50 ms and idles the app, so posted work can run
        // between checks.
        app = app.newProcess().launch()
        val end = System.currentTimeMillis() + 15_000
        while (!runCatching(condition).getOrDefault(false)) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(50)
            app.idle()
        }
    }

    @Test
    fun afterPairingThroughOnboardingANewProcessGoesHomeWithBothDevicesConnected() {
        devices.pairThroughOnboarding()
        devices.awaitHome()
        // Back from home leaves the app, and no activity may stay alive, so the next launch must
        // start from the launcher.
        app.back()
        assertEquals(0, app.activities.count { !it.get().isFinishing })

        // The new process must reach home and every simulated device must have a link again, which
        // newProcess had cleared.
        launchInNewProcess("both devices connected at home") { app.current is NavigationActivity && SimulatedHearingDevices.all.all { it.link != null } }
        assertEquals(R.id.navigation_home, home())
        // Exactly the two devices paired through onboarding must still be known to the SDK after
        // the restart.
        assertEquals(2, GalvemexMobile.shared.pairingService.pairedDevices.value.size)
    }

    /** What the current screen's Compose content shows under [tag] (the screens of the ended process stay out), null if nothing */
    private fun shown(tag: String): String? {
        // Walks the view tree recursively and collects every view that is a Compose root, so
        // content spread over several ComposeViews is searched.
        fun roots(view: View): List<RootForTest> = listOfNotNull(view as? RootForTest) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())
        // waitForIdle lets pending composition settle before the semantics trees are read.
        compose.waitForIdle()
        // The search only covers roots under the current window, so screens left from the ended
        // process are not matched. Merged semantics let a tag on a container pick up its
        // children's text. A tagged node without text gives an empty string, and no tagged node
        // gives null.
        return roots(app.current.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            ?.let { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() ?: "" }
    }

    @Test
    fun afterDemoModeANewProcessGoesHomeInDemoMode() {
        app.homeInDemoMode()

        // The demo devices, as a demo start shows them: both sides connected with their volumes, and the programs
        launchInNewProcess("the demo devices at home") {
            // The program settings only need to be present; the two connection labels must read
            // exactly "Connected".
            app.current is NavigationActivity && shown("remotecontrol_connection_left") == "Connected" &&
                shown("remotecontrol_connection_right") == "Connected" && shown("remotecontrol_program_settings") != null
        }
        assertEquals(R.id.navigation_home, home())
        assertTrue(app.texts().contains("Demo mode: Demo"))
        // This is about three seconds of sleeping and idling before rechecking, so a connection
        // that showed only briefly fails the test.
        repeat(30) { Thread.sleep(100); app.idle() }
        assertEquals("Connected", shown("remotecontrol_connection_left"))
        assertNotNull(shown("remotecontrol_volume_left"))
        assertNotNull(shown("remotecontrol_volume_right"))
    }

    @Test
    fun afterForgettingTheDevicesANewProcessShowsTheWelcome() {
        devices.pairThroughOnboarding()
        devices.awaitHome()
        // Forgetting goes through the devices tab, My devices, Remove and the confirmation dialog.
        app.tab(R.id.mobile_navigation_devices)
        compose.tap(app, "My devices")
        app.click("Remove").confirmDialog()

        launchInNewProcess("onboarding") { app.current is OnboardingNavigationActivity }
        assertTrue(app.texts().contains("Welcome"))
        // With the devices removed, the new process shows the welcome screen and the SDK holds no
        // paired devices.
        assertTrue(GalvemexMobile.shared.pairingService.pairedDevices.value.isEmpty())
    }

    @Test
    fun afterForgettingTheDevicesANewProcessAsksForTheAppModeAgain() {
        app.homeInDemoMode().tab(R.id.mobile_navigation_devices)
        compose.tap(app, "My devices")
        app.click("Remove").confirmDialog()

        launchInNewProcess("onboarding") { app.current is OnboardingNavigationActivity }
        // After the demo devices are forgotten, demo mode goes through the introduction again to
        // the app-mode screen.
        app.click("Try demo mode").acceptIntroduction()
        assertTrue(app.texts().containsAll(listOf("Help", "Next")))
    }
}
