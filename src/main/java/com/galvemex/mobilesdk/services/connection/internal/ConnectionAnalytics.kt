/*
 * The connection analytics: one event per step of a connection (its start, success or failure,
 * and the same for a disconnection), with the app's state at that moment.
 */
package com.galvemex.mobilesdk.services.connection.internal

import com.galvemex.mobilesdk.services.common.internal.connection.InternalConnectionState
import com.galvemex.mobilesdk.services.connection.internal.extensions.analyticsEventType
import java.time.Instant
import java.util.UUID

internal enum class EventType { CONNECT, DISCONNECT }

internal enum class EventStatus { STARTED, SUCCEEDED, FAILED }

/** APP: the app asked for the step; SDK: the SDK took it by itself (e.g. a reconnection) */
internal enum class EventOrigin { APP, SDK }

internal enum class LocationServicePermission { NOT_ALLOWED, ALLOWED_ON_FOREGROUND_ONLY, ALLOWED }

internal data class AnalyticsAppState(
    val id: Long,
    val isAppInForeground: Boolean,
    val isBluetoothEnabled: Boolean,
    val isBluetoothPermissionGranted: Boolean,
    val locationPermission: LocationServicePermission,
)

internal data class AppCustomAttributes(val keepConnectionForInactiveApp: Boolean)

internal data class ConnectionAnalyticsEvent(
    val id: Long,
    val deviceContextId: UUID,
    val connectionProcessId: UUID,
    val eventType: EventType,
    val origin: EventOrigin,
    val startTime: Instant,
    val endTime: Instant,
    val eventStatus: EventStatus,
    val failureReason: String?,
    val failureReasonDescription: String?,
    val rssi: Double?,
    val appState: AnalyticsAppState,
    val appId: UUID?,
    val bundleId: UUID?,
    val customAttributes: AppCustomAttributes?,
)

/** A state of the connection and when it was reached */
internal data class InternalConnectionStateSnapshot(val state: InternalConnectionState, val date: Instant) {
    /** A step of the same event (a connection's success after its start) began with this snapshot; another begins now */
    fun calculateStartDateFor(state: InternalConnectionState, now: Instant): Instant =
        if (state.analyticsEventType != null && state.analyticsEventType == this.state.analyticsEventType) date else now
}

internal interface DeviceConnectionAnalyticsHelper {
    val deviceContextId: UUID
    val connectionProcessId: UUID

    fun setLatestSnapshot(shapshot: InternalConnectionStateSnapshot)

    fun shouldCreateAnalyticsEvent(state: InternalConnectionState): Boolean

    suspend fun createAnalyticsEvent(
        state: InternalConnectionState,
        appState: AnalyticsAppState,
        appIdentifiers: Pair<UUID?, UUID?>,
        customAttributes: AppCustomAttributes?,
        rssiProvider: suspend () -> Double?,
        isLastConnectionState: Boolean,
        now: Instant,
    ): ConnectionAnalyticsEvent
}
