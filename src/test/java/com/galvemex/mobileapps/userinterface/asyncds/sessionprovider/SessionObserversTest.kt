/*
 * Checks two session observers by calling them from a separate thread, then idling the main looper
 * so that callbacks posted to the main thread run before the assertions. Each test records every
 * callback as a string, in call order, and compares the whole list.
 */
package com.galvemex.mobileapps.userinterface.asyncds.sessionprovider

import android.os.Looper
import com.galvemex.mobileapps.requiredinterface.FittingSession
import com.galvemex.mobileapps.requiredinterface.FittingSessionResult
import com.galvemex.mobileapps.requiredinterface.FittingSessionState
import com.galvemex.mobileapps.requiredinterface.FittingSessionType
import com.galvemex.mobileapps.requiredinterface.RemoteFittingAvailabilityError
import com.galvemex.mobileapps.requiredinterface.RemoteFittingAvailabilityResult
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AdsFittingSessionProviderObserver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionObserversTest {

    /**
     * Only id and state vary; the type and text fields are fixed.
     */
    private fun session(id: String, state: FittingSessionState) =
        FittingSession(id, state, FittingSessionType.BASE_FITTING, "t", "c", "", "")

    /**
     * join waits for the calls to finish, then idle runs whatever they posted to the main looper.
     */
    private fun fromServiceThread(block: () -> Unit) {
        Thread(block).apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `availability comes before sessions, and no sessions are forwarded when remote support cannot execute and none arrived`() {
        val calls = mutableListOf<String>()
        val observer = RemoteSupportSessionObserver(
            onSessionsChanged = { calls += "sessions ${it.map { s -> s.id }}" },
            onAvailabilityChanged = { calls += "errors $it" }
        )
        val battery = arrayListOf(RemoteFittingAvailabilityError.BATTERY_BELOW_THRESHOLD)

        fromServiceThread {
            observer.onStateChanged(RemoteFittingAvailabilityResult(true, arrayListOf()),
                FittingSessionResult(null, arrayListOf(session("A", FittingSessionState.PENDING))))
            observer.onStateChanged(RemoteFittingAvailabilityResult(false, battery), null)
            observer.onStateChanged(RemoteFittingAvailabilityResult(true, arrayListOf()), null)
        }

        // Three changes trace as follows: the first gives errors [] then sessions [A]; the second,
        // not executable with no result, gives only the battery error; the third, executable with
        // no result, gives errors [] and an empty session list.
        assertEquals(listOf("errors []", "sessions [A]", "errors [BATTERY_BELOW_THRESHOLD]", "errors []", "sessions []"), calls)
    }

    @Test
    fun `a state change reaches the provider observer's callbacks, acknowledged before applied, absent sessions skipped`() {
        val calls = mutableListOf<String>()
        // Typed as the SessionProvider interface, so the calls go through its contract.
        val observer: SessionProvider.SessionObserver = AdsFittingSessionProviderObserver(
            onDataChanged = { calls += "data" },
            onNewlyAcknowledgedSession = { calls += "acknowledged ${it.id}" },
            onNewlyAppliedSession = { calls += "applied ${it.id}" }
        )

        fromServiceThread {
            observer.onFittingSessionsStateChanged(session("A", FittingSessionState.ACKNOWLEDGED), session("B", FittingSessionState.APPLIED))
            observer.onFittingSessionsStateChanged(null, session("C", FittingSessionState.APPLIED))
            observer.onAvailabilityChanged()
            observer.onDataSetChanged()
        }

        // The first change gives A acknowledged, then B applied. The second gives only C, because
        // its acknowledged argument is null. onAvailabilityChanged adds nothing, and
        // onDataSetChanged adds data.
        assertEquals(listOf("acknowledged A", "applied B", "applied C", "data"), calls)
    }
}
