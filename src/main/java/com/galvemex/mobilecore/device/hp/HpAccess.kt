/*
 * Defines the response, the send contract and the errors for HP requests, plus a per-device
 * logger. A protocol command response maps onto HpResponse through its command id and payload.
 * HpAccess sends either one request or a list of them. Failures come as HpAccessError subclasses,
 * except for the no-response error, which extends Exception directly.
 */
package com.galvemex.mobilecore.device.hp

import com.galvemex.mobilecore.device.descriptor.descriptors.SerialNumber
import com.galvemex.mobilecore.protocols.hp.HpRequest
import com.galvemex.mobilecore.protocols.hp.command.HpCommandResponse
import android.util.Log
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.time.Duration

/** The answer to an HP request */
data class HpResponse(val commandId: UByte, val payload: UByteArray)

/**
 * Builds an HpResponse from the response's commandId and payload; nothing else of the protocol
 * type is kept.
 */
internal fun HpCommandResponse.toHpResponse() = HpResponse(commandId, payload)

interface HpAccess {
    suspend fun send(request: HpRequest): Result<HpResponse>
    suspend fun send(requests: List<HpRequest>): Result<List<HpResponse>>
}

/**
 * Because the class is sealed, its subclasses are limited to those declared here.
 * HpAccessNoResponseError is not one of them, so a when over HpAccessError does not cover it.
 */
sealed class HpAccessError(message: String, cause: Throwable? = null) : Exception(message, cause)

/** A single request failed */
class SendHpAccessError(cause: Throwable) : HpAccessError("HP request failed", cause)

/** A batch failed; results holds each request's outcome in request order */
class MultipleSendHpAccessError(val results: List<Result<HpResponse>>) : HpAccessError("HP requests failed")

/** The device gave no response */
object HpAccessNoResponseError : Exception("No HP response")

/**
 * Counts and durations are logged at debug level and failures at error level, each with the serial
 * number and the error's string form.
 */
class HpAccessLogger @AssistedInject constructor(@Assisted private val serialNumber: SerialNumber) {
    private val tag = "HpAccess"

    fun logHpRequests(count: Int) { Log.d(tag, "$serialNumber: sending $count HP requests") }
    fun logReceivedHpResponses(count: Int, duration: Duration) { Log.d(tag, "$serialNumber: $count HP responses in $duration") }
    fun logSendHpError(error: Throwable) { Log.e(tag, "$serialNumber: HP request failed: $error") }
    fun logMultipleSendHpError(error: Throwable) { Log.e(tag, "$serialNumber: HP requests failed: $error") }
}

/**
 * Dagger builds the logger with the serial number as the assisted argument.
 */
@AssistedFactory
interface HpAccessLoggerFactory {
    fun create(serialNumber: SerialNumber): HpAccessLogger
}
