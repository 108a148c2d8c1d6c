package com.galvemex.mobilecore.device

import com.galvemex.mobilecore.SimulatedHearingDevices
import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.descriptor.descriptors.SerialNumber
import com.galvemex.mobilecore.device.file.BadRequestFileAccessError
import com.galvemex.mobilecore.device.file.FileAccessDataCrcMismatchError
import com.galvemex.mobilecore.device.file.FileAccessImpl
import com.galvemex.mobilecore.device.file.FileAllocationTable
import com.galvemex.mobilecore.device.file.FileAllocationTableFactory
import com.galvemex.mobilecore.device.file.FileLogger
import com.galvemex.mobilecore.device.file.FileLoggerFactory
import com.galvemex.mobilecore.device.file.InternalFileAccess
import com.galvemex.mobilecore.device.file.PartitionInformation
import com.galvemex.mobilecore.device.file.ReadFileAccessError
import com.galvemex.mobilecore.device.file.UpdateClassification
import com.galvemex.mobilecore.device.file.UsedNvm
import com.galvemex.mobilecore.device.file.WriteFileAccessError
import com.galvemex.mobilecore.device.hp.HpAccessImpl
import com.galvemex.mobilecore.device.hp.HpAccessLogger
import com.galvemex.mobilecore.device.hp.HpAccessLoggerFactory
import com.galvemex.mobilecore.device.hp.InternalHpAccess
import com.galvemex.mobilecore.device.hp.MultipleSendHpAccessError
import com.galvemex.mobilecore.device.memory.InternalMemoryAccess
import com.galvemex.mobilecore.device.memory.MemoryAccessError
import com.galvemex.mobilecore.device.memory.MemoryAccessImpl
import com.galvemex.mobilecore.device.memory.MemoryBlock
import com.galvemex.mobilecore.device.memory.MemoryReadRequest
import com.galvemex.mobilecore.device.memory.MemoryType
import com.galvemex.mobilecore.protocols.ProtocolRouter
import com.galvemex.mobilecore.protocols.SimulatedDeviceProtocol
import com.galvemex.mobilecore.protocols.hp.HpRequest
import com.galvemex.mobilecore.utils.Telemetry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** File, memory and HP access of a simulated device through the protocol router, with the access manager's rules */
@RunWith(RobolectricTestRunner::class)
class DeviceAccessTest {
    private val device = SimulatedHearingDevices.run { reset(); left }
    private val serialNumber = SerialNumber("2000001")
    private val connection = MutableStateFlow<Connection.ConnectionState>(Connection.ConnectionState.Connected())
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val router = ProtocolRouter(SimulatedDeviceProtocol(device, scope), scope)
    private val internalMemory = InternalMemoryAccess(router, connection)
    private val partitions = MutableStateFlow(
        mapOf(
            FileAllocationTable.PARTITION_NAME to PartitionInformation(0u, 0x100u, UsedNvm.Internal, UpdateClassification.Persistent),
            "Files" to PartitionInformation(0x1000u, 0x4000u, UsedNvm.Internal, UpdateClassification.Data),
        )
    )
    private val manager = ApiAccessManager(ApiAccessManagerLogger(serialNumber))
    private val files = FileAccessImpl(
        InternalFileAccess(
            serialNumber, internalMemory, MutableStateFlow(emptyMap()), partitions, connection, Telemetry(),
            object : FileAllocationTableFactory {
                override fun create(partitionInformation: StateFlow<Map<String, PartitionInformation>>, memoryAccess: com.galvemex.mobilecore.device.memory.MemoryAccess, logger: FileLogger) =
                    FileAllocationTable(partitionInformation, memoryAccess, logger)
            },
            object : FileLoggerFactory {
                override fun create(serialNumber: SerialNumber) = FileLogger(serialNumber)
            },
        ),
        manager,
    )
    private val memory = MemoryAccessImpl(internalMemory, manager)

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun filesRoundTripWithPaddingAndCrcInMemory() = runBlocking {
        val text = "hello world".toByteArray()
        files.write(1, text).getOrThrow()
        assertArrayEquals(text, files.read(1).getOrThrow().toByteArray())
        // Content, one byte of padding, then the CRC, at the file's address
        val stored = device.nvm.copyOfRange(0x1000, 0x1010).toByteArray()
        assertArrayEquals(text, stored.copyOfRange(0, 11))
        assertEquals(0, stored[11].toInt())

        val changed = "HELLO world".toByteArray()
        files.writePartial(1, changed, 0, 5).getOrThrow()
        assertArrayEquals(changed, files.read(1).getOrThrow().toByteArray())
        assertArrayEquals("world".toByteArray(), files.readPartial(1, 6, 5).getOrThrow().toByteArray())
    }

