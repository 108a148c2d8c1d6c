package com.galvemex.mobilecore.protocols

import com.galvemex.mobilecore.device.memory.MemoryType
import com.galvemex.mobilecore.protocols.errors.HpMultipleRequestsError
import com.galvemex.mobilecore.protocols.errors.ProtocolStatusError
import com.galvemex.mobilecore.protocols.hp.HpRequest
import com.galvemex.mobilecore.protocols.hp.command.HpCommandResponse
import com.galvemex.mobilecore.utils.toLittleEndianByteArray
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Puts the requests of the memory, HP and object (SAM) protocols into frames for the bottom
 * protocol, one exchange at a time, and reads what comes up in scope. A request frame starts with
 * the protocol byte. The device's frames start with FRAME_ANSWER or FRAME_NOTIFY: an answer
 * continues with a status byte, 0 for success, and the answer's data.
 *   memory read:  [PROTOCOL_MEMORY, OP_READ, type, address LE32, length LE32] -> [status, data]
 *   memory write: [PROTOCOL_MEMORY, OP_WRITE, type, address LE32, data]       -> [status]
 *   HP command:   [PROTOCOL_HP, command id, payload]                         -> [status, payload]
 *   object read:  [PROTOCOL_SAM, OP_READ, object id LE16]                    -> [status, object]
 *   object write: [PROTOCOL_SAM, OP_WRITE, object id LE16, object]           -> [status]
 *   (un)subscribe:[PROTOCOL_SAM, OP_SUBSCRIBE or OP_UNSUBSCRIBE, ids LE16..] -> [status]
 * The device notifies a changed subscribed object with [FRAME_NOTIFY, object id LE16, object]. A
 * failure that comes up fails the exchange waiting for its answer. Fragments of a fragmented
 * transfer are no exchange: [PROTOCOL_FRAGMENTATION, data] goes down unanswered, and the device
 * sends its own as [FRAME_FRAGMENT, data].
 */
class ProtocolRouter(private val bottomProtocol: BottomProtocol, scope: CoroutineScope) {
    companion object {
        const val PROTOCOL_MEMORY: UByte = 1u
        const val PROTOCOL_HP: UByte = 2u
        const val PROTOCOL_SAM: UByte = 3u
        const val OP_READ: UByte = 0u
        const val OP_WRITE: UByte = 1u
        const val OP_SUBSCRIBE: UByte = 2u
        const val FRAME_ANSWER: UByte = 0xA0u
        const val FRAME_NOTIFY: UByte = 0xA1u
        const val OP_UNSUBSCRIBE: UByte = 4u
        const val PROTOCOL_FRAGMENTATION: UByte = 4u
        const val FRAME_FRAGMENT: UByte = 0xA2u

        private fun Int.toLittleEndian16() = ubyteArrayOf(toUByte(), (this shr 8).toUByte())
    }

    private val notifications = MutableSharedFlow<Pair<Int, UByteArray>>(extraBufferCapacity = 64)
    private var pendingAnswer: CompletableDeferred<UByteArray>? = null

    /** Changed objects the device notified: object id and content */
    val objectNotifications: Flow<Pair<Int, UByteArray>> = notifications

    private val receivedFragments = MutableSharedFlow<UByteArray>(extraBufferCapacity = 64)

    /** The fragments the device sends, from now on */
    val fragments: Flow<UByteArray> = receivedFragments

    init {
        scope.launch {
            for (received in bottomProtocol.outUp) {
                val frame = received.getOrElse { pendingAnswer?.completeExceptionally(it); continue }
                when (frame.firstOrNull()) {
                    FRAME_ANSWER -> pendingAnswer?.complete(frame.copyOfRange(1, frame.size))
                    FRAME_FRAGMENT -> receivedFragments.emit(frame.copyOfRange(1, frame.size))
                    FRAME_NOTIFY -> if (frame.size >= 3) notifications.emit((frame[1].toInt() or (frame[2].toInt() shl 8)) to frame.copyOfRange(3, frame.size))
                }
            }
        }
    }

    suspend fun readObject(objectId: Int): Result<UByteArray> =
        exchange(ubyteArrayOf(PROTOCOL_SAM, OP_READ) + objectId.toLittleEndian16())

    suspend fun writeObject(objectId: Int, content: UByteArray): Result<Unit> =
        exchange(ubyteArrayOf(PROTOCOL_SAM, OP_WRITE) + objectId.toLittleEndian16() + content).map { }

    suspend fun subscribeObjects(objectIds: Collection<Int>, subscribe: Boolean): Result<Unit> =
        exchange(objectIds.fold(ubyteArrayOf(PROTOCOL_SAM, if (subscribe) OP_SUBSCRIBE else OP_UNSUBSCRIBE)) { frame, id -> frame + id.toLittleEndian16() })
            .map { }

    private val mutex = Mutex()

    private suspend fun exchange(frame: UByteArray): Result<UByteArray> = mutex.withLock {
        val answer = CompletableDeferred<UByteArray>().also { pendingAnswer = it }
        runCatching {
            bottomProtocol.inDown.send(frame)
            answer.await()
        }.mapCatching { answer ->
            if (answer.isEmpty() || answer[0].toInt() != 0) throw ProtocolStatusError(answer.firstOrNull()?.toInt() ?: -1)
            answer.copyOfRange(1, answer.size)
        }
    }

    suspend fun readMemory(type: MemoryType, address: UInt, length: UInt): Result<UByteArray> =
        exchange(ubyteArrayOf(PROTOCOL_MEMORY, OP_READ, type.code) + address.toLittleEndianByteArray() + length.toLittleEndianByteArray())
            .mapCatching { if (it.size.toUInt() != length) throw ProtocolStatusError(-1) else it }

    suspend fun writeMemory(type: MemoryType, address: UInt, data: UByteArray): Result<Unit> =
        exchange(ubyteArrayOf(PROTOCOL_MEMORY, OP_WRITE, type.code) + address.toLittleEndianByteArray() + data).map { }

    /**
     * Sends the commands in order. All answered: their responses. A single failing command: its
     * error; with several commands, an HpMultipleRequestsError holding each one's result.
     */
    suspend fun send(requests: List<HpRequest>): Result<List<HpCommandResponse>> {
        val results = requests.map { request ->
            exchange(ubyteArrayOf(PROTOCOL_HP, request.commandId) + request.payload)
                .map { HpCommandResponse(request.commandId, it) }
        }
        val failure = results.firstOrNull { it.isFailure } ?: return Result.success(results.map { it.getOrThrow() })
        return if (requests.size == 1) Result.failure(failure.exceptionOrNull()!!) else Result.failure(HpMultipleRequestsError(results))
    }

    suspend fun sendFragment(data: UByteArray) = bottomProtocol.inDown.send(ubyteArrayOf(PROTOCOL_FRAGMENTATION) + data)

    /** Brings the bottom protocol's link up */
    suspend fun initializeState(): Result<Unit> = bottomProtocol.initialize()

    suspend fun disposeState() = bottomProtocol.dispose()
}
