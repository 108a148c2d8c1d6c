/*
 * The asynchronous remote support service over the log and device support library's fitting
 * service. The connection service connects the devices; a device counts as connected for the
 * fitting service while it is RUNNING. A device's fitting data is the JSON of the library's
 * FittingInfo (its device objects); it goes to the device's side, through the devices' link
 * (CoreDeviceIo), after the programs the devices hold and the active one are read. Data that does
 * not parse, and the library's errors, come back as SMErrors.
 */
package com.galvemex.mobilesdk.services.asyncremotesupport.internal

import com.galvemex.logandevicesupport.FittingInfoErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.device.Side as LdsSide
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionState
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionStateProvider
import com.galvemex.logandevicesupport.services.asyncremotesupport.dto.FittingInfo
import com.galvemex.logandevicesupport.services.internal.FittingModelServiceImpl
import com.galvemex.logandevicesupport.simplesam.SamRequest
import com.galvemex.logandevicesupport.utilities.provider.LdsProgramInstance
import com.galvemex.logandevicesupport.utilities.provider.ProgramStateProvider
import com.galvemex.logandevicesupport.features.internal.FeatureProvider
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.asyncremotesupport.AsynchronousRemoteSupportService
import com.galvemex.mobilesdk.services.asyncremotesupport.FittingInfos
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceService
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.connection.InternalConnectionService
import com.galvemex.mobilesdk.services.remotecontrol.internal.RemoteControlObjects
import kotlinx.serialization.json.Json
import com.galvemex.logandevicesupport.services.FittingInfos as LdsFittingInfos

internal class LdsAsynchronousRemoteSupportServiceImpl(
    private val pairedDevices: Set<PairedDevice>,
    private val requiredInterface: RequiredInterface,
    private val connectionService: InternalConnectionService,
) : AsynchronousRemoteSupportService, DeviceService by connectionService {
    private val ldsDevices = pairedDevices.associateWith { LDSDevice(it.serialNumber, if (it.side == Side.LEFT) LdsSide.LEFT else LdsSide.RIGHT) }

    init {
        deviceIoInstance = CoreDeviceIo(pairedDevices)
    }

    private val fittingModelService = FittingModelServiceImpl(
        object : DeviceConnectionStateProvider {
            override val devices = ldsDevices.values.toList()

            override fun addListener(listener: (LDSDevice, DeviceConnectionState) -> Unit) {
                var initial = true
                // register calls at once with the current states, which the provider does not report
                connectionService.deviceStates.register { states ->
                    if (initial) {
                        initial = false
                        return@register
                    }
                    states.forEach { (device, state) ->
                        listener(ldsDevices.getValue(device), if (state == DeviceState.RUNNING) DeviceConnectionState.CONNECTED else DeviceConnectionState.DISCONNECTED)
                    }
                }
            }
        },
    )

    override fun applyFitting(fittingInfos: FittingInfos, completion: (AsyncResult<Unit, SMError>) -> Unit) {
        val bySide = try {
            pairedDevices.associate { device ->
                device.side to fittingInfos.fittingDataBySerialNumber[device.serialNumber]?.let { Json.decodeFromString<FittingInfo>(it.decodeToString()) }
            }
        } catch (e: IllegalArgumentException) {
            // also a SerializationException: the data is not a FittingInfo
            completion(AsyncResult.Failure(SMError.InvalidArgument(InvalidArgumentReason.InvalidFittingData("${fittingInfos.fittingId}: ${e.message}"))))
            return
        }
        FeatureProvider.dispatchQueue.post {
            readPrograms()
            fittingModelService.applyFitting(LdsFittingInfos(bySide[Side.LEFT], bySide[Side.RIGHT])) { result ->
                completion(
                    when (result) {
                        is LDSResult.Success -> AsyncResult.Success(Unit)
                        is LDSResult.Failure -> AsyncResult.Failure(result.error.toSMError())
                    },
                )
            }
        }
    }

    /** The programs of the first device that answers, and its active one, for the fitting service */
    private fun readPrograms() {
        val programState = ProgramStateProvider.getProgramStateManager(ldsDevices.values.toList())
        for (device in ldsDevices.values) {
            val read = deviceIoInstance.send(device, listOf(SamRequest.Read(device, RemoteControlObjects.PROGRAMS), SamRequest.Read(device, RemoteControlObjects.ACTIVE_PROGRAM)))
            if (read !is LDSResult.Success) continue
            val programs = RemoteControlObjects.decodePrograms(read.value[0].payload).map { LdsProgramInstance(it.id.toString()) }
            programState.availableProgramInstances.value = programs
            programState.activeProgramInstance.value = programs.firstOrNull { it.keyName == read.value[1].payload[0].toString() }
            return
        }
    }

    private fun LDSError.toSMError(): SMError = when (this) {
        is LDSError.FittingInfoError ->
            if (reason == FittingInfoErrorReason.NotAllSidesConnected) SMError.InvalidRequest(InvalidRequestReason.Unavailable())
            else SMError.InvalidArgument(InvalidArgumentReason.InvalidFittingData(reason.name))
        is LDSError.FeatureError -> SMError.CommunicationFailure(reason.name)
        is LDSError.GeneralError -> SMError.InternalError(message)
    }
}
