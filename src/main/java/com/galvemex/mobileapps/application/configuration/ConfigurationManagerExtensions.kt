/*
 * Lets callers suspend until the configuration manager reports a running device. It maps the
 * device state map to a true-or-false flow and waits for the first true value.
 */
package com.galvemex.mobileapps.application.configuration

import com.galvemex.mobilesdk.services.common.DeviceState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Waits for at least one device to be connected.
 *
 * @see [ConfigurationManager.anyDeviceConnected]
 */
suspend fun ConfigurationManager.waitForAnyDeviceConnected() {
    // There is no timeout, so this suspends for as long as no device is RUNNING.
    anyDeviceConnected.first { it }
}

/**
 * An empty map gives false. With two devices, one RUNNING device is enough to give true.
 */
private val ConfigurationManager.anyDeviceConnected: Flow<Boolean>
    get() = deviceStates.map { states -> states.isNotEmpty() && states.any { it.value == DeviceState.RUNNING } }
