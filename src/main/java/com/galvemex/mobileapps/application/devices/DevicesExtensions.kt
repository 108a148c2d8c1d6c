/*
 * Suspends for only the first deviceStates emission and returns the key of a RUNNING device, or
 * null if none runs.
 */
package com.galvemex.mobileapps.application.devices

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobilesdk.services.common.DeviceState

import kotlinx.coroutines.flow.firstOrNull

suspend fun DeviceProperties.getFirstConnectedDeviceKey(): DeviceKey? =
    deviceStates.firstOrNull()?.entries?.firstOrNull { it.value == DeviceState.RUNNING }?.key
