package com.galvemex.communicationtypes

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.deviceobject.DimensionRepository
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.ItemCountDescriptor
import com.galvemex.communicationtypes.deviceobject.createFrom
import com.galvemex.communicationtypes.generated.AaActionType
import com.galvemex.communicationtypes.generated.AtomicAccessAction
import com.galvemex.communicationtypes.generated.AtomicAccessActionDeviceObject
import com.galvemex.communicationtypes.generated.BootState
import com.galvemex.communicationtypes.generated.DataLoggingEnableDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.HdSituation
import com.galvemex.communicationtypes.generated.HdSituationTableDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingAmbientLevels
import com.galvemex.communicationtypes.generated.createFrom
import com.galvemex.communicationtypes.generated.deserialize
import com.galvemex.communicationtypes.generated.rawName
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class DeviceObjectSerializationTest {

    private fun bytes(vararg values: Int): Array<Byte> = values.map { it.toByte() }.toTypedArray()

    @Test
    fun `device object serializes field by field in the byte order and parses back`() {
        val action = AtomicAccessActionDeviceObject(AtomicAccessAction(AaActionType.START_P_WRITE, 0x01020304, 5))

        val little = action.serialize()
        assertArrayEquals(bytes(1, 4, 3, 2, 1, 5, 0, 0, 0), little)
        assertArrayEquals(bytes(1, 1, 2, 3, 4, 0, 0, 0, 5), action.serialize(ByteOrder.BIG_ENDIAN))

        val parsed = DeviceObjectId.ATOMIC_ACCESS_ACTION.deserialize(little) as AtomicAccessActionDeviceObject
        assertEquals(action.content, parsed.content)
    }

    @Test
    fun `table object reads the rows its selector counts, or all whole rows without one`() {
        val rows = arrayOf(HdSituation(1, 10), HdSituation(2, 20), HdSituation(3, 30))
        val serialized = HdSituationTableDeviceObject(rows).serialize()

        val all = DeviceObjectId.HD_SITUATION_TABLE.deserialize(serialized, null) as HdSituationTableDeviceObject
        assertEquals(rows.toList(), all.content.toList())
        val two = DeviceObjectId.HD_SITUATION_TABLE.deserialize(serialized, ElementSelector(2)) as HdSituationTableDeviceObject
        assertEquals(rows.take(2), two.content.toList())

        assertThrows { DeviceObjectId.HD_SITUATION_TABLE.deserialize(serialized, ElementSelector(4)) }
        assertThrows { DeviceObjectId.HD_SITUATION_TABLE.deserialize(serialized.sliceArray(0 until 11), null) }
    }

    @Test
    fun `first-commit structure parses records in order and serializes them back`() {
        val serialized = Array(2 * UsageLoggingAmbientLevels.SERIALIZED_BYTE_COUNT) { it.toByte() }

        val records = UsageLoggingAmbientLevels.deserializeArrayFrom(serialized, 2)

        assertEquals(0x03020100L, records[0].veryLowSNRVeryLowSPL)
        assertEquals(0x67666564L, records[1].veryLowSNRVeryLowSPL)
        assertArrayEquals(serialized, records[0].serialize(ByteOrder.LITTLE_ENDIAN) + records[1].serialize(ByteOrder.LITTLE_ENDIAN))
    }

    @Test
    fun `invalid values and bytes are rejected`() {
        assertThrows { UInt32(0x1_0000_0000L) }
        assertThrows { UInt32(-1) }
        assertThrows { BootState.createFromValue(7) }
        // too few bytes for the 4-byte content
        assertThrows { DeviceObjectId.BOOT_CYCLE_ID.deserialize(bytes(1, 2, 3)) }
        // a boolean is 0 or 1
        assertThrows { DeviceObjectId.DATA_LOGGING_ENABLE.deserialize(bytes(2)) }
        assertEquals(true, (DeviceObjectId.DATA_LOGGING_ENABLE.deserialize(bytes(1)) as DataLoggingEnableDeviceObject).content.loggingEnabled)
    }

    @Test
    fun `ids map from names and numbers, and dimensions give table sizes`() {
        val id = DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2
        assertEquals("UsageLoggingAcclimatizationV2", id.rawName)
        assertEquals(id, DeviceObjectId.createFrom(id.rawName))
        assertEquals(id, DeviceObjectId.createFrom(id.objectId))
        assertThrows { DeviceObjectId.createFrom("NoSuchObject") }
        assertThrows { DeviceObjectId.createFrom(-1) }

        val repository = DimensionRepository(mapOf("HdSituations" to 12))
        assertEquals(ItemCountDescriptor.Table("HdSituations", 12), repository.getItemCountDescriptor(DeviceObjectId.HD_SITUATION_TABLE))
        assertEquals(ItemCountDescriptor.Single, repository.getItemCountDescriptor(DeviceObjectId.BOOT_CYCLE_ID))
        assertThrows { repository.getItemCountDescriptor(DeviceObjectId.AUTOMATES) }
    }

    private fun assertThrows(block: () -> Any) {
        try {
            block()
        } catch (expected: IllegalArgumentException) {
            return
        }
        throw AssertionError("expected IllegalArgumentException")
    }
}
