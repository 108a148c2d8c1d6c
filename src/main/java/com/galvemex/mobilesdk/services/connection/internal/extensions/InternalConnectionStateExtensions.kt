/*
 * What a connection state records in the connection analytics; Idle records nothing.
 */
package com.galvemex.mobilesdk.services.connection.internal.extensions

import com.galvemex.mobilesdk.services.common.internal.connection.InternalConnectionState
import com.galvemex.mobilesdk.services.connection.internal.EventStatus
import com.galvemex.mobilesdk.services.connection.internal.EventType

/**
 * Connecting, Connected and ConnectionFailed share CONNECT. calculateStartDateFor relies on this
 * to date a Connected state from its Connecting snapshot rather than from now.
 */
internal val InternalConnectionState.analyticsEventType: EventType?
    get() = when (this) {
        InternalConnectionState.Idle -> null
        InternalConnectionState.Connecting, InternalConnectionState.Connected, is InternalConnectionState.ConnectionFailed -> EventType.CONNECT
        InternalConnectionState.Disconnecting, is InternalConnectionState.Disconnected -> EventType.DISCONNECT
    }

/**
 * Together with the type, this gives the step. For example, Disconnecting is DISCONNECT with
 * STARTED and Disconnected is DISCONNECT with SUCCEEDED. Only ConnectionFailed gives FAILED, so no
 * state makes a failed disconnection.
 */
internal val InternalConnectionState.analyticsEventStatus: EventStatus?
    get() = when (this) {
        InternalConnectionState.Idle -> null
        InternalConnectionState.Connecting, InternalConnectionState.Disconnecting -> EventStatus.STARTED
        InternalConnectionState.Connected, is InternalConnectionState.Disconnected -> EventStatus.SUCCEEDED
        is InternalConnectionState.ConnectionFailed -> EventStatus.FAILED
    }

/**
 * Only ConnectionFailed gives a reason here. The reason of a Disconnected state appears only in
 * failureReasonDescription.
 */
internal val InternalConnectionState.failureReason: String?
    get() = (this as? InternalConnectionState.ConnectionFailed)?.reason

/** Why a connection failed, or why a device disconnected */
internal val InternalConnectionState.failureReasonDescription: String?
    get() = when (this) {
        is InternalConnectionState.ConnectionFailed -> "Connection failed: $reason"
        is InternalConnectionState.Disconnected -> "Disconnected: $reason"
        else -> null
    }
