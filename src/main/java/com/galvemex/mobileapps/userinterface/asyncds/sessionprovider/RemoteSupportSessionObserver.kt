package com.galvemex.mobileapps.userinterface.asyncds.sessionprovider

import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.requiredinterface.FittingSession
import com.galvemex.mobileapps.requiredinterface.FittingSessionResult
import com.galvemex.mobileapps.requiredinterface.RemoteFittingAvailabilityError
import com.galvemex.mobileapps.requiredinterface.RemoteFittingAvailabilityResult
import com.galvemex.mobileapps.requiredinterface.RemoteSupportServiceObserver

/**
 * Observer instance for connecting blocks of code/logic for the [RemoteSupportService] observer
 * events. Allows for segmentation of the logic within those two blocks to new functions.
 * Both blocks/functions are optional, and default to null (empty blocks), if they aren't required.
 */
class RemoteSupportSessionObserver(
    private val onSessionsChanged: ((List<FittingSession>) -> Unit)? = null,
    private val onAvailabilityChanged: ((List<RemoteFittingAvailabilityError>) -> Unit)? = null
) : RemoteSupportServiceObserver() {

    override fun onStateChanged(
        availabilityResult: RemoteFittingAvailabilityResult,
        fittingSessionResult: FittingSessionResult?
    ) {
        // Both callbacks run on the main thread whichever thread the service calls from.
        // Availability is always delivered before sessions.
        ThreadHelper.postOnMainThread {
            onAvailabilityChanged?.invoke(availabilityResult.errors)

            // A missing result or a missing list becomes an empty list.
            val fittingSessions = fittingSessionResult?.fittingSessions?.toList() ?: listOf()
            // If remote support cannot execute and nothing was received, the sessions callback is
            // skipped. The last sessions then stay cached instead of being cleared.
            if (availabilityResult.canExecute || fittingSessions.isNotEmpty()) {
                // Sessions are only forwarded when remote support can execute or sessions were
                // received.
                onSessionsChanged?.invoke(fittingSessions)
            }
        }
    }
}