    @Test
    fun fileErrorsAreMappedByCause() = runBlocking {
        // Never written: the erased CRC does not match the empty content
        val unwritten = files.read(2).exceptionOrNull()
        assertTrue(unwritten is ReadFileAccessError && unwritten.cause is FileAccessDataCrcMismatchError)
        assertTrue(files.read(40).exceptionOrNull() is BadRequestFileAccessError)
        files.write(1, ByteArray(10)).getOrThrow()
        assertTrue(files.readPartial(1, 8, 4).exceptionOrNull() is BadRequestFileAccessError)
        assertTrue(files.writePartial(1, ByteArray(12), 0, 4).exceptionOrNull() is WriteFileAccessError)
        // File 4 lies 0x3400 bytes before the end of its partition
        assertTrue(files.write(4, ByteArray(0x3400)).exceptionOrNull() is WriteFileAccessError)
        connection.value = Connection.ConnectionState.Disconnected
        assertTrue(files.write(1, ByteArray(4)).exceptionOrNull() is WriteFileAccessError)
    }

    @Test
    fun memoryRoundTripAndOutOfRange() = runBlocking {
        val block = MemoryBlock(0x10u, ubyteArrayOf(1u, 2u, 3u))
        memory.write(MemoryType.RAM, listOf(block)).getOrThrow()
        assertEquals(block, memory.read(MemoryType.RAM, MemoryReadRequest(0x10u, 3u)).getOrThrow())
        assertTrue(memory.read(MemoryType.RAM, MemoryReadRequest(0xFFEu, 4u)).exceptionOrNull() is MemoryAccessError)
    }

    @Test
    fun incompatibleAccessesWaitForEachOther() = runBlocking {
        val handle = manager.increaseUses(files).getOrThrow()
        assertEquals(true, files.inUse.value)
        assertTrue(memory.read(MemoryType.RAM, MemoryReadRequest(0u, 1u)).exceptionOrNull() is ApiNotAvailableForUseError)
        manager.decreaseUses(files, handle).getOrThrow()
        assertTrue(manager.decreaseUses(files, handle).isFailure)
        assertTrue(memory.read(MemoryType.RAM, MemoryReadRequest(0u, 1u)).isSuccess)
        assertEquals(false, memory.inUse.value)
    }

    @Test
    fun hpBatchKeepsEachRequestsOutcome() = runBlocking {
        val hp = HpAccessImpl(
            InternalHpAccess(serialNumber, router, connection, Telemetry(), object : HpAccessLoggerFactory {
                override fun create(serialNumber: SerialNumber) = HpAccessLogger(serialNumber)
            }),
            manager,
        )
        val readSerial = HpRequest(SimulatedDeviceProtocol.HP_READ_SERIAL_NUMBER, ubyteArrayOf())
        assertEquals("2000001", String(hp.send(readSerial).getOrThrow().payload.toByteArray()))
        val error = hp.send(listOf(readSerial, HpRequest(0x7Fu, ubyteArrayOf()))).exceptionOrNull() as MultipleSendHpAccessError
        assertEquals(listOf(true, false), error.results.map { it.isSuccess })
    }
}
