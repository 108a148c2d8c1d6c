/*
 * Whether the hearing devices allow hands-free calls (HFP) over Bluetooth classic, as a flow for
 * the settings screens. It is read from the configuration service whenever the devices' states
 * change (a device connecting or leaving); a failed read counts as allowed, the devices' default.
 */
package com.galvemex.mobileapps.userinterface.bluetoothStreaming

import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobilesdk.services.configuration.hfpavailability.HfpAvailabilityState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

fun ConfigurationManager.getHFPFeature(): Flow<Boolean> =
    deviceStates
        .map { readHfpAllowed() }
        .distinctUntilChanged()

private suspend fun ConfigurationManager.readHfpAllowed(): Boolean = try {
    whileStarted { getHfpValue() } == HfpAvailabilityState.AVAILABLE
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    true
}
