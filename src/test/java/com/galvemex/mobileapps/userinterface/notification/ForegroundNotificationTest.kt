/*
 * Checks that a foreground notification goes to one registered receiver at a time, and which
 * bundles parse into a Notification at all.
 */
package com.galvemex.mobileapps.userinterface.notification

import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForegroundNotificationTest {
    private val distributor = ForegroundNotificationDistributor()
    private val rating = Notification.fromBundle(bundleOf("responseType" to "RatingResponse", "historyId" to "h1"))!!

    @Test
    fun theScreenInFrontTakesTheNotification() {
        // No receiver is registered yet, so the notification is reported as not taken.
        assertFalse(distributor.onNotificationReceived(rating))

        val received = mutableListOf<String>()
        val home: (Notification) -> Unit = { received += "home ${it.responseType}" }
        val details: (Notification) -> Unit = { received += "details ${it.historyId}" }
        distributor.registerReceiver(home)
        distributor.registerReceiver(details)
        // With two receivers, only the last one registered, details, receives the notification.
        // After details leaves, home receives the next one, which gives the order in the final
        // assertion.
        assertTrue(distributor.onNotificationReceived(rating))
        distributor.unregisterReceiver(details)
        assertTrue(distributor.onNotificationReceived(rating))
        assertEquals(listOf("details h1", "home RatingResponse"), received)
    }

    @Test
    fun aNotificationWithoutAKnownResponseTypeIsNotParsed() {
        assertNull(Notification.fromBundle(bundleOf("responseType" to "Unknown")))
        // Both an unknown responseType and a bundle with no responseType at all yield null.
        assertNull(Notification.fromBundle(bundleOf("historyId" to "h1")))
    }
}
