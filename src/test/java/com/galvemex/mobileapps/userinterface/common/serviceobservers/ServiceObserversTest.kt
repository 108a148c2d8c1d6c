/*
 * Covers three service observer helpers. EqualizerServiceObserver queues its callbacks onto the
 * main looper, which Robolectric runs only when the test idles it. The SideCollection extensions
 * turn a pair of ConnectionState values into a Sides mask. NotificationBadgeObserver, registered
 * with NotificationBadgeService, receives the current badge flag and later changes.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import android.os.Looper
import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.application.ProgramPresets
import com.galvemex.mobileapps.audiologicalcore.SideCollection
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.userinterface.common.NotificationBadgeService
import com.galvemex.mobileapps.userinterface.common.NotificationBadgeServiceBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServiceObserversTest {

    @Test
    fun `a change from a service thread reaches the callbacks later, on the main thread, in fixed order`() {
        val calls = mutableListOf<String>()
        val threads = mutableSetOf<Thread>()
        // Only the sides callback records its thread, so the thread check covers that callback
        // alone.
        val observer = EqualizerServiceObserver(
            onAvailableSidesChanged = { calls += "sides $it"; threads += Thread.currentThread() },
            onLeftRightRangeChanged = { left, right, _ -> calls += "ranges ${left?.size} $right" },
            onLeftRightStepCanExecuteChanged = { l, _ -> calls += "step ${l?.isAvailable}" }
        )
        // Calls onStateChanged from a background thread, with a left range list of one entry and a
        // left CanExecuteState of (true, true).
        val thread = Thread {
            observer.onStateChanged(Sides.LEFT, arrayListOf(DiscreteRange(1, 0, -5, 5)), null,
                ProgramPresets(arrayListOf()), CanExecuteState(true, true), null)
        }
        // Joining first means every posting has happened before the checks run.
        thread.start(); thread.join()
        // The callbacks are still queued on the main looper, so nothing has run yet.
        assertTrue(calls.isEmpty())

        // Runs the queued main-looper tasks, which delivers the callbacks.
        shadowOf(Looper.getMainLooper()).idle()

        // The order is sides, then step, then ranges, although ranges come before the step state
        // among the arguments. "1 null" is the size of the left range list and the null right one.
        assertEquals(listOf("sides LEFT", "step true", "ranges 1 null"), calls)
        assertEquals(setOf(Looper.getMainLooper().thread), threads)
    }

    @Test
    fun `connection states become side masks, every disconnected variant counting as disconnected`() {
        // Left is CONNECTED and right gave up: left counts as connected, and right as both
        // disconnected and gave-up.
        val states = SideCollection(ConnectionState.CONNECTED, ConnectionState.DISCONNECTED_GAVE_UP)
        assertEquals(Sides.LEFT, states.toConnectedSides())
        assertEquals(Sides.RIGHT, states.toDisconnectedSides())
        assertEquals(Sides.RIGHT, states.toDisconnectedGaveUpSides())
        // Idle and charging are both disconnected variants, so both sides are disconnected and
        // none are connected.
        val both = SideCollection(ConnectionState.DISCONNECTED_IDLE, ConnectionState.DISCONNECTED_CHARGING)
        assertEquals(Sides.NOT_SET, both.toConnectedSides())
        assertEquals(Sides.BOTH, both.toDisconnectedSides())
        // CONNECTING and IDLE are not disconnected variants, so no side is set.
        assertEquals(Sides.NOT_SET, SideCollection(ConnectionState.CONNECTING, ConnectionState.IDLE).toDisconnectedSides())
    }

    @Test
    fun `the badge observer gets the current state on registering and each change until it unregisters`() {
        val seen = mutableListOf<Boolean>()
        val service = NotificationBadgeService()
        val observer = NotificationBadgeObserver { seen += it }
        // Registering delivers the current state at once, which is false.
        service.registerObserver(observer)
        service.setHasUnreadAdsMessages(true)
        // Setting the same value again delivers nothing new, and after unregistering the false
        // change is not seen. That leaves [false, true].
        service.setHasUnreadAdsMessages(true)
        service.unregisterObserver(observer)
        service.setHasUnreadAdsMessages(false)
        assertEquals(listOf(false, true), seen)

        // A badge state of no known kind, passed directly to the observer, is reported as false.
        observer.onNotificationBadgeStateChanged(object : NotificationBadgeServiceBase.NotificationBadgeState {})
        assertEquals(listOf(false, true, false), seen)
    }
}
