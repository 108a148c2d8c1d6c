/*
 * Converts a fitting ID into a session group ID, or null when no device key is found. The remote
 * control service is kept started while the first connected device is looked up and its fitting ID
 * is read. The subtraction uses the companion offset; for example, 946_684_900 seconds gives 100.
 */
package com.galvemex.mobileapps.application.remotecontrol.patient

import com.galvemex.mobileapps.application.devices.getFirstConnectedDeviceKey
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobilesdk.services.remotecontrol.FittingId

import javax.inject.Inject

/**
 * A use case that retrieves the remote session group ID used in the patient context.
 *
 * The session group ID is derived from the [FittingId] of the first connected device:
 * its seconds minus the seconds between the Unix epoch and the year 2000.
 * If no device is connected, the session group ID is null.
 */
internal class GetSessionGroupIdUseCaseImpl @Inject constructor(
    private val remoteControlManager: RemoteControlManager
) : GetSessionGroupIdUseCase {

    /**
     * The safe calls pass a null fitting ID straight through, so the subtraction runs only when a
     * fitting ID exists.
     */
    override suspend fun getSessionGroupID(): Long? =
        getFittingId()?.seconds?.minus(YEAR_TWO_THOUSAND_SECONDS)

    /**
     * Starts the remote control service and fetches the fitting ID of the first connected device.
     * Returns null if no device is connected.
     */
    private suspend inline fun getFittingId(): FittingId? =
        remoteControlManager.whileStarted {
            // The labeled return leaves only the block given to whileStarted, so null becomes that
            // block's result and getFittingId is not called.
            val connectedDeviceKey = remoteControlManager.getFirstConnectedDeviceKey() ?: return@whileStarted null
            getFittingId(connectedDeviceKey)
        }

    companion object {
        private const val YEAR_TWO_THOUSAND_SECONDS = 946_684_800
    }
}
