/*
 * Checks the demo coach-message service built from the application context. Its built-in history
 * starts unseen, and marking all messages seen clears the unseen flag. Reading one message and
 * deleting another leaves only the read one.
 */
package com.galvemex.mobileapps.userinterface.common.coach

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.userinterface.support.coachhistory.CoachHistoryStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DemoCoachMessagesServiceImplTest {

    @Test
    fun `the demo history is unseen until seen, and reading and deleting change what it holds`() = runBlocking {
        val service = DemoCoachMessagesServiceImpl(ApplicationProvider.getApplicationContext<Application>())
        // This destructuring needs the demo history to hold at least two messages; only the first
        // two are used.
        val (first, second) = service.getCoachHistory().map { it.coachMessage }
        assertTrue(service.anyUnseenMessagesStateFlow.value)

        service.setCoachMessagesAsSeen()
        assertFalse(service.anyUnseenMessagesStateFlow.value)

        service.setCoachMessageAsRead(first.id)
        service.deleteCoachMessage(second.id)
        // Deleting a message does not make the history unseen again.
        assertEquals(listOf(first.id to CoachHistoryStatus.Read), service.getCoachHistory().map { it.coachMessage.id to it.coachMessage.status })
        assertFalse(service.anyUnseenMessagesStateFlow.value)
    }
}
