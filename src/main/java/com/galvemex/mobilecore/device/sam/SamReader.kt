/*
 * Checks the connection once, then reads each object through the router and deserializes it with
 * its id's deserialize. A router failure or a deserialization failure becomes a SamReadError for
 * that id, which fails the whole call and drops the objects already read. An empty list still runs
 * the connection check.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.deserialize
import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.connection.sanityCheck
import com.galvemex.mobilecore.protocols.ProtocolRouter
import kotlinx.coroutines.flow.StateFlow

/** Reads device objects from the device itself, in request order; the first failure ends the read */
class SamReader(
    private val protocolRouter: ProtocolRouter,
    private val connectionState: StateFlow<Connection.ConnectionState>,
) {
    suspend fun readObjects(requests: List<SamReadRequest>): Result<List<DeviceObject>> = runCatching {
        connectionState.sanityCheck().getOrThrow()
        requests.map { request ->
            protocolRouter.readObject(request.id.objectId)
                .mapCatching { request.id.deserialize(it.toByteArray().toTypedArray()) }
                .getOrElse { throw SamReadError(request.id, it) }
        }
    }
}
