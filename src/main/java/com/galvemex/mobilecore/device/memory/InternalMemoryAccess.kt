/*
 * Each call checks the connection state first, then makes one router call per request or block, in
 * list order. runCatching turns a failed connection check, or a router failure wrapped as
 * MemoryAccessError, into a failed Result. Work done before the failure is not undone.
 */
package com.galvemex.mobilecore.device.memory

import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.connection.sanityCheck
import com.galvemex.mobilecore.protocols.ProtocolRouter
import kotlinx.coroutines.flow.StateFlow

/**
 * Reads and writes device memory through the protocol router, after checking the connection. A
 * batch stops at its first failure, which comes back as a MemoryAccessError.
 */
class InternalMemoryAccess(
    private val protocolRouter: ProtocolRouter,
    private val connectionState: StateFlow<Connection.ConnectionState>,
) : MemoryAccess {

    /**
     * A single read is a one-element batch. first() cannot fail on success because each request
     * yields one block.
     */
    override suspend fun read(memoryType: MemoryType, request: MemoryReadRequest): Result<MemoryBlock> =
        read(memoryType, listOf(request)).map { it.first() }

    override suspend fun read(memoryType: MemoryType, requests: List<MemoryReadRequest>): Result<List<MemoryBlock>> = runCatching {
        // When the check fails, nothing is sent to the device.
        connectionState.sanityCheck().getOrThrow()
        requests.map { request ->
            val data = protocolRouter.readMemory(memoryType, request.address, request.length)
                .getOrElse { throw MemoryAccessError("read of ${request.length} bytes at ${request.address} failed", it) }
            // The block takes the request's address and carries the data exactly as the router
            // returned it.
            MemoryBlock(request.address, data)
        }
    }

    override suspend fun write(memoryType: MemoryType, blocks: List<MemoryBlock>): Result<Unit> = runCatching {
        connectionState.sanityCheck().getOrThrow()
        // Blocks written before a failing block stay written.
        blocks.forEach { block ->
            protocolRouter.writeMemory(memoryType, block.address, block.data)
                .getOrElse { throw MemoryAccessError("write of ${block.data.size} bytes at ${block.address} failed", it) }
        }
    }
}
