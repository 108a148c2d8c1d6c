/*
 * Drives the whole app with the simulated devices through DevicesAtHome: onboarding, home, then
 * the Insights screens under More, checked by their navigation destinations. Each test needs a new
 * cloud whose address is in the base URL system property before the app starts. The first cloud is
 * made in BeforeClass. After each test, devices.close() closes the current cloud and newCloud()
 * makes the next. AfterClass closes the last one. DevicesAtHome takes the current cloud when the
 * test instance is built, which happens after BeforeClass or the previous After has replaced it.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.patientinsights.cloud.PatientInsightsCloud
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import com.galvemex.mobileapps.userinterface.PlatformConfigurator
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.hdfinder.DevicesAtHome
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import com.galvemex.mobileapps.userinterface.settings.wifiConnected
import com.galvemex.mobilesdk.services.remotecontrol.FittingId
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Insights from More with the simulated devices paired: refused while the clinic has not enabled the fitting, then activated (back from its settings returns to More), then deactivated in the Insights settings; and activated through onboarding. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class InsightsActivationRealDevicesTest {
    companion object {
        /**
         * Replaced after every test; whichever instance it holds when a test instance is built is
         * the cloud that test's app and DevicesAtHome use.
         */
        private lateinit var cloud: PatientInsightsCloud

        /** A cloud for each test's app, which takes its address when it starts (before the test) */
        private fun newCloud() {
            cloud = PatientInsightsCloud()
            // Must be set before the app launches, because the app reads the address only when it
            // starts.
            System.setProperty(PlatformConfigurator.BASE_URL_PROPERTY, cloud.baseUrl)
        }

        @BeforeClass
        @JvmStatic
        fun keystoreAndCloud() {
            FakeAndroidKeyStore.install()
            newCloud()
        }

        @AfterClass
        @JvmStatic
        fun closeCloud() = cloud.close()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = AppDriver()
    private val devices = DevicesAtHome(app, compose, cloud)

    @Before
    fun start() = devices.prepare(ApplicationProvider.getApplicationContext())

    @After
    fun close() {
        // DevicesAtHome.close() closes this test's cloud. newCloud() then points the property at a
        // fresh, open cloud for the next test.
        devices.close()
        newCloud()
    }

    /**
     * Waits, for up to 15 seconds through DevicesAtHome.until, until the navigation host shows the
     * destination. While another activity is current, the safe cast gives null and the wait goes
     * on.
     */
    private fun at(destination: Int) = devices.until("destination $destination") {
        (app.current as? NavigationActivity)?.findNavController(R.id.nav_host_fragment)?.currentDestination?.id == destination
    }

    /** Presses the button (a view) once the screen shows it */
    private fun press(text: String) {
        // Waits for the text among the app's views and clicks it through AppDriver. devices.tap
        // instead waits for a Compose node with that text.
        devices.until(text) { text in app.texts() }
        app.click(text)
    }

    @Test
    fun insightsAreActivatedAndDeactivatedAndARefusedActivationShowsItsScreen() {
        app.bluetoothOn()
        app.grantAllPermissions()
        devices.pairThroughOnboarding()
        devices.awaitHome()
        app.clickView(R.id.mobile_navigation_more)
        devices.tap("Insights")
        // On a fresh install Insights open on the not-activated screen.
        at(R.id.navigation_insights_not_activated)
        devices.tap("Activate insights")
        // While the fitting is not enabled at the cloud, activation is refused and the
        // not-available screen shows.
        at(R.id.navigation_insights_not_available)
        app.back()

        // Enables the fitting's hash at the cloud, so the next activation succeeds.
        cloud.enableFitting(FittingId(946771200).hashId)
        devices.tap("Activate insights")
        press("Accept")
        press("OK")
        at(R.id.navigation_insights_settings)
        app.back()
        // Back from the settings returns to More, not to the not-activated screen.
        at(R.id.navigation_more)
        devices.tap("Insights")
        at(R.id.navigation_insights_settings)

        devices.tap("Deactivate insights")
        // The dialog has shown once a node with a text input exists.
        devices.until("the deactivation dialog") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes(false).isNotEmpty() }
        app.wifiConnected() // deactivation needs the network, which Robolectric reports down until told
        // The word the dialog asks for before it deactivates.
        compose.onNode(hasSetTextAction()).performTextInput("DEACTIVATE")
        app.idle()
        // Index 1 is the second node with this text; the first is the settings screen's own
        // button, which opened the dialog.
        compose.onAllNodesWithText("Deactivate insights")[1].performClick()
        app.idle()
        devices.tap("OK")
        at(R.id.navigation_more)
        devices.tap("Insights")
        // After deactivation, Insights open on the not-activated screen again.
        at(R.id.navigation_insights_not_activated)
    }

    /** Classic app mode, the fitting enabled: onboarding activates Insights, and the home after its notifications step registers for push */
    @Test
    fun insightsActivatedThroughOnboardingsNotificationsStepTurnPushMessagingOn() {
        app.bluetoothOn()
        app.grantAllPermissions()
        // Enabled before onboarding, so the Insights step in onboarding can activate the fitting.
        cloud.enableFitting(FittingId(946771200).hashId)
        devices.pairThroughOnboarding(classic = true)
        press("Accept")
        // Push auto-init is still off after the activation has been accepted and before the
        // notifications step.
        assertFalse(FirebaseMessaging.getInstance().isAutoInitEnabled)
        press("OK")
        // The classic home's safety information, a dialog over it
        devices.until("the safety information") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Dismisses the dialog so the home underneath can be checked.
        app.click("I have read this")
        devices.until("the volume control's rating button") { compose.onAllNodesWithText("Rate").fetchSemanticsNodes(false).isNotEmpty() }
        // Push auto-init is on only once the home shows after the notifications step.
        assertTrue(FirebaseMessaging.getInstance().isAutoInitEnabled)
    }
}
