/*
 * Reads a hearing device's data before a firmware update and bundles it into a DeviceData:
 * identification, fitting blob, extract files, an optional user-adjustment blob, usage-logging
 * data and tuning blocks. The tuning blocks are found by walking production parameter tables in
 * device memory. read runs every step in order, and any failure throws inside runCatching, so the
 * caller gets a failed Result and never partial data. The tuning walk starts at memory address 0
 * and checks a 4-byte header. It then follows nested tables recursively, filling one shared map
 * keyed by block address. Usage logging is set to suspended before it is read and back to running
 * afterwards, so those two calls must stay paired and in this order.
 */
package com.galvemex.firmwareupdate.preparation

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.SetUsageLoggingStateActionDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingState
import com.galvemex.communicationtypes.generated.UsageLoggingStateBox
import com.galvemex.communicationtypes.generated.rawName
import com.galvemex.firmwareupdate.errors.DeviceDateReaderError
import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.extensions.serialNumber
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.model.HPReadCommandId
import com.galvemex.firmwareupdate.model.devicememory.ReadMemoryRequest
import com.galvemex.firmwareupdate.preparation.model.DeviceData
import com.galvemex.firmwareupdate.preparation.model.FileSystemInfoExtract
import com.galvemex.firmwareupdate.preparation.parser.InfoDbParser
import com.galvemex.firmwareupdate.preparation.parser.SupportedObjectsMobileConverter

class DeviceDataReader {

    /**
     * Byte sizes of the table layout: a 4-byte header, a 4-byte entry count, 8-byte entries, then
     * a trailing CRC32 field that is only subtracted when counting entries.
     */
    companion object {
        private const val TUNING_HEADER_START_ADDR = 0
        private const val TUNING_HEADER_LENGTH = 4
        private const val HEADER_LENGTH = 4
        private const val ENTRY_COUNT_FIELD_SIZE = 4
        private const val ENTRY_SIZE = 8
        private const val CRC32_SIZE = 4
    }

    suspend fun read(
        device: FirmwareUpdateDevice,
        extract: FileSystemInfoExtract,
        infoDbParser: InfoDbParser
    ): Result<DeviceData> = runCatching {
        // The parsed value is passed as the Boolean flag that both usage-logging methods use, so
        // it decides whether logging is suspended, read and resumed.
        val supportedObjects = infoDbParser
            .parse(
                device.descriptor,
                InfoDbParser.InfoType.HI_SUPPORTED_OBJECTS_MOBILE,
                SupportedObjectsMobileConverter
            )
            .getOrThrow()
        // Failures are rethrown with a message, and runCatching turns them into a failed Result.
        val hp: ByteArray = device.readHp(HPReadCommandId.IDENTIFICATION)
            .getOrElse { throw Exception("HPReadCommandId.IDENTIFICATION failed", it) }
            .toByteArray()
        val fitting: ByteArray = device.readFile(extract.fittingBlobId)
            .getOrThrow()
            .toByteArray()
        val extractFiles: Map<Int, ByteArray> = readExtractFiles(device, extract)
        val tuning = readTuning(device)
        // With no user-adjustment blob id, nothing is read and userAdjustments stays null.
        val userBlob: ByteArray? = extract.userAdjustmentBlobId?.let {
            device.readFile(it)
                .getOrElse { throw Exception("failed to read userAdjustmentBlobId", it) }
                .toByteArray()
        }
        // Must run before writeUsageLoggingAction, because this call is what sets logging to
        // suspended.
        val usageLogging: Map<String, ByteArray> = readUsageLogging(device, supportedObjects)
        writeUsageLoggingAction(device, supportedObjects) // resumes usage logging that was suspended while reading it
        DeviceData(
            identification = hp,
            tuning = tuning,
            fitting = fitting,
            extractFiles = extractFiles,
            usageLogging = usageLogging,
            userAdjustments = userBlob,
        )
    }

    private suspend fun readExtractFiles(
        device: FirmwareUpdateDevice,
        extract: FileSystemInfoExtract
    ): Map<Int, ByteArray> = buildMap {
        // Files are read one by one, and the first failure aborts the whole read. A repeated id is
        // read again and keeps the last bytes.
        for (id in extract.fileIds) {
            val file = device.readFile(id)
                .getOrElse { throw Exception("readFile(id) - $id", it) }
                .toByteArray()
            put(id, file)
        }
    }

    /**
     * Does nothing when logging is unsupported, which matches readUsageLogging never having
     * suspended it.
     */
    private suspend fun writeUsageLoggingAction(device: FirmwareUpdateDevice, isLoggingSupported: Boolean) {
        if (!isLoggingSupported) return
        val state = UsageLoggingStateBox(UsageLoggingState.RUNNING)
        val action = SetUsageLoggingStateActionDeviceObject(value = state)
        device.writeSam(listOf(action))
    }

