/*
 * Feeds parsed notifications to NotificationHandler's foreground and opened paths and checks what
 * it does through the objects it is built with. The analytics logger, coach service, fitting
 * provider and platform logger each append a line to the shared calls list. One ordered list
 * therefore records events, coach and sync calls and error levels across both paths. Dialogs go to
 * a created FragmentActivity's fragment manager.
 */
package com.galvemex.mobileapps.userinterface.notification

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.Event
import com.galvemex.mobileapps.analytics.EventParametersBuilder
import com.galvemex.mobileapps.analytics.TrackingIdReceiver
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.FittingProvider
import com.galvemex.mobileapps.userinterface.common.coach.CoachMessagesService
import com.galvemex.mobileapps.userinterface.remotecontrol.fx.FxFragment
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachFeedback
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachHistoryStatus
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachMessageItem
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachMessageListItem
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore

/** The real Application: the fx dialog that the handler shows is injected from the app's component. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class NotificationHandlerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun keystore() = FakeAndroidKeyStore.install()
    }

    @After
    fun close() = AppDriver().close()

    /**
     * This is the shared, ordered record of what the handler called; each test asserts on the
     * whole list.
     */
    private val calls = mutableListOf<String>()
    /**
     * The activity is only created, which is enough for its fragment manager to take the dialog.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()

    private val handler = NotificationHandler(
        object : AnalyticsLogger() {
            override val projectId = ""
            override val sessionUuid = ""
            override fun makeEventBuilder(): EventParametersBuilder = com.galvemex.mobileapps.analytics.impl.EventParametersBuilder()
            // Only the event itself is recorded, so the assertions compare its string form and
            // ignore any parameters.
            override fun logEvent(event: Event, parameters: EventParametersBuilder?) { calls += "event $event" }
            override fun setUserProperty(name: String, value: String) {}
            override fun getTrackingIdAsync(receiver: TrackingIdReceiver) {}
        },
        object : CoachMessagesService {
            override val anyUnseenMessagesStateFlow = MutableStateFlow(false)
            override suspend fun setCoachMessageAsRead(coachMessageId: String) {}
            override suspend fun getCoachHistory() = listOf<CoachMessageListItem>()
            override suspend fun setCoachMessagesAsSeen() {}
            override suspend fun deleteCoachMessage(coachMessageId: String) {}
            override suspend fun getCoachNotificationsEnabled() = true
            override suspend fun setCoachNotificationsEnabled(enabled: Boolean) {}
            override suspend fun setUserFeedback(coachMessageId: String, userFeedback: CoachFeedback) {}
            override fun onNotificationReceivedInForeground() { calls += "coach told" }
        },
        object : FittingProvider {
            // Reading any of these three throws, so a handler that read them on these paths would
            // fail the test; only requestSync is recorded.
            override val fittings get() = throw UnsupportedOperationException()
            override val syncErrors get() = throw UnsupportedOperationException()
            override val isSyncing get() = throw UnsupportedOperationException()
            override fun requestSync() { calls += "fitting sync" }
            override fun requestMarkFittingAsRead(fittingId: String) {}
            override suspend fun applyFitting(fittingId: String) {}
        },
        object : PlatformLogger() { override fun log(level: LogLevel, message: String) { calls += "$level" } },
        activity.supportFragmentManager
    )

    /**
     * Puts each pair into a bundle as a string extra and parses it; the !! fails the test at once
     * if the fields don't form a known notification.
     */
    private fun notification(vararg fields: Pair<String, String>) =
        Notification.fromBundle(Bundle().apply { fields.forEach { (key, value) -> putString(key, value) } })!!

    @Test
    fun fittingsSyncAndRatingResponsesShowTheFxDialogOnEitherPath() {
        // An AsyncDS notification in the foreground asks the fitting provider to sync and logs no
        // event, as the first entry of the expected list shows.
        handler.handleNotificationReceivedInForeground(notification("responseType" to "AsyncDS"))
        val rating = notification("responseType" to "RatingResponse", "contentTitle" to "Thanks")
        // For a rating response the callback is never called: "opened" does not appear in calls.
        handler.handleNotificationOpened(rating) { calls += "opened" }
        // The dialog's transaction is committed later; running pending transactions makes the
        // FxFragment findable by its tag below.
        activity.supportFragmentManager.executePendingTransactions()

        assertEquals(listOf("fitting sync", "event fx_response_foreground"), calls)
        val dialog = activity.supportFragmentManager.findFragmentByTag("FxFragment") as FxFragment
        // The dialog carries the notification as its arguments, and they parse back to the same
        // title.
        assertEquals("Thanks", Notification.fromBundle(dialog.requireArguments())!!.contentTitle)
    }

    @Test
    fun coachPromptsTellTheServiceInFrontAndOpenTheMessageFromTheTray() {
        val prompt = notification("responseType" to "NavigationPromptResponse", "historyId" to "h1",
            "contentTitle" to "Tip", "contentBody" to "Try this", "actionValue" to "Tips")
        // A prompt in the foreground first tells the coach service, then logs the foreground
        // event.
        handler.handleNotificationReceivedInForeground(prompt)
        val opened = mutableListOf<CoachMessageItem>()
        handler.handleNotificationOpened(prompt) { opened += it }
        // Without a historyId, this logs the background event and then an ERROR level and never
        // calls back, so opened holds only h1.
        handler.handleNotificationOpened(notification("responseType" to "PromptResponse", "contentTitle" to "No id")) { opened += it }

        assertEquals(listOf("coach told", "event coach_message_foreground", "event coach_message_background",
            "event coach_message_background", "ERROR"), calls)
        assertEquals(listOf("h1"), opened.map { it.id })
        // The opened item is built from the notification's fields and starts unread.
        assertEquals(CoachHistoryStatus.Unread, opened.single().status)
        assertEquals("Tips", opened.single().actionValue)
    }
}
