/*
 * Starts the app from its launcher in demo mode and checks Insights under More and push messaging,
 * before and after activation. Activation does not go through the screens. activateInsights()
 * enables a fitting at the cloud and calls the app's own PatientRatingService from its container.
 * The class shares one cloud, with its address set once in BeforeClass, so each test activates
 * under a fitting name of its own. The screen size is fixed by the configuration qualifiers.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.userinterface.acceptIntroduction
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.findNavController
import com.galvemex.mobileapps.ditutility.BridgeModuleMediator
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationResult
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationStatus
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.patientinsights.SubmitActivationCodeReceiver
import com.galvemex.mobileapps.patientinsights.cloud.PatientInsightsCloud
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import com.galvemex.mobileapps.userinterface.PlatformConfigurator
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import com.galvemex.mobileapps.userinterface.remotecontrol.toHomeInDemoMode
import com.galvemex.mobileapps.userinterface.remotecontrol.waitUntil
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Insights in the More tab of the app started from its launcher (demo mode, home): before and after
 * their activation for a fitting at the patient-insights cloud's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"], qualifiers = "w411dp-h891dp")
class InsightsJobTest {
    companion object {
        /**
         * Shared by every test in the class; only the app is closed after each test.
         */
        private val cloud = PatientInsightsCloud()

        @BeforeClass
        @JvmStatic
        fun keystoreAndCloud() {
            FakeAndroidKeyStore.install()
            // Set before any test launches the app, which reads the address when it starts.
            System.setProperty(PlatformConfigurator.BASE_URL_PROPERTY, cloud.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun closeCloud() = cloud.close()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = AppDriver()

    @After
    fun close() = app.close()

    /**
     * The navigation host's current destination. If another activity is current, the cast throws.
     */
    private fun destination() = (app.current as NavigationActivity).findNavController(R.id.nav_host_fragment).currentDestination?.id

    @Test
    fun moreOpensInsightsSettingsOnceActivatedAndTheNotAvailableScreenBefore() {
        app.bluetoothOn()
        app.grantAllPermissions()
        // Demo mode skips pairing and reaches home after the introduction.
        app.launch().click("Try demo mode").acceptIntroduction().click("Next")
        app.clickView(R.id.mobile_navigation_more)
        // The demo devices give no fitting to activate Insights with
        compose.onNodeWithText("Insights").performClick()
        app.idle()
        // Without an activated fitting, Insights open on the not-available screen.
        assertEquals(R.id.navigation_insights_not_available, destination())
        app.back()

        // Activated behind the UI; the next visit to Insights opens the settings.
        activateInsights("fitting")
        compose.onNodeWithText("Insights").performClick()
        app.idle()
        assertEquals(R.id.navigation_insights_settings, destination())
        // Demo mode offers no deactivation
        compose.onNodeWithText("Deactivate insights").assertIsNotEnabled()
    }

    /** A feature switched off in the Insights settings reaches the cloud, and the next visit shows it off */
    @Test
    fun anInsightsFeatureSwitchedOffReachesTheCloudAndStaysOff() {
        app.bluetoothOn()
        app.grantAllPermissions()
        app.toHomeInDemoMode()
        activateInsights("feature fitting")
        app.clickView(R.id.mobile_navigation_more)
        compose.onNodeWithText("Insights").performClick()
        app.idle()
        compose.onNodeWithText("Success check").assertExists()
        // Waits until the last switch is both on and enabled before it is tapped.
        waitUntil("the success check switch on") { successCheck()?.let { it.isOn && it.isEnabled } == true }
        // The last toggleable node is the success check, as successCheck() also assumes.
        compose.onAllNodes(isToggleable()).onLast().performClick()
        // The app is idled inside the condition so it can send the change. The cloud's feature
        // list for this fitting is polled until "SuccessCheck" is gone from it.
        waitUntil("the success check off at the cloud") { app.idle(); "SuccessCheck" !in cloud.features("feature fitting") }

        app.back()
        compose.onNodeWithText("Insights").performClick()
        app.idle()
        // After Insights are reopened, the check waits for the switch to be enabled before reading
        // its state, which must be off.
        waitUntil("the success check switch shown") { successCheck()?.isEnabled == true }
        assertFalse(successCheck()!!.isOn)
    }

    /**
     * A snapshot of a switch's semantics taken when it was read; it does not follow later changes.
     */
    private class Switch(val isOn: Boolean, val isEnabled: Boolean)

    /** The success check's switch (the last of the features' switches) as the Insights settings show it, once they show it */
    private fun successCheck(): Switch? =
        compose.onAllNodes(isToggleable()).fetchSemanticsNodes().lastOrNull()?.config?.let {
            /**
             * On only for ToggleableState.On; enabled when the node has no Disabled property.
             */
            Switch(it.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On, SemanticsProperties.Disabled !in it)
        }

    /** The classic home's volume control registers for push messages once Insights are activated, and stays shown */
    @Test
    fun theClassicHomeWithInsightsActivatedShowsItsScreenAndTurnsPushMessagingOn() {
        app.bluetoothOn()
        app.grantAllPermissions()
        app.toHomeInDemoMode(classic = true)
        // The classic home is ready once both volume labels show.
        waitUntil("the volume control") { app.texts().containsAll(listOf("80% Left", "Right 75%")) }
        // Push auto-init is off before activation.
        assertFalse(FirebaseMessaging.getInstance().isAutoInitEnabled)

        activateInsights("classic fitting")
        // Auto-init turns on as a result of activation alone, with no navigation. The same
        // activity and labels stay shown.
        assertTrue(FirebaseMessaging.getInstance().isAutoInitEnabled)
        assertTrue(app.current is NavigationActivity)
        assertTrue(app.texts().containsAll(listOf("80% Left", "Right 75%")))
    }

    /** Insights activated for the fitting at the cloud's stand-in (each fitting once), as the rating service does it */
    private fun activateInsights(fitting: String) {
        // The receiver queues the result. poll waits up to 10 seconds and gives null on a timeout,
        // which fails the status check.
        val activation = LinkedBlockingQueue<PatientRatingActivationResult>()
        cloud.enableFitting(fitting)
        // Resolved from the container the app itself uses, so the running app sees the activation.
        BridgeModuleMediator.containerResolver.resolve(PatientRatingService::class.java)!!
            .activateAutomaticallyAsync(fitting, 0, object : SubmitActivationCodeReceiver() {
                override fun receive(result: PatientRatingActivationResult) { activation.add(result) }
            })
        assertEquals(PatientRatingActivationStatus.SUCCESS, activation.poll(10, TimeUnit.SECONDS)?.status)
        // Lets the app react to the activation before the test goes on.
        app.idle()
    }
}
