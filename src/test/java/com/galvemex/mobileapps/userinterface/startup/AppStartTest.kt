/*
 * Launches the whole app under Robolectric through AppDriver and walks onboarding by visible
 * texts. It covers the welcome screen, the introduction's order and back steps in the default
 * locale and in en-GB, demo mode to home, the app-mode pick surviving its help screen, the
 * warning's state on return, and back from welcome. Each test first turns Bluetooth on and grants
 * all permissions, and closes the driver afterwards. The fake key store is installed once for the
 * class, before any test runs.
 */
package com.galvemex.mobileapps.userinterface.startup

import com.galvemex.mobileapps.userinterface.acceptIntroduction
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.appmode.AppMode
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager
import com.galvemex.mobileapps.userinterface.remotecontrol.applicationLayer
import android.view.View
import android.widget.CheckBox
import androidx.navigation.findNavController
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import com.galvemex.mobileapps.userinterface.onboardingworkflow.OnboardingNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app from its launcher, with its real Application and component; the core's stand-in takes the native library's place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class AppStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun keystore() = FakeAndroidKeyStore.install()
    }

    /**
     * JUnit builds a new test instance per test, so each test drives its own AppDriver.
     */
    private val app = AppDriver()

    @Before
    fun bluetoothOnAndPermissionsGranted() {
        app.bluetoothOn()
        app.grantAllPermissions()
    }

    /**
     * Closing the driver after every test, also after a failed one, keeps activities from one test
     * out of the next.
     */
    @After
    fun close() = app.close()

    @Test
    fun launchReachesTheWelcomeScreen() {
        app.launch()
        assertTrue(app.current is OnboardingNavigationActivity)
        assertTrue(app.texts().containsAll(listOf("Welcome", "Get started", "Try demo mode")))
    }

    @Test
    fun demoModeGoesThroughTheIntroductionAndAppModeToHomeWithTheDemoDevices() {
        // After the introduction the app-mode screen is recognised by its Help and Next buttons;
        // Next from there leads to home in demo mode.
        app.launch().click("Try demo mode").acceptIntroduction()
        assertTrue(app.texts().containsAll(listOf("Help", "Next")))
        app.click("Next")
        val home = app.current as NavigationActivity
        assertEquals(R.id.navigation_home, home.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertTrue(app.texts().contains("Demo mode: Demo"))
    }

    /**
     * In the default locale the order is Privacy policy, Location, Important, Data sharing, then
     * app mode. Back from Important returns to Location, where Accept shows Important again. That
     * screen needs the checkbox ticked before Continue moves on.
     */
    @Test
    fun theIntroductionShowsItsScreensInOrderInTheUsEachBackToTheOneBefore() {
        app.launch().click("Get started")
        assertTrue(app.texts().contains("Privacy policy"))
        app.click("Accept")
        assertTrue(app.texts().contains("Location"))
        app.click("Accept")
        assertTrue(app.texts().contains("Important"))
        app.back()
        assertTrue(app.texts().contains("Location"))
        app.click("Accept").click("I have read and understood this information.").click("Continue")
        assertTrue(app.texts().contains("Data sharing"))
        app.click("Accept")
        assertTrue(app.texts().containsAll(listOf("Help", "Next")))
        app.back()
        assertTrue(app.texts().contains("Data sharing"))
    }

    @Test
    @Config(qualifiers = "en-rGB")
    fun outsideTheUsTheIntroductionShowsThePrivacyPolicyAndDataSharing() {
        app.launch().click("Get started").click("Accept")
        assertTrue(app.texts().contains("Data sharing"))
        app.back()
        assertTrue(app.texts().contains("Privacy policy"))
        app.back()
        assertTrue(app.texts().contains("Get started"))
        app.click("Get started").click("Accept").click("Accept")
        assertTrue(app.texts().containsAll(listOf("Help", "Next")))
    }

    @Test
    fun theAppModePickedIsKeptThroughHelp() {
        // Classic is picked before Help opens; after OK and Next the application layer's
        // AppModeManager must hold CLASSIC.
        app.launch().click("Try demo mode").acceptIntroduction().clickView(R.id.app_mode_classic)
        app.click("Help").click("OK").click("Next")
        assertEquals(AppMode.CLASSIC, applicationLayer<AppModeManager>().getAppMode())
    }

    @Test
    fun theSystemBackFromTheAppModesHelpKeepsThePick() {
        // The same as above, but Help is left with the system back instead of OK; the app must
        // still be in onboarding with the pick kept.
        app.launch().click("Try demo mode").acceptIntroduction().clickView(R.id.app_mode_classic)
        app.click("Help").back()
        assertTrue(app.current is OnboardingNavigationActivity)
        app.click("Next")
        assertEquals(AppMode.CLASSIC, applicationLayer<AppModeManager>().getAppMode())
    }

    /**
     * The checkbox and Continue are reached in one chain, so Data sharing is only shown once the
     * warning has been acknowledged.
     */
    @Test
    fun backFromDataSharingShowsTheFdaWarningAcknowledgedWithContinueEnabled() {
        app.launch().click("Get started").click("Accept").click("Accept")
            .click("I have read and understood this information.").click("Continue")
        assertTrue(app.texts().contains("Data sharing"))
        app.back()
        // On return the acknowledgement is still ticked and Continue enabled, so a single Continue
        // goes forward without ticking again.
        assertTrue((view("I have read and understood this information.") as CheckBox).isChecked)
        assertTrue(view("Continue").isEnabled)
        app.click("Continue")
        assertTrue(app.texts().contains("Data sharing"))
    }

    /**
     * findViewsWithText fills the list with every view under the current window whose text
     * matches; single() fails the test unless exactly one view matches.
     */
    private fun view(text: String): View = ArrayList<View>()
        .also { app.current.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    @Test
    fun realDevicesGoThroughTheIntroductionAndAppModeToPairingsFirstStep() {
        app.launch().click("Get started").acceptIntroduction().click("Next")
        val onboarding = app.current as OnboardingNavigationActivity
        val destination = onboarding.findNavController(R.id.onboarding_nav_host_fragment).currentDestination
        assertEquals(R.id.navigation_onboarding_pairing_introduction, destination?.id)
    }

    @Test
    fun backFromTheFirstStepLeavesTheApp() {
        app.launch()
        val onboarding = app.current
        app.back()
        assertTrue(onboarding.isFinishing)
        // Back from the welcome screen finishes that activity, and no other activity of the app is
        // left unfinished.
        assertEquals(0, app.activities.count { !it.get().isFinishing })
    }
}
