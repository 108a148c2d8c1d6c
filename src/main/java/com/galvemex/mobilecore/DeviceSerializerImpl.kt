/*
 * Turns a Device into a JSON string wrapped in SerializedDevice and rebuilds a DeviceImpl from
 * one. The JSON has top-level pairedDeviceHandle and bluetoothName plus a nested descriptor
 * object. Each enum field is read back in the same form it was written: updateState and
 * fittingSide as ordinals, and the others through their value. get must run first, because each
 * rebuilt device receives the stored controller. deserialize returns null on a JSONException,
 * while serialize turns one into a RuntimeException.
 */
package com.galvemex.mobilecore

import com.galvemex.mobilecore.DeviceSerializer.SerializedDevice
import org.json.JSONException
import org.json.JSONObject

internal class DeviceSerializerImpl : DeviceSerializer {
    // region - Singleton
    companion object {
        fun get(mobileCoreController: MobileCoreController): DeviceSerializerImpl =
            instance ?: DeviceSerializerImpl().also {
                it.mobileCoreController = mobileCoreController
                instance = it
            }

        var instance: DeviceSerializerImpl? = null
    }
    // endregion

    // region - MobileCoreController
    private lateinit var mobileCoreController: MobileCoreController
    // endregion

    // region - DeviceSerializer
    override fun deserialize(handle: SerializedDevice): Device? {
        // A missing required key makes get throw a JSONException, which yields null. A key holding
        // the wrong type throws ClassCastException from the cast, which is not caught here.
        return try {
            val jsonObj = JSONObject(handle.data)

            val pairedDeviceHandle = jsonObj.get("pairedDeviceHandle") as String
            val bluetoothName = jsonObj.get("bluetoothName") as String

            val descriptorObj = jsonObj.get("descriptor") as JSONObject
            // updateState indexes values() by ordinal, so an absent key (optInt gives 0) becomes
            // Undefined. SetBootSelectionToConnectivityApp has value 10 but ordinal 9. fittingSide
            // is Left only when it equals Left's ordinal, and any other number gives Right.
            // contraSerialNumber and binauralGroupId use opt, so absent keys become null.
            // distributor, hearingSystemType and crosIdentification pass optInt, which is 0 when
            // absent, to their from.
            val descriptor = DeviceDescriptorImpl(
                serialNumber = descriptorObj.get("serialNumber") as String,
                mainBrand = descriptorObj.get("mainBrand") as Int,
                privateLabel = DevicePrivateLabel.from(descriptorObj.get("privateLabel") as Int),
                deviceLabel = descriptorObj.get("deviceLabel") as String,
                deviceOptions = descriptorObj.get("deviceOptions") as Int,
                productId = descriptorObj.get("productId") as String,
                updateState = DeviceUpdateState.values()[descriptorObj.optInt("updateState")],
                fittingSide = if (descriptorObj.get("fittingSide") as Int == HDSide.Left.ordinal) HDSide.Left else HDSide.Right,
                contraSerialNumber = descriptorObj.opt("contraSerialNumber") as String?,
                binauralGroupId = descriptorObj.opt("binauralGroupId") as Int?,
                samMajorVersion = (descriptorObj.get("samMajorVersion") as Int),
                samMinorVersion = (descriptorObj.get("samMinorVersion") as Int),
                fittingType = DeviceFittingType.from(descriptorObj.get("fittingType") as Int),
                distributor = DeviceDistributor.from(descriptorObj.optInt("distributor")),
                hearingSystemType = DeviceHearingSystemType.from(descriptorObj.optInt("hearingSystemType")),
                crosIdentification = DeviceCrosIdentification.from(descriptorObj.optInt("crosIdentification")),
            )

            // Every deserialized device shares the controller captured by get.
            DeviceImpl(mobileCoreController, pairedDeviceHandle, bluetoothName, descriptor)
        } catch (e: JSONException) {
            null
        }
    }

    override fun serialize(device: Device): SerializedDevice {

        return try {
            val jsonString = JSONObject().apply {
                put("pairedDeviceHandle", device.pairedDeviceHandle)
                put("bluetoothName", device.bluetoothName)

                val descriptor = JSONObject().apply {
                    put("serialNumber", device.descriptor.serialNumber)
                    put("mainBrand", device.descriptor.mainBrand)
                    put("privateLabel", device.descriptor.privateLabel.value)
                    put("deviceLabel", device.descriptor.deviceLabel)
                    put("deviceOptions", device.descriptor.deviceOptions)
                    put("productId", device.descriptor.productId)
                    // Ordinals are stored here, not value, to match the values() indexing in
                    // deserialize.
                    put("updateState", device.descriptor.updateState.ordinal)
                    put("fittingSide", device.descriptor.fittingSide.ordinal)
                    // org.json's put with a null value removes the key, so a null
                    // contraSerialNumber or binauralGroupId is left out and read back as null
                    // through opt.
                    put("contraSerialNumber", device.descriptor.contraSerialNumber)
                    put("binauralGroupId", device.descriptor.binauralGroupId)
                    put("samMajorVersion", device.descriptor.samMajorVersion)
                    put("samMinorVersion", device.descriptor.samMinorVersion)
                    put("fittingType", device.descriptor.fittingType.value)
                    put("distributor", device.descriptor.distributor.value)
                    put("hearingSystemType", device.descriptor.hearingSystemType.value)
                    put("crosIdentification", device.descriptor.crosIdentification.value)
                }
                put("descriptor", descriptor)
            }.toString()
            SerializedDevice(jsonString)
        } catch (e: JSONException) {
            // Unlike deserialize, a failure here surfaces as an exception rather than an empty
            // result.
            throw RuntimeException("Could not serialize Device")
        }
    }
    // endregion

    // region - Internal
    fun dispose() {
        // Only the singleton reference is dropped. The next get builds a new serializer with
        // whatever controller it receives.
        instance = null
    }
    // endregion
}
