/*
 * Stand-in for the host app's link to the hearing devices (Bluetooth, not available here): each
 * device's object store (SAM) is a map from object id to bytes in memory. Writes inside a
 * transaction take effect at its commit; reads give back what was written.
 */
package com.galvemex.logandevicesupport.requiredInterface

import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.samobjectutils.SamObjectResponse
import com.galvemex.logandevicesupport.simplesam.SamRequest

class InMemoryDeviceIo(override val privacyLogger: PrivacyLogger = LogcatPrivacyLogger) : DeviceIo {
    private val stores = mutableMapOf<LDSDevice, MutableMap<Int, ByteArray>>()

    @Synchronized
    override fun send(device: LDSDevice, requests: List<SamRequest>): LDSResult<List<SamObjectResponse>> {
        val store = stores.getOrPut(device) { mutableMapOf() }
        var transaction: MutableMap<Int, ByteArray>? = null
        val responses = mutableListOf<SamObjectResponse>()
        for (request in requests) {
            when (request) {
                is SamRequest.BeginTransaction -> transaction = mutableMapOf()
                is SamRequest.Write -> (transaction ?: store)[request.samObject.objectId] = request.samObject.payload
                is SamRequest.CommitTransaction -> {
                    val written = transaction ?: return LDSResult.Failure(LDSError.GeneralError("No transaction to commit"))
                    store.putAll(written)
                    transaction = null
                }
                is SamRequest.Read -> {
                    val payload = store[request.objectId]
                        ?: return LDSResult.Failure(LDSError.GeneralError("Object ${request.objectId} not present"))
                    responses.add(SamObjectResponse(request.objectId, payload))
                }
            }
        }
        return LDSResult.Success(responses)
    }
}
