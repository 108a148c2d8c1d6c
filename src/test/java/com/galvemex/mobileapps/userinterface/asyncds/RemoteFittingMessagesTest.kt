/*
 * Runs the app under Robolectric with a fake Android key store installed once for the class, a new
 * PatientInsightsCloud per test instance and an empty compose rule for the Compose screens. Each
 * test enters demo mode from the launcher, opens the devices tab and taps the adjustments button.
 * Whether that leads to the message center or to the Insights screen depends on whether
 * insightsActivated ran first. insightsActivated, which other test classes also use, enables a
 * fitting at the cloud, activates it over HTTP, stores the returned credentials and asks the
 * rating service to tell its observers again.
 */
package com.galvemex.mobileapps.userinterface.asyncds

import com.galvemex.mobileapps.userinterface.acceptIntroduction
import android.content.Context
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.application.api.APICallManager
import com.galvemex.mobileapps.patientinsights.KeyValueRatingsStore
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.ditutility.BridgeModuleMediator
import com.galvemex.mobileapps.patientinsights.cloud.PatientInsightsCloud
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.onboardingworkflow.OnboardingNavigationActivity
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The remote fitting messages from the app's launcher (demo mode), for an end user who activated
 * Insights before (on the cloud stand-in): the hearing aids screen's adjustments open the message
 * center, a new fitting opens in its details and is applied through the apply-adjustment steps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class RemoteFittingMessagesTest {
    companion object {
        /**
         * Runs once, before any test of the class.
         */
        @BeforeClass
        @JvmStatic
        fun keystore() = FakeAndroidKeyStore.install()
    }

    private val app = AppDriver()
    /**
     * One cloud per test instance, closed after the app in close.
     */
    private val cloud = PatientInsightsCloud()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun bluetoothOnAndPermissionsGranted() {
        app.bluetoothOn()
        app.grantAllPermissions()
    }

    /**
     * Goes through the launcher's demo-mode path and its introduction, then opens the devices tab.
     * It returns the NavigationActivity whose nav controller the tests inspect.
     */
    private fun devicesTabInDemoMode(): NavigationActivity {
        app.launch().click("Try demo mode").acceptIntroduction().click("Next")
        app.clickView(R.id.mobile_navigation_devices)
        return app.current as NavigationActivity
    }

    @After
    fun close() {
        // The app is closed before the cloud it may still be calling.
        app.close()
        cloud.close()
    }

    /** Lets the main looper's clock run (the apply steps wait on it) until the text shows, for up to 20 s. */
    private fun awaitText(text: String) {
        // Each of up to 20 rounds advances the main looper's clock by one second and sleeps 50 ms,
        // about 20 s of looper time in all. If the text never shows, assertIsDisplayed fails with
        // the usual message.
        repeat(20) {
            if (compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(50)
        }
        compose.onNodeWithText(text).assertIsDisplayed()
    }

    @Test
    fun aNewFittingOpensInTheMessageCenterAndIsApplied() {
        // Activation comes before the launch. Because of it, the adjustments button leads to the
        // message center, whereas without it the next test lands on the Insights screen.
        insightsActivated(cloud)
        val home = devicesTabInDemoMode()
        compose.onNodeWithTag("device_button_ADJUSTMENTS").performScrollTo().performClick()
        app.idle()
        val navController = home.findNavController(R.id.nav_host_fragment)
        // The nav host's current destination shows which screen the adjustments button opened.
        assertEquals(R.id.navigation_message_center_compose, navController.currentDestination?.id)
        compose.onNodeWithText("New").assertIsDisplayed()

        // The test tag is ads_fitting_ followed by the fitting's id, here one of demo mode's
        // fittings.
        compose.onNodeWithTag("ads_fitting_demo-fitting-remote-2").performClick()
        app.idle()
        assertEquals(R.id.navigation_message_details_compose, navController.currentDestination?.id)
        compose.onNodeWithText("Less loudness in noisy places, as we discussed.").assertIsDisplayed()
        compose.onNodeWithTag("ads_apply_button").performClick()
        // Apply first shows a confirmation step, then a progress step. The result step depends on
        // the looper's clock, which is why awaitText is needed.
        compose.onNodeWithText("Before you apply the adjustment").assertIsDisplayed()
        compose.onNodeWithText("Apply").performClick()
        compose.onNodeWithText("Applying the adjustment").assertIsDisplayed()
        awaitText("Adjustment applied")
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("This adjustment is applied to your hearing aids.").assertIsDisplayed()
    }

    @Test
    fun withoutInsightsTheAdjustmentsOfferInsightsInstead() {
        // Without insightsActivated, the same button opens the Insights screen, and an Activate
        // action is shown.
        val home = devicesTabInDemoMode()
        compose.onNodeWithTag("device_button_ADJUSTMENTS").performScrollTo().performClick()
        app.idle()
        assertEquals(R.id.navigation_hearing_aids_insights, home.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertTrue("Activate" in app.texts())
    }

    @Test
    fun activatingInsightsFromTheAdjustmentsStartsOnboardingOnceAndEndsThere() {
        val home = devicesTabInDemoMode()
        compose.onNodeWithTag("device_button_ADJUSTMENTS").performScrollTo().performClick()
        // Activities are counted from here, so only those started by the activation flow are
        // checked.
        val before = app.activities.size
        app.idle().click("Activate").click("Accept").click("OK")
        // Exactly one onboarding activity is started. Afterwards the original home activity is
        // current again and still shows the Insights destination.
        assertEquals(1, app.activities.drop(before).count { it.get() is OnboardingNavigationActivity })
        assertTrue(app.current === home)
        assertEquals(R.id.navigation_hearing_aids_insights, home.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }
}

/** Insights activated before (on the cloud stand-in), as the app's rating store keeps it. */
internal fun insightsActivated(cloud: PatientInsightsCloud) {
    // The fitting has to be enabled at the cloud before the activate call names its hash.
    cloud.enableFitting("fitting")
    // The response body is parsed as a JSON object carrying endUserId, clientSecret and
    // rendezvousId; the !! makes a null response fail right here.
    val activation = JSONObject(runBlocking {
        APICallManager().makeCallToAPI("${cloud.baseUrl}/patientrating/activate",
            body = """{"fittingIdentifierHash":"fitting"}""".toRequestBody("application/json".toMediaType()))
    }!!)
    val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("key_value_store", Context.MODE_PRIVATE)
    KeyValueRatingsStore(KeyValueStore(preferences))
        .storeActivation(activation.getString("endUserId"), activation.getString("clientSecret"), activation.getString("rendezvousId"))
    // Robolectric makes the Application before a test can store anything, so the rating service
    // read the activation already: it tells its observers again, as at a start with it stored.
    BridgeModuleMediator.resolveWithLog(PatientRatingService::class.java).setIsEnabledAsync(true)
}
