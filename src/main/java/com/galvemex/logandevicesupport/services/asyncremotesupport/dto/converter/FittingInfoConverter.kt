/*
 * Turns a FittingInfo into the typed device objects to write. Each object must belong to a program
 * the devices hold (an object without a program belongs to the active one), name a known device
 * object, and carry bytes that decode as that object. The first entry that breaks a rule fails the
 * whole payload; a FittingInfoException carries the LDSError to report when the rule has one.
 */
package com.galvemex.logandevicesupport.services.asyncremotesupport.dto.converter

import android.util.Base64
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.createFrom
import com.galvemex.communicationtypes.generated.deserialize
import com.galvemex.logandevicesupport.FittingInfoErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.requiredInterface.PrivacyLogger
import com.galvemex.logandevicesupport.services.asyncremotesupport.dto.FittingInfo
import com.galvemex.logandevicesupport.utilities.provider.LdsProgramInstance
import com.galvemex.logandevicesupport.utilities.toPublic

class FittingInfoException(message: String, val error: LDSError? = null) : Exception(message)

object FittingInfoConverter {
    private const val TAG = "FittingInfoConverter"

    fun createPayload(
        fittingInfo: FittingInfo,
        programInfos: List<LdsProgramInstance>,
        activeProgramInstance: LdsProgramInstance,
        privacyLogger: PrivacyLogger,
    ): Result<List<DeviceObject>> = runCatching {
        if (fittingInfo.deviceObjects.isEmpty()) {
            throw FittingInfoException("No device objects", LDSError.FittingInfoError(FittingInfoErrorReason.NoDataProvided))
        }
        val programKeys = programInfos.map { it.keyName }.toSet()
        fittingInfo.deviceObjects.map { entry ->
            val programKey = entry.programInstanceKey ?: activeProgramInstance.keyName
            if (programKey !in programKeys) {
                throw FittingInfoException(
                    "Program $programKey not on the devices",
                    LDSError.FittingInfoError(FittingInfoErrorReason.UnknownProgram)
                )
            }
            val id = try {
                DeviceObjectId.createFrom(entry.objectName)
            } catch (e: IllegalArgumentException) {
                throw FittingInfoException(e.message ?: "Unknown device object ${entry.objectName}")
            }
            val bytes = Base64.decode(entry.data, Base64.DEFAULT)
            privacyLogger.debug(TAG, "$id for program $programKey: ${bytes.size} bytes".toPublic())
            id.deserialize(bytes.toTypedArray(), null)
        }
    }
}
