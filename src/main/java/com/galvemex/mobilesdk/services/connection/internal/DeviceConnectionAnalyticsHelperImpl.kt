/*
 * Builds connection analytics events for one device context and connection process. It remembers
 * the most recent state snapshot so that it can skip repeated states, date each event's start, and
 * mark the first connect event. Call shouldCreateAnalyticsEvent first, then createAnalyticsEvent,
 * then setLatestSnapshot with that state. If the snapshot is set before the event is built, start
 * times come out wrong and a first connect is no longer attributed to the app.
 */
package com.galvemex.mobilesdk.services.connection.internal

import com.galvemex.mobilesdk.services.common.internal.connection.InternalConnectionState
import com.galvemex.mobilesdk.services.connection.internal.extensions.analyticsEventStatus
import com.galvemex.mobilesdk.services.connection.internal.extensions.analyticsEventType
import com.galvemex.mobilesdk.services.connection.internal.extensions.failureReason
import com.galvemex.mobilesdk.services.connection.internal.extensions.failureReasonDescription
import java.time.Instant
import java.util.UUID

internal class DeviceConnectionAnalyticsHelperImpl(
    override val deviceContextId: UUID,
    override val connectionProcessId: UUID,
) : DeviceConnectionAnalyticsHelper {
    private var latestSnapshot: InternalConnectionStateSnapshot? = null
    /**
     * Once true, this stays true: setLatestSnapshot only ORs into it.
     */
    private var firstConnectEventObserved = false

    override fun setLatestSnapshot(shapshot: InternalConnectionStateSnapshot) {
        latestSnapshot = shapshot
        // isFirstConnectEvent reads the flag before it is updated, so only the first CONNECT
        // snapshot sets it.
        firstConnectEventObserved = firstConnectEventObserved || shapshot.state.isFirstConnectEvent
    }

    override fun shouldCreateAnalyticsEvent(state: InternalConnectionState): Boolean {
        // A state equal to the last recorded one produces no event. With no snapshot yet, the
        // non-null state never equals null.
        if (state == latestSnapshot?.state) {
            return false
        }
        // Both values are required because createAnalyticsEvent calls requireNotNull on each.
        return state.analyticsEventType != null && state.analyticsEventStatus != null
    }

    override suspend fun createAnalyticsEvent(
        state: InternalConnectionState,
        appState: AnalyticsAppState,
        appIdentifiers: Pair<UUID?, UUID?>,
        customAttributes: AppCustomAttributes?,
        rssiProvider: suspend () -> Double?,
        isLastConnectionState: Boolean,
        now: Instant,
    ): ConnectionAnalyticsEvent {
        // Throws IllegalArgumentException when called for a state that shouldCreateAnalyticsEvent
        // would have rejected.
        val eventType = requireNotNull(state.analyticsEventType)
        val eventStatus = requireNotNull(state.analyticsEventStatus)
        // The first connect event and the last connection state are attributed to the app
        val origin = if (state.isFirstConnectEvent || isLastConnectionState) EventOrigin.APP else EventOrigin.SDK
        val (appId, bundleId) = appIdentifiers
        // The start time comes from the previous snapshot. With no snapshot it falls back to now,
        // so startTime equals endTime.
        val startTime = latestSnapshot?.calculateStartDateFor(state, now) ?: now

        return ConnectionAnalyticsEvent(
            id = 0L,
            deviceContextId = deviceContextId,
            connectionProcessId = connectionProcessId,
            eventType = eventType,
            origin = origin,
            startTime = startTime,
            endTime = now,
            eventStatus = eventStatus,
            failureReason = state.failureReason,
            failureReasonDescription = state.failureReasonDescription,
            rssi = rssiProvider(),
            appState = appState,
            appId = appId,
            bundleId = bundleId,
            customAttributes = customAttributes,
        )
    }

    /**
     * A null receiver yields false, since null's event type never equals CONNECT.
     */
    private val InternalConnectionState?.isFirstConnectEvent: Boolean
        get() {
            val isEventType = this?.let { it.analyticsEventType } == EventType.CONNECT
            return isEventType && !firstConnectEventObserved
        }
}
