/*
 * Sends push data through the app's FirebaseService and follows what happens next. Data of an
 * unknown type posts nothing, a coach message goes to the system tray, and tapping it opens the
 * message in NavigationActivity. While the app is in front, a rating response shows the fx dialog
 * instead of a tray entry. A PatientInsightsCloud started once for the class supplies the app's
 * base URL through a system property set before any test launches the app, and it is closed after
 * the last test. The second test first activates Insights against that cloud and waits for success
 * before pushing.
 */
package com.galvemex.mobileapps.userinterface.notification

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.ditutility.BridgeModuleMediator
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationResult
import com.galvemex.mobileapps.patientinsights.PatientRatingActivationStatus
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.patientinsights.SubmitActivationCodeReceiver
import com.galvemex.mobileapps.patientinsights.cloud.PatientInsightsCloud
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.PlatformConfigurator
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.firebase.FirebaseService
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A push message as the host hands it to the app's messaging service, and the notification it posts, opened. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class PushNotificationTest {
    companion object {
        /**
         * Both tests share this cloud, so Insights state set up in one test can still be there in
         * the next.
         */
        private val cloud = PatientInsightsCloud()

        @BeforeClass
        @JvmStatic
        fun keystoreAndCloud() {
            FakeAndroidKeyStore.install()
            System.setProperty(PlatformConfigurator.BASE_URL_PROPERTY, cloud.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun closeCloud() = cloud.close()
    }

    private val app = AppDriver()
    /**
     * Robolectric's shadow of this manager lists every posted notification, which the tests count.
     */
    private val notificationManager = ApplicationProvider.getApplicationContext<Context>()
        .getSystemService(NotificationManager::class.java)

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun close() = app.close()

    /**
     * A fresh service is created for each push and handed a message built from the data map.
     */
    private fun push(data: Map<String, String>) =
        Robolectric.buildService(FirebaseService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build())

    @Test
    fun aCoachMessagesNotificationOpensTheCoachMessageThroughTheRoutingScreenAndTheAppInFrontTakesTheNext() {
        // An unknown response type posts nothing, so the tray stays empty.
        push(mapOf("responseType" to "Unknown", "historyId" to "h0", "contentTitle" to "Nothing"))
        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())

        push(mapOf("responseType" to "PromptResponse", "historyId" to "h1", "responseId" to "r1",
            "contentTitle" to "Time for a walk", "contentBody" to "Try the outdoor program today."))
        // single() fails unless exactly one notification was posted.
        val posted = shadowOf(notificationManager).allNotifications.single()
        assertEquals("Time for a walk", shadowOf(posted).contentTitle)

        // Fires the notification's PendingIntent; idling then lets the activities it starts run
        // until NavigationActivity shows the message.
        posted.contentIntent.send()
        app.idle()
        val home = app.current as NavigationActivity
        assertEquals(R.id.navigation_coach_message, home.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        compose.onNodeWithText("Time for a walk").assertIsDisplayed()
        compose.onNodeWithText("Try the outdoor program today.").assertIsDisplayed()

        // While the app is in front, a response to a rating shows over it instead of going to the tray.
        push(mapOf("responseType" to "RatingResponse", "responseId" to "r2",
            "contentTitle" to "About your rating", "contentBody" to "We adjusted the noise program."))
        app.idle()
        // Still one notification: the rating response did not go to the tray.
        assertEquals(1, shadowOf(notificationManager).allNotifications.size)
        val fx = home.supportFragmentManager.findFragmentByTag("FxFragment") as DialogFragment
        // The dialog's text views, collected in layout order, must include both the title and the
        // body.
        val shown = (fx.view as ViewGroup).texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("About your rating", "We adjusted the noise program.")))
    }

    /** Insights were activated at an earlier start; the app is not running when the wearer taps a coach message */
    @Test
    fun aCoachMessageTappedOnAFreshStartWithInsightsActivatedOpensItsScreen() {
        // The activation result arrives on another thread. The poll waits up to ten seconds and
        // yields null on timeout, which then fails the status check.
        val activation = LinkedBlockingQueue<PatientRatingActivationResult>()
        cloud.enableFitting("fitting")
        // The !! fails at once if the container has no PatientRatingService.
        BridgeModuleMediator.containerResolver.resolve(PatientRatingService::class.java)!!
            .activateAutomaticallyAsync("fitting", 0, object : SubmitActivationCodeReceiver() {
                override fun receive(result: PatientRatingActivationResult) { activation.add(result) }
            })
        assertEquals(PatientRatingActivationStatus.SUCCESS, activation.poll(10, TimeUnit.SECONDS)?.status)

        push(mapOf("responseType" to "PromptResponse", "historyId" to "h1", "responseId" to "r1",
            "contentTitle" to "Time for a walk", "contentBody" to "Try the outdoor program today."))
        shadowOf(notificationManager).allNotifications.single().contentIntent.send()
        app.idle()
        val home = app.current as NavigationActivity
        assertEquals(R.id.navigation_coach_message, home.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        compose.onNodeWithText("Time for a walk").assertIsDisplayed()
    }

    /**
     * Walks the view tree depth first, keeping each TextView's text and descending into groups;
     * other views add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
