/*
 * Tests WearingTimePayload, which gathers SAM object responses into a payload and renders it as
 * JSON. The JSON has one key per object the payload takes, plus CapturedOn and HiIdentification.
 * Responses are built from real device objects serialized to bytes, with the table object also
 * given an ObjectContext count.
 */
package com.galvemex.logandevicesupport

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DataLoggingDevice
import com.galvemex.communicationtypes.generated.DataLoggingDeviceDeviceObject
import com.galvemex.communicationtypes.generated.EndUserAdjustmentConfig
import com.galvemex.communicationtypes.generated.EndUserAdjustmentConfigTableDeviceObject
import com.galvemex.communicationtypes.generated.UsageLoggingStateBox
import com.galvemex.communicationtypes.generated.UsageLoggingState
import com.galvemex.communicationtypes.generated.UsageLoggingStateDeviceObject
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.device.Side
import com.galvemex.logandevicesupport.features.model.eMonitoring.WearingTimePayload
import com.galvemex.logandevicesupport.samobjectutils.ObjectContext
import com.galvemex.logandevicesupport.samobjectutils.SamObjectResponse
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

class WearingTimePayloadTest {

    @Before
    fun setUp() {
        // Installs the silent in-memory device IO as the global instance.
        deviceIoInstance = silentDeviceIo()
    }

    /**
     * A count is wrapped in an ObjectContext; without one, the response carries no context.
     */
    private fun response(obj: DeviceObject, count: Int? = null) =
        SamObjectResponse(obj.id.objectId, obj.serialize().toByteArray(), count?.let { ObjectContext(it) })

    @Test
    fun decodesEachObjectIntoItsKeyAndLeavesOutTheRest() {
        val configs = arrayOf(EndUserAdjustmentConfig(3, 1), EndUserAdjustmentConfig(5, 2))
        // The count of 2 matches the two config rows.
        val payload = WearingTimePayload.createWearingTimePayload(
            listOf(
                response(DataLoggingDeviceDeviceObject(DataLoggingDevice(100))),
                response(EndUserAdjustmentConfigTableDeviceObject(configs), count = 2),
                response(UsageLoggingStateDeviceObject(UsageLoggingStateBox(UsageLoggingState.RUNNING))),
                // A later response of the same object replaces the earlier one.
                response(DataLoggingDeviceDeviceObject(DataLoggingDevice(7200))),
            )
        )
        val json = Json.parseToJsonElement(
            WearingTimePayload.createJson(LDSDevice("SN1", Side.LEFT), payload)!!
        ).jsonObject

        // Exactly these five keys appear, so nothing else is added.
        assertEquals(
            setOf("CapturedOn", "DataLoggingDevice", "EndUserAdjustmentConfigTable", "UsageLoggingState", "HiIdentification"),
            json.keys
        )
        // 7200 comes from the later response for the same object.
        assertEquals(7200L, json["DataLoggingDevice"]!!.jsonPrimitive.long)
        val rows = json["EndUserAdjustmentConfigTable"]!!.jsonArray
        // The first value of each config row, 3 and 5, comes out as VolumeSteps.
        assertEquals(listOf(3L, 5L), rows.map { it.jsonObject["VolumeSteps"]!!.jsonPrimitive.long })
        // The state is written by its enum name.
        assertEquals("RUNNING", json["UsageLoggingState"]!!.jsonObject["State"]!!.jsonPrimitive.content)
        // The serial number comes from the device passed to createJson, not from any response.
        assertEquals("SN1", json["HiIdentification"]!!.jsonObject["SerialNumber"]!!.jsonPrimitive.content)
    }

    @Test
    fun objectsOutsideThePayloadGiveOnlyTheCaptureTimeAndNoResponsesGiveNothing() {
        // A response for an object the payload does not take, carrying four zero bytes.
        val bootCycle = SamObjectResponse(0x0001, ByteArray(4))
        val payload = WearingTimePayload.createWearingTimePayload(listOf(bootCycle))!!
        val json = Json.parseToJsonElement(WearingTimePayload.createJson(LDSDevice("SN1", Side.RIGHT), payload)!!).jsonObject
        // Only the capture time and the device identification remain.
        assertEquals(setOf("CapturedOn", "HiIdentification"), json.keys)

        // No responses give no payload, and no payload gives no JSON.
        assertNull(WearingTimePayload.createWearingTimePayload(emptyList()))
        assertNull(WearingTimePayload.createJson(LDSDevice("SN1", Side.RIGHT), null))
    }
}
