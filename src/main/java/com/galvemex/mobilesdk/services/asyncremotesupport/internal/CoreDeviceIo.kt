/*
 * The log-and-device-support library's link to the hearing devices, as the SDK hosts it: a
 * device's SAM requests go to its core device. Reads read the device object; the writes of a
 * transaction go to the device in one write at its commit, so it takes all of them or none.
 */
package com.galvemex.mobilesdk.services.asyncremotesupport.internal

import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.requiredInterface.DeviceIo
import com.galvemex.logandevicesupport.requiredInterface.LogcatPrivacyLogger
import com.galvemex.logandevicesupport.requiredInterface.PrivacyLogger
import com.galvemex.logandevicesupport.samobjectutils.SamObjectResponse
import com.galvemex.logandevicesupport.simplesam.SamRequest
import com.galvemex.mobilecore.ObjectId
import com.galvemex.mobilecore.ObjectMessage
import com.galvemex.mobilecore.ObjectPayload
import com.galvemex.mobilecore.ObjectRequest
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * Serves the library's requests from the core devices of the paired set, found by serial number.
 */
internal class CoreDeviceIo(
    private val pairedDevices: Set<PairedDevice>,
    override val privacyLogger: PrivacyLogger = LogcatPrivacyLogger,
) : DeviceIo {
    override fun send(device: LDSDevice, requests: List<SamRequest>): LDSResult<List<SamObjectResponse>> {
        // A serial number with no paired device, or a paired device with no core device, fails the
        // whole batch before any request is sent.
        val core = pairedDevices.firstOrNull { it.serialNumber == device.serialNumber }?.coreDevice
            ?: return LDSResult.Failure(LDSError.GeneralError("${device.serialNumber} not connected"))
        // Non-null only between BeginTransaction and CommitTransaction; writes in that span are
        // buffered here rather than sent.
        var transaction: MutableList<ObjectMessage>? = null
        // Only reads add responses, in request order.
        val responses = mutableListOf<SamObjectResponse>()
        for (request in requests) {
            when (request) {
                is SamRequest.BeginTransaction -> transaction = mutableListOf()
                is SamRequest.Write -> {
                    val message = ObjectMessage(ObjectId(request.samObject.objectId), null, ObjectPayload(request.samObject.payload))
                    // add returns true, so the elvis branch runs only outside a transaction, where
                    // the message is written alone at once. A non-null result from write ends the
                    // batch as a failure.
                    transaction?.add(message) ?: core.write(listOf(message))?.let { return failure(it) }
                }
                is SamRequest.CommitTransaction -> {
                    // A commit without a begun transaction fails the batch, and the responses
                    // gathered so far are dropped.
                    val written = transaction ?: return LDSResult.Failure(LDSError.GeneralError("No transaction to commit"))
                    // For example Begin, Write A, Write B, Commit gives a single write of [A, B].
                    core.write(written)?.let { return failure(it) }
                    // Later writes go out one by one again until the next BeginTransaction.
                    transaction = null
                }
                is SamRequest.Read -> {
                    // Each read asks for one object, so the first response is the one answering
                    // this request.
                    val result = core.read(listOf(ObjectRequest(ObjectId(request.objectId), null)))
                    result.communicationFailureReason?.let { return failure(it) }
                    responses.add(SamObjectResponse(request.objectId, result.responses.first().content.content))
                }
            }
        }
        return LDSResult.Success(responses)
    }

    /**
     * The reason is put only into the message text; every failure here is a GeneralError.
     */
    private fun failure(reason: Any) = LDSResult.Failure(LDSError.GeneralError("Device communication failed: $reason"))
}