    private suspend fun readTuning(device: FirmwareUpdateDevice): Map<UInt, UByteArray> {
        val tuningData: MutableMap<UInt, UByteArray> = mutableMapOf()
        // The root table's 4-byte header always sits at address 0. A header that fails the check
        // means the device is rejected as unsupported.
        val headerTable = readMemory(device, entryAddress = TUNING_HEADER_START_ADDR, TUNING_HEADER_LENGTH)
        if (!ProductionParameterTable.isProductionParameterTableHeader(headerTable)) {
            throw FirmwareUpdateError.Generic("Device is not supported", device.serialNumber, null)
        }
        // The size comes from header byte 0 alone. For example, byte 0 = 5 gives 5*4+4 = 24 bytes
        // to read.
        val tableSize = headerTable.calculateSize()
        readProductionParameterTable(device, TUNING_HEADER_START_ADDR, tableSize, tuningData)
        return tuningData
    }

    private suspend fun readProductionParameterTable(
        device: FirmwareUpdateDevice,
        address: Int,
        size: Int,
        tuningData: MutableMap<UInt, UByteArray>
    ) {
        val table = readMemory(device, address, size)
        val entries = table.entriesCount
        // The stored count must equal the count implied by the table size, which guards against a
        // corrupted or misread table.
        if (entries != expectedEntryCount(size).toLong()) {
            throw DeviceDateReaderError.NumberOfEntriesDoesNotMatch("The number of production parameter entries ($entries) is inconsistent. Corrupted data.")
        }
        // Entries start right after the header and count field, at offset 8, and are 8 bytes
        // apart.
        var position = HEADER_LENGTH + ENTRY_COUNT_FIELD_SIZE
        for (index in 0 until entries) {
            val entryId = table.getEntryId(position)
            val entryAddress = table.getEntryAddress(position)
            // An entry with the table id points to another table, whose size is read from that
            // table's own header. The recursion adds into the same tuningData map.
            if (entryId == ProductionParameterTable.PRODUCTION_PARAMETER_ID_PRODUCTION_PARAMETER_TABLE.toUShort()) {
                // Nested layout production parameter tables
                val tableSizeOfNestedLayoutProductionParameterTable =
                    calculateTableSizeForAddress(device, entryAddress.toInt())
                readProductionParameterTable(
                    device, entryAddress.toInt(),
                    tableSizeOfNestedLayoutProductionParameterTable, tuningData
                )
            } else {
                // Normal layout production parameter tables
                for (parameterId in ProductionParameterId.entries) {
                    // Only ids listed in ProductionParameterId are read. Unknown ids are skipped,
                    // but position still advances past them.
                    if (parameterId.value == entryId) {
                        // Parameter found
                        val tableSizeOfNormalLayoutProductionParameterTable =
                            calculateTableSizeForAddress(device, entryAddress.toInt())
                        val block =
                            readMemory(
                                device,
                                entryAddress.toInt(),
                                tableSizeOfNormalLayoutProductionParameterTable
                            )
                        // Blocks are keyed by their memory address, not by parameter id. Two
                        // entries with the same address leave the later block.
                        tuningData[entryAddress] = block.table
                        break
                    }
                }
            }
            position += ENTRY_SIZE
        }
    }

    /**
     * Integer division drops any remainder. For example, size 24 gives (24-4-4-4)/8 = 1, and size
     * 28 gives 16/8 = 2.
     */
    private fun expectedEntryCount(tableSize: Int): Int =
        (tableSize - ENTRY_COUNT_FIELD_SIZE - HEADER_LENGTH - CRC32_SIZE) / ENTRY_SIZE

    /**
     * Reads only the 4-byte header at the address and derives the full block length from its first
     * byte.
     */
    private suspend fun calculateTableSizeForAddress(device: FirmwareUpdateDevice, entryAddress: Int): Int {
        return readMemory(device = device, entryAddress = entryAddress, length = HEADER_LENGTH).calculateSize()
    }

    private suspend fun readMemory(
        device: FirmwareUpdateDevice,
        entryAddress: Int,
        length: Int
    ): ProductionParameterTable {
        val deviceDataBlobs =
            device.readMemory(listOf(ReadMemoryRequest(entryAddress, length.toUInt())))
                .getOrElse { throw Exception("readMemory(listOf(ReadMemoryRequest(entryAddress, length.toUInt()))) failed", it) }
        // Only the first returned blob is used, and an empty response list throws.
        val dataBlob = deviceDataBlobs.firstOrNull()
            ?: throw DeviceDateReaderError.MemoryDeviceDateReader("Could not extract a response for memory read.")
        // An empty blob is rejected here, so later lookups at index 0 have at least one byte.
        if (dataBlob.data.isEmpty()) {
            throw DeviceDateReaderError.TableInvalid("Index 0 out of bounds for length: ${dataBlob.data.size}")
        }
        return ProductionParameterTable(table = dataBlob.data)
    }

