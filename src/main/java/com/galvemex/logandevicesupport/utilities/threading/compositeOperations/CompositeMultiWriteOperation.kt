/*
 * Writes to several devices as one operation with one result. Each device's requests are sent in
 * turn; if any device fails, the result is FAILURE with the error of each failing device. If all
 * succeed, every written object is read back, and any object whose bytes differ from those written
 * makes the result MISMATCH. The completion gets the operation and its result.
 */
package com.galvemex.logandevicesupport.utilities.threading.compositeOperations

import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.getDeviceIoInstance
import com.galvemex.logandevicesupport.simplesam.SamRequest
import com.galvemex.logandevicesupport.utilities.threading.OperationResult

class CompositeMultiWriteOperation(
    val samRequests: Map<LDSDevice, List<SamRequest>>,
    private val completion: (CompositeMultiWriteOperation, OperationResult) -> Unit,
) {
    fun run() {
        val deviceIo = getDeviceIoInstance()
        val errors = mutableMapOf<LDSDevice, LDSError>()
        for ((device, requests) in samRequests) {
            val result = deviceIo.send(device, requests)
            if (result is LDSResult.Failure) errors[device] = result.error
        }
        if (errors.isNotEmpty()) {
            completion(this, OperationResult.FAILURE(errors))
            return
        }
        for ((device, requests) in samRequests) {
            val written = requests.filterIsInstance<SamRequest.Write>().map { it.samObject }
            if (written.isEmpty()) continue
            when (val readBack = deviceIo.send(device, written.map { SamRequest.Read(device, it.objectId) })) {
                is LDSResult.Failure -> {
                    completion(this, OperationResult.FAILURE(mapOf(device to readBack.error)))
                    return
                }
                is LDSResult.Success -> if (written.zip(readBack.value).any { (w, r) -> !w.payload.contentEquals(r.payload) }) {
                    completion(this, OperationResult.MISMATCH)
                    return
                }
            }
        }
        completion(this, OperationResult.SUCCESS)
    }
}
