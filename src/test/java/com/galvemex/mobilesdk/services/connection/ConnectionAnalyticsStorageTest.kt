/*
 * These tests feed connection states to ConnectionServiceImpl.record and check two things: what
 * ConnectionAnalyticsStorageImpl keeps in the SDK database, and what logDataToAnalyticsLogger
 * hands to the AnalyticsLogger. setUp empties the connection_analytics_event table and builds a
 * new storage and service for each test. The logger collects payloads in sent. The consent lambda
 * reads the mutable consent field on every call, so a test can turn consent off before recording.
 * The log helper turns the sending callback into a blocking wait, so a test can check storage and
 * sent payloads once sending is done.
 */
package com.galvemex.mobilesdk.services.connection

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobilesdk.common.internal.data.SDKDatabase
import com.galvemex.mobilesdk.requiredinterface.AnalyticsLogger
import com.galvemex.mobilesdk.requiredinterface.ConnectionAnalyticsSettings
import com.galvemex.mobilesdk.services.common.internal.connection.InternalConnectionState
import com.galvemex.mobilesdk.services.connection.internal.AnalyticsAppState
import com.galvemex.mobilesdk.services.connection.internal.AppCustomAttributes
import com.galvemex.mobilesdk.services.connection.internal.ConnectionServiceImpl
import com.galvemex.mobilesdk.services.connection.internal.DeviceConnectionAnalyticsHelperImpl
import com.galvemex.mobilesdk.services.connection.internal.EventOrigin
import com.galvemex.mobilesdk.services.connection.internal.EventStatus
import com.galvemex.mobilesdk.services.connection.internal.EventType
import com.galvemex.mobilesdk.services.connection.internal.LocationServicePermission
import com.galvemex.mobilesdk.services.connection.internal.storage.ConnectionAnalyticsStorageImpl
import com.galvemex.mobilesdk.services.connection.internal.storage.DatabaseTransactionExecutorImpl
import com.galvemex.mobilesdk.services.connection.internal.storage.DiscoveryAnalyticsStorageImpl
import com.galvemex.mobilesdk.services.connection.internal.storage.PairingAnalyticsStorageImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The connection analytics: which connection states make events, their times and origin, their
 * storage in the SDK database, and their sending, all under the user's consent.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionAnalyticsStorageTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Every payload the logger receives, in arrival order; tests parse each one as JSON to read
     * its eventStatus.
     */
    private val sent = mutableListOf<String>()
    /**
     * Read by the service's consent lambda on each call rather than captured once, so setting it
     * to false inside a test changes the service's behaviour immediately.
     */
    private var consent = true
    private lateinit var storage: ConnectionAnalyticsStorageImpl
    private lateinit var service: ConnectionServiceImpl
    /**
     * App state passed to every record call; a stored event must carry an equal state, apart from
     * the id the storage gives it.
     */
    private val appState = AnalyticsAppState(0, true, true, false, LocationServicePermission.ALLOWED_ON_FOREGROUND_ONLY)
    private val appId = UUID.randomUUID()

    @Before
    fun setUp() {
        val db = SDKDatabase.getInstance(context)
        // SDKDatabase.getInstance hands back the same database across tests, so rows left by an
        // earlier test would otherwise show up in getEvents; only this one table is cleared.
        db.writableDatabase.execSQL("DELETE FROM connection_analytics_event")
        // The storage, its DAOs and its transaction executor all come from the same database
        // instance that was just cleared.
        storage = ConnectionAnalyticsStorageImpl(db.analyticsAppStateDao(), db.connectionAnalyticsEventDao(), DatabaseTransactionExecutorImpl(db))
        service = ConnectionServiceImpl(
            object : AnalyticsLogger { override fun log(payload: String) { sent.add(payload) } },
            { consent },
            storage,
            PairingAnalyticsStorageImpl(db.pairingAnalyticsEventDao()),
            DiscoveryAnalyticsStorageImpl(db.discoveryAnalyticsEventDao()),
            CoroutineScope(Dispatchers.IO),
        )
    }

    /**
     * Puts the callback's argument into a queue, or "ok" when it is null, and waits up to five
     * seconds. The result is "ok" on a null result, the error object otherwise, and null if the
     * callback never ran in time.
     */
    private fun log(): Any? = LinkedBlockingQueue<Any>().also { q -> service.logDataToAnalyticsLogger { q.add(it ?: "ok") } }.poll(5, TimeUnit.SECONDS)

    @Test
    fun aConnectionMakesAStartAndAnEndEventThatAreStoredAndSentOnce() = runBlocking {
        // Each test uses a fresh helper built from two random UUIDs.
        val helper = DeviceConnectionAnalyticsHelperImpl(UUID.randomUUID(), UUID.randomUUID())
        // keepConnectionForInactiveApp = true is expected back on the stored event as
        // AppCustomAttributes(true).
        val settings = ConnectionAnalyticsSettings(keepConnectionForInactiveApp = true)
        // Fixed instants let stored start and end times be compared exactly; the failure comes
        // three seconds after the start.
        val t0 = Instant.ofEpochMilli(1_000_000)
        val t1 = t0.plusSeconds(3)
        // Wraps the suspending record call. last defaults to false, and the pair passes appId with
        // a null second value, which comes back as a null bundleId.
        fun record(state: InternalConnectionState, now: Instant, last: Boolean = false) = runBlocking {
            service.record(helper, state, appState, appId to null, settings, last, now)
        }
        // Idle produces no event, so record reports false.
        assertFalse(record(InternalConnectionState.Idle, t0))
        assertTrue(record(InternalConnectionState.Connecting, t0))
        // A second Connecting while already connecting is not recorded again, so no duplicate
        // start event appears.
        assertFalse(record(InternalConnectionState.Connecting, t0))
        assertTrue(record(InternalConnectionState.ConnectionFailed("Timeout"), t1))

        // The destructuring takes the first two stored events, in the order they were recorded.
        val (start, failure) = storage.getEvents()
        assertEquals(EventType.CONNECT to EventStatus.STARTED, start.eventType to start.eventStatus)
        // The first connect event is the app's; the failure took from the start until now.
        assertEquals(EventOrigin.APP, start.origin)
        assertEquals(EventOrigin.SDK, failure.origin)
        assertEquals(t0 to t1, failure.startTime to failure.endTime)
        assertEquals(EventStatus.FAILED to "Timeout", failure.eventStatus to failure.failureReason)
        assertEquals(appState.copy(id = failure.appState.id), failure.appState)
        assertEquals(appId to AppCustomAttributes(true), failure.appId to failure.customAttributes)
        assertNull(failure.bundleId)

        // "ok" means the logger callback got null, that is, sending ended without an error.
        assertEquals("ok", log())
        assertEquals(listOf("STARTED", "FAILED"), sent.map { JSONObject(it).getString("eventStatus") })
        // Sent events are removed from storage, so a second send would find nothing to send again.
        assertEquals(emptyList<Any>(), storage.getEvents())
    }

    @Test
    fun withoutConsentNothingIsKeptOrSent() = runBlocking {
        // Consent is off before anything is recorded, so the service never stores an event in this
        // test.
        consent = false
        val helper = DeviceConnectionAnalyticsHelperImpl(UUID.randomUUID(), UUID.randomUUID())
        assertFalse(service.record(helper, InternalConnectionState.Connecting, appState, null to null, ConnectionAnalyticsSettings(null), false, Instant.now()))
        assertEquals(emptyList<Any>(), storage.getEvents())
        // With consent off, sending ends with an InvalidRequest error instead of a null result.
        assertTrue(log() is com.galvemex.mobilesdk.common.SMError.InvalidRequest)
        assertEquals(emptyList<String>(), sent)
    }
}