    /**
     * Sets logging to suspended before reading it. The read result is serialized and returned
     * under the object's raw name as the only map entry.
     */
    private suspend fun readUsageLogging(device: FirmwareUpdateDevice, isUsageLoggingSupported: Boolean): Map<String, ByteArray> {
        if (!isUsageLoggingSupported) return emptyMap()
        val state = UsageLoggingStateBox(UsageLoggingState.SUSPENDED)
        val setRequest = SetUsageLoggingStateActionDeviceObject(value = state)
        device.writeSam(listOf(setRequest))
        val id = DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2
        val data = try {
            device.readSam(id)
                .getOrElse { throw Exception("readSam(DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2) failed", it) }
                .serialize()
                .toByteArray()
        } catch (e: Exception) {
            writeUsageLoggingAction(device, isUsageLoggingSupported)
            throw e
        }

        return mapOf(id.rawName to data)

    }

    /**
     * Parameter ids whose blocks are copied into the tuning data. Ids not listed here are ignored
     * during the table walk.
     */
    enum class ProductionParameterId(val value: UShort) {
        HYBRID_IDENTIFICATION(0x0003u),
        DEVICE_IDENTIFICATION(0x000cu),
        PRODUCT_OPTIONS(0x000fu),
        DEVICE_IDENTIFICATION_EXTENSION(0x0010u),
        ACOUSTIC_CALIBRATION(0x0015u),
        ITE_CHARACTERISTICS(0x0018u),
        CASABLANCA_CHARACTERISTICS(0x001cu),
        CASABLANCA_IDENTIFICATION(0x001du),
    }

    private data class ProductionParameterTable(val table: UByteArray) {

        companion object {
            const val PRODUCTION_PARAMETER_INFRASTRUCTURE_CATEGORY = 0x06.toByte()
            const val PRODUCTION_PARAMETER_ID_PRODUCTION_PARAMETER_TABLE = 0x0001.toShort()

            private const val HEADER_LENGTH = 4
            private const val BYTE_BLOCKS_IN_INT = 4

            /**
             * A valid header needs byte 0 of at least 4, category byte 0x06, and bytes 2–3 read
             * little-endian equal to the table id 0x0001.
             */
            fun isProductionParameterTableHeader(header: ProductionParameterTable): Boolean {
                return header.table[0].toUInt() >= HEADER_LENGTH.toUInt() &&
                        header.table[1].toByte() == PRODUCTION_PARAMETER_INFRASTRUCTURE_CATEGORY &&
                        (header.table[2].toUInt() or (header.table[3].toUInt() shl 8)) == PRODUCTION_PARAMETER_ID_PRODUCTION_PARAMETER_TABLE.toUInt()
            }
        }

        /**
         * Byte 0 counts 4-byte words after the header. For example, 3 gives 3*4+4 = 16 bytes.
         */
        fun calculateSize(): Int =
            table[0].toInt() * (BYTE_BLOCKS_IN_INT) + HEADER_LENGTH

        val entriesCount: Long
            get() {
                // The entry count is the little-endian 32-bit value in bytes 4–7.
                val range = indicesRequiredForUInt(4)
                checkBounds(range.last)
                return table.slice(range).toLittleEndianLong()
            }

        /**
         * The id is the first two bytes of an entry, low byte first. For example, bytes 0x1c 0x00
         * give 0x001c.
         */
        fun getEntryId(entryStartIndex: Int): UShort {
            checkBounds(entryStartIndex + 1)
            val lowByte = table[entryStartIndex].toUInt() and 0x00FFu
            val upByte = (table[entryStartIndex + 1].toUInt() shl 8) and 0xFF00u
            return (upByte or lowByte).toUShort()
        }

        fun getEntryAddress(entryStartIndex: Int): UInt {
            // The address is in bytes 4–7 of the entry, and bytes 2–3 are not read. Converting
            // through Int to UInt keeps all 32 bits.
            val range = (entryStartIndex + 4 until entryStartIndex + 4 + 4)
            checkBounds(range.last)
            return table.slice(range).toLittleEndianLong().toInt().toUInt()
        }

        private fun List<UByte>.toLittleEndianLong(): Long {
            val b0 = get(0).toLong()
            val b1 = get(1).toLong()
            val b2 = get(2).toLong()
            val b3 = get(3).toLong()
            // The named infix functions and and shl have equal precedence and apply left to right,
            // so each byte is masked before it is shifted into place.
            return (b0 and 0xff) or (b1 and 0xff shl 8) or (b2 and 0xff shl 16) or (b3 and 0xff shl 24)
        }

        private fun indicesRequiredForUInt(from: Int): IntRange =
            from until from + 4

        /**
         * Throws TableInvalid instead of an index exception when a field would run past the bytes
         * actually read.
         */
        private fun checkBounds(highestIndex: Int) {
            if (highestIndex < 0 || highestIndex >= table.size) {
                throw DeviceDateReaderError.TableInvalid("Index out of bounds. Requires table size > $highestIndex but is ${table.size}")
            }
        }
    }
}
