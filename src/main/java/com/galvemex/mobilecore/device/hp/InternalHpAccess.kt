/*
 * Sends HP requests over a device connection and turns router results into HpResponse values or HP
 * access errors. Both public sends go through internalSend, which first checks the connection
 * state. It then returns an empty list for an empty batch, or hands the batch to the
 * ProtocolRouter and maps each command response. Each send brackets its work with a telemetry
 * context and logs the request count, the response count with timing, or the error.
 */
package com.galvemex.mobilecore.device.hp

import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.connection.sanityCheck
import com.galvemex.mobilecore.device.descriptor.descriptors.SerialNumber
import com.galvemex.mobilecore.protocols.ProtocolRouter
import com.galvemex.mobilecore.protocols.errors.HpMultipleRequestsError
import com.galvemex.mobilecore.protocols.hp.HpRequest
import com.galvemex.mobilecore.protocols.hp.command.HpCommandResponse
import com.galvemex.mobilecore.utils.Telemetry
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.StateFlow

internal class InternalHpAccess @AssistedInject constructor(
    @Assisted private val serialNumber: SerialNumber,
    @Assisted private val protocolRouter: ProtocolRouter,
    @Assisted private val connectionState: StateFlow<Connection.ConnectionState>,
    @Assisted private val telemetry: Telemetry,
    hpAccessLoggerFactory: HpAccessLoggerFactory,
) : HpAccess {

    private val logger = hpAccessLoggerFactory.create(serialNumber)

    override suspend fun send(request: HpRequest): Result<HpResponse> {
        val telemetryContext = telemetry.start()
        logger.logHpRequests(1)
        return internalSend(listOf(request)).mapCatching { responses ->
            if (responses.isEmpty()) throw toHpAccessError(HpAccessNoResponseError, listOf(request))
            logger.logReceivedHpResponses(responses.size, telemetry.end(telemetryContext))
            responses.first()
        }.onFailure(logger::logSendHpError).also {
            // The context is stopped on success and on failure, because also sees either Result,
            // while end is reached only on success.
            telemetry.stopTracking(telemetryContext)
        }
    }

    override suspend fun send(requests: List<HpRequest>): Result<List<HpResponse>> {
        val telemetryContext = telemetry.start()
        logger.logHpRequests(requests.size)
        return internalSend(requests).onSuccess {
            logger.logReceivedHpResponses(it.size, telemetry.end(telemetryContext))
        }.onFailure(logger::logMultipleSendHpError).also {
            telemetry.stopTracking(telemetryContext)
        }
    }

    private suspend fun internalSend(requests: List<HpRequest>): Result<List<HpResponse>> {
        // The connection check comes first, so even an empty batch fails when the connection is
        // not sane.
        return connectionState.sanityCheck().fold(
            onSuccess = {
                if (requests.isEmpty()) {
                    // An empty batch never reaches the router.
                    Result.success(emptyList())
                } else {
                    protocolRouter.send(requests).fold(
                        onSuccess = {
                            Result.success(
                                it.map(HpCommandResponse::toHpResponse),
                            )
                        },
                        onFailure = { Result.failure(toHpAccessError(it, requests)) },
                    )
                }
            },
            onFailure = { Result.failure(toHpAccessError(it, requests)) },
        )
    }

    private fun toHpAccessError(
        throwable: Throwable,
        requests: List<HpRequest>,
    ): HpAccessError = when (requests.count()) {
        0, 1 -> SendHpAccessError(throwable)
        else -> MultipleSendHpAccessError(
            if (throwable is HpMultipleRequestsError) {
                // Per-request results from the router are kept, with successes converted to
                // HpResponse.
                throwable.results.map { result -> result.map(HpCommandResponse::toHpResponse) }
            } else {
                // Otherwise every request gets the same failure, so three requests yield three
                // identical failures.
                requests.map { Result.failure(throwable) }
            },
        )
    }
}
