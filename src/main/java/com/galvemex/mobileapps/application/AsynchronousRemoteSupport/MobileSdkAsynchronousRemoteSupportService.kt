/*
 * Wraps an SDK asynchronous remote support service in the started-service interface. stop is
 * passed straight through, while applyFitting is guarded. Before a fitting is sent, the service
 * state is watched as a flow until it reports RUNNING. Only then is the SDK callback call turned
 * into a suspending result.
 */
package com.galvemex.mobileapps.application.AsynchronousRemoteSupport

import com.galvemex.mobileapps.application.util.asFlow
import com.galvemex.mobileapps.application.util.stop
import com.galvemex.mobileapps.application.util.suspendForAsyncResult
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.asyncremotesupport.AsynchronousRemoteSupportService
import com.galvemex.mobilesdk.services.asyncremotesupport.FittingInfos
import com.galvemex.mobilesdk.services.common.ServiceState
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

class MobileSdkAsynchronousRemoteSupportService(
    private val asynchronousRemoteSupportService: AsynchronousRemoteSupportService
) : StartedAsynchronousRemoteSupportService {

    override suspend fun stop() {
        asynchronousRemoteSupportService.stop()
    }

    /**
     * This function checks if the service is in the "running" state before performing apply fitting.
     * If the state is not applicable within 5 seconds of waiting,
     * it throws an [SMException] with an [SMError.InvalidRequest] error
     */
    override suspend fun applyFitting(fittingInfos: FittingInfos) {
        try {
            withTimeout(5.toDuration(DurationUnit.SECONDS)) {
                asynchronousRemoteSupportService.serviceState.asFlow().first { ServiceState.RUNNING == it }
            }
        } catch (e: TimeoutCancellationException) {
            // Only a timeout is mapped here, so callers get an SMException with an InvalidState
            // reason instead of a coroutine cancellation.
            throw SMException(errorResponse = SMError.InvalidRequest(InvalidRequestReason.InvalidState("Service failed to reach RUNNING state in time.")))
        }
        // This is reached only after RUNNING has been seen, so the fitting request always follows
        // the state check and never runs alongside it.
        suspendForAsyncResult {
            asynchronousRemoteSupportService.applyFitting(fittingInfos, it)
        }
    }
}
