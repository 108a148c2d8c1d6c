/*
 * Connection-state predicates that work on nullable values, where a null state counts as neither
 * disconnected nor connecting.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.util

import com.galvemex.mobileapps.application.ConnectionState

fun ConnectionState?.isDisconnected() = this in setOf(
    ConnectionState.DISCONNECTED,
    ConnectionState.DISCONNECTED_IDLE,
    ConnectionState.DISCONNECTED_GAVE_UP,
    ConnectionState.DISCONNECTED_CHARGING
)

/**
 * Gives Java callers the getter name getIsConnecting.
 */
@get:JvmName("getIsConnecting")
val ConnectionState?.isConnecting
    get() = this == ConnectionState.CONNECTING
