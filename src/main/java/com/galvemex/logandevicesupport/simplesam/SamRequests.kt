/*
 * The requests a device's object store (SAM) takes. A transactional write opens a transaction,
 * writes each object and commits, so the device applies all the objects or none.
 */
package com.galvemex.logandevicesupport.simplesam

import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.samobjectutils.LdsSamObject

sealed class SamRequest {
    abstract val device: LDSDevice

    data class BeginTransaction(override val device: LDSDevice) : SamRequest()
    data class Write(override val device: LDSDevice, val samObject: LdsSamObject) : SamRequest()
    data class CommitTransaction(override val device: LDSDevice) : SamRequest()
    data class Read(override val device: LDSDevice, val objectId: Int) : SamRequest()
}

/** No objects give no requests: an empty transaction is not sent. */
fun createTransactionalWriteSamRequests(device: LDSDevice, deviceObjects: List<LdsSamObject>): List<SamRequest> =
    if (deviceObjects.isEmpty()) {
        emptyList()
    } else {
        listOf(SamRequest.BeginTransaction(device)) +
            deviceObjects.map { SamRequest.Write(device, it) } +
            SamRequest.CommitTransaction(device)
    }
