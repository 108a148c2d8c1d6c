/*
 * Checks the web-backed coach-message service against the simulated signed-in cloud. Messages
 * added to the cloud's fitting coach list come back as the history, and seeing, reading, feedback
 * and deleting end up in the cloud's coach/messages store. A second test shows that changing a
 * message the cloud no longer holds throws IOException and stores nothing. Each test activates the
 * cloud before building the service, and the cloud is closed after each test.
 */
package com.galvemex.mobileapps.userinterface.common.coach

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.galvemex.hdfinder.usecase.location.AppStateProvider
import com.galvemex.mobileapps.userinterface.SignedInCloud
import com.galvemex.mobileapps.userinterface.notification.ResponseType
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachFeedback
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachHistoryStatus
import com.squareup.moshi.Moshi
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebCoachMessagesServiceImplTest {
    private val web = SignedInCloud()

    @After
    fun close() = web.close()

    /**
     * The app state comes from a new lifecycle owner that never leaves its initial state.
     * createUnsafe skips LifecycleRegistry's main-thread check.
     */
    private fun service() = WebCoachMessagesServiceImpl(web.apiCallManager, web.webUtils, Moshi.Builder().build(), web.webConfigurator,
        AppStateProvider { object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) } })

    /**
     * Returns the id the cloud gives the new message. The response type is sent by its enum name.
     */
    private fun addMessage(title: String, type: ResponseType) =
        web.cloud.addCoachMessage("fitting", JSONObject().put("responseType", type.name).put("title", title).put("body", "$title body"))

    @Test
    fun `the history comes from the service, and seeing, reading, deleting and feedback reach it`() = runBlocking {
        web.activate()
        val first = addMessage("Clean", ResponseType.PromptResponse)
        val second = addMessage("Tips", ResponseType.NavigationPromptResponse)
        val service = service()

        val history = service.getCoachHistory().map { it.coachMessage }
        // The history keeps the order in which the messages were added.
        assertEquals(listOf(first to "Clean", second to "Tips"), history.map { it.id to it.title })
        assertEquals(listOf(ResponseType.PromptResponse, ResponseType.NavigationPromptResponse), history.map { it.responseType })
        assertTrue(service.anyUnseenMessagesStateFlow.value)

        service.setCoachMessagesAsSeen()
        assertFalse(service.anyUnseenMessagesStateFlow.value)
        service.setCoachMessageAsRead(first)
        service.setUserFeedback(first, CoachFeedback.Positive)
        service.deleteCoachMessage(second)
        service.setCoachNotificationsEnabled(false)

        // Only one message remains after the delete, and it carries every change. Its fields are
        // compared as strings: status Read, seen true and feedback Positive.
        val stored = web.posted("coach/messages")
        assertEquals(1, stored.length())
        assertEquals(listOf(first, "Read", "true", "Positive"), stored.getJSONObject(0).let { message ->
            listOf("id", "status", "seen", "feedback").map { message.get(it).toString() }
        })
        // A second service reads the history again from the cloud, so the read status must have
        // been stored there and not only held in the first instance.
        assertEquals(listOf(first to CoachHistoryStatus.Read), service().getCoachHistory().map { it.coachMessage.id to it.coachMessage.status })
        assertFalse(service.getCoachNotificationsEnabled())
    }

    @Test
    fun `a change the service refuses throws and leaves the history`() = runBlocking {
        web.activate()
        val id = addMessage("Clean", ResponseType.PromptResponse)
        val service = service()
        // The message is deleted first, so both later changes name a message the cloud no longer
        // holds.
        service.deleteCoachMessage(id)

        assertThrows(IOException::class.java) { runBlocking { service.setCoachMessageAsRead(id) } }
        assertThrows(IOException::class.java) { runBlocking { service.deleteCoachMessage(id) } }
        // The delete left the store empty, and neither refused call added anything to it.
        assertEquals(0, web.posted("coach/messages").length())
    }
}
