/*
 * Tests DeviceDataReader against a FakeFirmwareUpdateDevice that holds a small nested table layout
 * in memory, the fitting blob and extract files in its file store, and one usage logging object in
 * its SAM store. An InfoDbParser stub decides which device objects the product supports, and that
 * decides whether the reader touches usage logging at all. The tests check the contents of the
 * read result, the SAM writes made around the usage logging read, and the error type returned for
 * a bad root header or entry count.
 */
package com.galvemex.firmwareupdate.preparation

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.SetUsageLoggingStateActionDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingState
import com.galvemex.communicationtypes.generated.UsageLoggingStateBox
import com.galvemex.firmwareupdate.FakeFirmwareUpdateDevice
import com.galvemex.firmwareupdate.errors.DeviceDateReaderError
import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDeviceDescriptor
import com.galvemex.firmwareupdate.model.DeviceUpdateState
import com.galvemex.firmwareupdate.model.HPReadCommandId
import com.galvemex.firmwareupdate.preparation.model.FileSystemInfoExtract
import com.galvemex.firmwareupdate.preparation.parser.InfoDbParser
import com.galvemex.firmwareupdate.testObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Reading a device's data: the production parameter table walk, usage logging and the error paths. */
class DeviceDataReaderTest {

    /**
     * Builds an unsigned byte array from Int literals, narrowing each with toUByte, so hex values
     * above 0x7f such as 0xaa need no casts.
     */
    private fun u(vararg bytes: Int) = UByteArray(bytes.size) { bytes[it].toUByte() }

    /** A root table at 0 with a DEVICE_IDENTIFICATION block at 100 and a nested table at 200 holding a HYBRID_IDENTIFICATION block at 300. */
    private val memory = UByteArray(512).apply {
        // Bytes that are not copied stay zero; the error test corrupts single bytes of a copy of
        // this array and leaves the array itself unchanged.
        u(6, 0x06, 0x01, 0, 2, 0, 0, 0, 0x0c, 0, 0, 0, 100, 0, 0, 0, 0x01, 0, 0, 0, 200, 0, 0, 0).copyInto(this, 0)
        u(1, 0x06, 0x0c, 0, 0xaa, 0xbb, 0xcc, 0xdd).copyInto(this, 100)
        u(4, 0x06, 0x01, 0, 1, 0, 0, 0, 0x03, 0, 0, 0, 0x2c, 0x01, 0, 0).copyInto(this, 200)
        u(1, 0x06, 0x03, 0, 0x11, 0x22, 0x33, 0x44).copyInto(this, 300)
    }

    /**
     * The fake is preset with everything the reader asks for: the memory image, an IDENTIFICATION
     * record, files 1 to 3 whose one-byte contents equal their ids, and the acclimatization object
     * whose payload 5, 6 the usage logging assertion expects.
     */
    private val device = FakeFirmwareUpdateDevice(FirmwareUpdateDeviceDescriptor("SN1", "HI;1.0", DeviceUpdateState.COMPLETE)).also {
        it.memory = memory
        it.hp[HPReadCommandId.IDENTIFICATION] = u(9)
        it.files[1] = u(1)
        it.files[2] = u(2)
        it.files[3] = u(3)
        it.sam[DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2] = testObject(DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2, 5, 6)
    }

    /**
     * The lambda ignores both arguments and returns an Info document with one SupportedObject
     * element per name, so each test chooses the supported set by name alone.
     */
    private fun infoDb(vararg supportedObjects: String) = InfoDbParser { _, _ ->
        Result.success("<Info>" + supportedObjects.joinToString("") { "<SupportedObject Name=\"$it\"/>" } + "</Info>")
    }

    /**
     * Fitting blob 1 and files 2 and 3 match the fake's files, and the null userAdjustmentBlobId
     * is why data.userAdjustments is null below.
     */
    private val extract = FileSystemInfoExtract(fittingBlobId = 1, fileIds = listOf(2, 3), userAdjustmentBlobId = null)

    @Test
    fun readsTuningBlocksOfNestedTablesAndSuspendsUsageLoggingWhileReadingIt() = runBlocking {
        val data = DeviceDataReader().read(device, extract, infoDb("SetUsageLoggingStateAction", "UsageLoggingAcclimatizationV2")).getOrThrow()

        // Only the leaf blocks at 100 and 300 become tuning entries, keyed by address; the tables
        // at 0 and 200 are walked but not stored.
        assertEquals(setOf(100u, 300u), data.tuning.keys)
        // A block is stored whole, header bytes included.
        assertArrayEquals(byteArrayOf(1, 6, 0x03, 0, 0x11, 0x22, 0x33, 0x44), data.tuning.getValue(300u).toByteArray())
        assertArrayEquals(byteArrayOf(1), data.fitting)
        assertEquals(listOf(2, 3), data.extractFiles.keys.toList())
        assertNull(data.userAdjustments)
        assertArrayEquals(byteArrayOf(5, 6), data.usageLogging.getValue("UsageLoggingAcclimatizationV2"))
        // Exactly two SAM writes are expected, SUSPENDED before the read and RUNNING after it,
        // compared by their serialized bytes.
        assertEquals(
            listOf(UsageLoggingState.SUSPENDED, UsageLoggingState.RUNNING).map {
                SetUsageLoggingStateActionDeviceObject(value = UsageLoggingStateBox(it)).serialize().toList()
            },
            device.samWrites.map { it.serialize().toList() },
        )
    }

    @Test
    fun leavesUsageLoggingAloneWhenTheProductDoesNotSupportIt() = runBlocking {
        // Listing the acclimatization object without SetUsageLoggingStateAction makes the reader
        // skip usage logging: it reads no object and writes no state.
        val data = DeviceDataReader().read(device, extract, infoDb("UsageLoggingAcclimatizationV2")).getOrThrow()

        assertEquals(emptyMap<String, ByteArray>(), data.usageLogging)
        assertEquals(0, device.samWrites.size)
    }

    @Test
    fun rejectsAnInvalidRootHeaderAndACorruptedEntryCount() = runBlocking {
        val parser = infoDb()
        // JUnit creates a fresh instance for each test method, so replacing device.memory affects
        // this test only; changing byte 1 of the root is enough for a Generic error.
        device.memory = memory.copyOf().also { it[1] = 0x07u }
        assertTrue(DeviceDataReader().read(device, extract, parser).exceptionOrNull() is FirmwareUpdateError.Generic)

        // The second copy keeps a valid header but changes byte 4, which the test treats as the
        // root's entry count, so the count no longer matches the table.
        device.memory = memory.copyOf().also { it[4] = 3u }
        assertTrue(DeviceDataReader().read(device, extract, parser).exceptionOrNull() is DeviceDateReaderError.NumberOfEntriesDoesNotMatch)
    }
}
