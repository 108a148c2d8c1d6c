/*
 * Robolectric tests that drive the app from demo mode to the rating selection screen, tap through
 * the rating, environment and details screens, and check both where navigation lands and what the
 * PatientInsightsCloud server stored. The companion starts one server for the whole class and
 * points the app at its URL before any test launches the app. Each test's setup then opens the
 * rating selection directly. activateInsights has to run before a rating is submitted.
 * ratingsInTheCloud reads the stored ratings back with a client-credentials token for the
 * activated end user.
 */
package com.galvemex.mobileapps.userinterface.patientratings

import com.galvemex.mobileapps.userinterface.acceptIntroduction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.findNavController
import com.galvemex.mobileapps.ditutility.BridgeModuleMediator
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationResult
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationStatus
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.patientinsights.RatingsStore
import com.galvemex.mobileapps.patientinsights.SubmitActivationCodeReceiver
import com.galvemex.mobileapps.patientinsights.cloud.PatientInsightsCloud
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import com.galvemex.mobileapps.userinterface.PlatformConfigurator
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rating flow of the app started from its launcher (demo mode, home), opened as a coach message's
 * "Rating" prompt opens it, with Insights activated for a fitting at the patient-insights cloud's
 * stand-in, which the app reaches through the rating service.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's screen, on which the details' submit button shows below the comment field
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"], qualifiers = "w411dp-h891dp")
class RatingJobTest {
    companion object {
        /**
         * Shared by every test in the class, so fittings enabled by earlier tests stay enabled on
         * it.
         */
        private val cloud = PatientInsightsCloud()

        @BeforeClass
        @JvmStatic
        fun keystoreAndCloud() {
            FakeAndroidKeyStore.install()
            // Runs before any @Before launches the app, so the app is configured with this
            // server's base URL rather than its default.
            System.setProperty(PlatformConfigurator.BASE_URL_PROPERTY, cloud.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun closeCloud() = cloud.close()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = AppDriver()

    @Before
    fun atTheRatingSelection() {
        app.bluetoothOn()
        app.grantAllPermissions()
        app.launch().click("Try demo mode").acceptIntroduction().click("Next")


        // What the coach message's "Rating" prompt does
        home().selectTab(R.id.mobile_navigation)
        // Navigates straight to the selection destination instead of tapping a coach message.
        home().findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_rating_selection)
        // Lets the navigation settle so the selection screen's nodes exist before a test clicks
        // them.
        app.idle()
    }

    @After
    fun close() = app.close()

    private fun home() = app.current as NavigationActivity

    /**
     * Null when the controller has no current destination, which makes the assertions fail.
     */
    private fun destination() = home().findNavController(R.id.nav_host_fragment).currentDestination?.id

    @Test
    fun aHappyRatingInAQuietConversationReachesTheServiceWithTheComment() {
        // Must come before Submit, so the submission can reach the cloud with the activated
        // credentials.
        activateInsights()
        compose.onNodeWithText("I am happy").performClick()
        compose.onNodeWithText("OK").performClick()
        // Each click's navigation only completes once the app is idled, so destination() is read
        // after it.
        app.idle()
        assertEquals(R.id.navigation_rating_environment, destination())
        compose.onNodeWithText("Quiet conversation").performClick()
        app.idle()
        assertEquals(R.id.navigation_rating_details, destination())
        // hasSetTextAction matches the comment field; onNode fails if more than one editable node
        // matches.
        compose.onNode(hasSetTextAction()).performTextInput("Clear voices")
        app.idle()
        // Fails here if Submit stays disabled, instead of clicking a disabled button.
        compose.onNodeWithText("Submit").assertIsEnabled().performClick()
        app.idle()
        assertEquals(R.id.navigation_rating_submitted, destination())

        // Reads the first rating stored for the end user activated in this test.
        val rating = ratingsInTheCloud().getJSONObject(0)
        assertEquals("GOOD", rating.getString("rating"))
        assertEquals("QUIET_CONVERSATION", rating.getString("situation"))
        assertEquals("Clear voices", rating.getString("comment"))
    }

    @Test
    fun aRatingCarriesTheUtcOffsetInEffectWithDaylightSaving() {
        // A time zone that keeps daylight saving time now (one of them always does)
        val zone = listOf("Europe/Berlin", "Australia/Sydney").map(TimeZone::getTimeZone).first { it.inDaylightTime(Date()) }
        // Kept so the finally block can restore the JVM-wide default for the tests that follow.
        val before = TimeZone.getDefault()
        TimeZone.setDefault(zone)
        try {
            // Uses its own fitting name, separate from the "fitting" used by the other test.
            activateInsights("fitting in daylight saving time")
            compose.onNodeWithText("I am happy").performClick()
            compose.onNodeWithText("OK").performClick()
            app.idle()
            compose.onNodeWithText("Quiet conversation").performClick()
            app.idle()
            compose.onNodeWithText("Submit").assertIsEnabled().performClick()
            app.idle()

            // getOffset returns milliseconds including daylight saving at that instant, so Berlin
            // in summer gives 7_200_000 / 1000 = 7200 seconds.
            assertEquals(zone.getOffset(System.currentTimeMillis()) / 1000, ratingsInTheCloud().getJSONObject(0).getInt("utcSecondOffset"))
        } finally {
            TimeZone.setDefault(before)
        }
    }

    @Test
    fun okWithoutAChoiceStaysOnTheSelection() {
        // With no rating chosen, OK must not navigate away.
        compose.onNodeWithText("OK").performClick()
        app.idle()
        assertEquals(R.id.navigation_rating_selection, destination())
    }

    /** Insights activated for a fitting that the clinic enabled at the cloud, as the activation screen does it */
    private fun activateInsights(fitting: String = "fitting") {
        // Hands the result from the service's callback to the test thread.
        val activation = LinkedBlockingQueue<PatientRatingActivationResult>()
        cloud.enableFitting(fitting)
        // The !! fails the test at once if the container has no PatientRatingService.
        BridgeModuleMediator.containerResolver.resolve(PatientRatingService::class.java)!!
            .activateAutomaticallyAsync(fitting, 0, object : SubmitActivationCodeReceiver() {
                override fun receive(result: PatientRatingActivationResult) { activation.add(result) }
            })
        // poll returns null after 10 seconds, which makes the status null and fails the assertion.
        assertEquals(PatientRatingActivationStatus.SUCCESS, activation.poll(10, TimeUnit.SECONDS)?.status)
    }

    /** The ratings that the cloud holds for the activated end user, read as the hearing care professional's side would */
    private fun ratingsInTheCloud(): JSONArray {
        val store = BridgeModuleMediator.containerResolver.resolve(RatingsStore::class.java)!!
        // Builds a URL-encoded client-credentials form from the end user's id and secret.
        val form = "grant_type=client_credentials&client_id=${URLEncoder.encode(store.retrieveEndUserId(), "UTF-8")}" +
            "&client_secret=${URLEncoder.encode(store.retrieveClientSecret(), "UTF-8")}"
        // POSTs the form and takes the bearer token from the JSON reply.
        val token = JSONObject(request("connect/token", form, null)).getString("access_token")
        // A plain GET authorized with the token, which returns the ratings as a JSON array.
        return JSONArray(request("patientrating/ratings", null, token))
    }

    private fun request(path: String, form: String?, token: String?): String {
        val connection = URL("${cloud.baseUrl}/$path").openConnection() as HttpURLConnection
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        // A non-null form turns the request into a POST; with a null form the connection stays a
        // GET.
        if (form != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            // The body is written as UTF-8 and must be sent before the response is read.
            connection.outputStream.use { it.write(form.toByteArray()) }
        }
        // inputStream throws on an HTTP error status, which fails the calling test.
        return connection.inputStream.bufferedReader().use { it.readText() }
    }
}
