/*
 * Applies fitting data to the connected devices, one payload per side, and tracks which devices
 * are connected. onConnected and onDisconnected keep a per-device connection map and the
 * canApplyFitting observable in step. applyFitting checks in order that every device is connected,
 * that each present side has data, that an active program and a non-empty program list exist, and
 * that each side's payload converts. It then builds transactional write requests per device and
 * posts them as one composite write on the tagged queue. Each check that fails calls completion
 * once and returns before anything is written.
 */
package com.galvemex.logandevicesupport.services.internal

import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.FittingInfoErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.getConnectedDevices
import com.galvemex.logandevicesupport.getTAG
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.device.Side
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.internal.FeatureProvider
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionState
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionStateProvider
import com.galvemex.logandevicesupport.requiredInterface.MessageSeverity
import com.galvemex.logandevicesupport.samobjectutils.toLds
import com.galvemex.logandevicesupport.services.FittingInfos
import com.galvemex.logandevicesupport.services.FittingModelService
import com.galvemex.logandevicesupport.services.asyncremotesupport.dto.converter.FittingInfoConverter
import com.galvemex.logandevicesupport.services.asyncremotesupport.dto.converter.FittingInfoException
import com.galvemex.logandevicesupport.simplesam.createTransactionalWriteSamRequests
import com.galvemex.logandevicesupport.utilities.Observable
import com.galvemex.logandevicesupport.utilities.provider.ProgramStateProvider
import com.galvemex.logandevicesupport.utilities.threading.OperationResult
import com.galvemex.logandevicesupport.utilities.threading.TaggedDispatchQueue
import com.galvemex.logandevicesupport.utilities.threading.compositeOperations.CompositeMultiWriteOperation
import com.galvemex.logandevicesupport.utilities.toPublic

/**
 * Connection events arrive through the LDSServiceImpl overrides below, which update the map and
 * observable that applyFitting and canApplyFitting() read.
 */
internal class FittingModelServiceImpl(
    deviceConnectionStateProvider: DeviceConnectionStateProvider,
) : LDSServiceImpl(deviceConnectionStateProvider), FittingModelService {

    /**
     * Starts false, becomes true only when onConnected sees every device connected, and goes back
     * to false on any disconnect.
     */
    override val canApplyFitting: Observable<Boolean> = Observable(initialValue = false)

    /**
     * Write operations go onto the shared FeatureProvider dispatch queue through this wrapper, so
     * applyFitting returns before any write runs.
     */
    private val taggedDispatchQueue = TaggedDispatchQueue(dispatchQueue = FeatureProvider.dispatchQueue)
    /**
     * Built for the same device list; its active program and available programs are read fresh on
     * each applyFitting call.
     */
    private val programStateManager = ProgramStateProvider
        .getProgramStateManager(devices = getDevices())

    // Keep track of the DeviceConnectionState per device.
    internal val deviceConnectionState: MutableMap<LDSDevice, DeviceConnectionState> =
        getDevices().associateWith { DeviceConnectionState.DISCONNECTED }.toMutableMap()

    /**
     * Derived from the connection map rather than the observable, comparing the connected count to
     * the device count; with two devices and only one connected, 1 != 2 gives false.
     */
    fun canApplyFitting(): Boolean =
        getConnectedDevices(deviceConnectionState).size == getDevices().size

    override fun applyFitting(fittingInfos: FittingInfos, completion: (LDSResult<Unit>) -> Unit) {
        deviceIoInstance.privacyLogger.debug(getTAG(this), "FittingModelService.applyFitting".toPublic())
        for (device in getDevices()) {
            // A device missing from the map reads as null, which is not CONNECTED, so it also
            // fails this check.
            if (deviceConnectionState[device] != DeviceConnectionState.CONNECTED) {
                deviceIoInstance.privacyLogger.warning(
                    getTAG(this),
                    "Cannot apply fitting, not all devices are connected.".toPublic()
                )
                completion(
                    LDSResult.Failure(
                        LDSError.FittingInfoError(
                            FittingInfoErrorReason.NotAllSidesConnected
                        )
                    )
                )
                return
            }
        }

        val left = fittingInfos.left
        val right = fittingInfos.right

        // Only sides that actually have a device need data; with a single right device, a null
        // left passes, while a null right fails with NoDataProvided.
        if (getDevices().any {
                when (it.side) {
                    Side.LEFT -> left == null
                    Side.RIGHT -> right == null
                }
            }
        ) {
            deviceIoInstance.privacyLogger.logMessage(
                MessageSeverity.WARNING,
                getTAG(this),
                "Fitting data missing for at least one side.".toPublic()
            )
            completion(
                LDSResult.Failure(
                    LDSError.FittingInfoError(
                        FittingInfoErrorReason.NoDataProvided
                    )
                )
            )
            return
        }

        // Get the active program instance.
        val activeProgram = programStateManager.activeProgramInstance.value
        // A missing active program is reported with the same ProgramListError reason as an empty
        // program list.
        if (activeProgram == null) {
            completion(LDSResult.Failure(LDSError.FittingInfoError(reason = FittingInfoErrorReason.ProgramListError)))
            return
        }
        deviceIoInstance.privacyLogger.debug(getTAG(this), "ActiveProgram =${programStateManager.activeProgramInstance}".toPublic())

        // Get the list of program instances and verify that there are programs.
        val programInstances = programStateManager.availableProgramInstances.value
        // The converter needs the program list to map fitting data onto program instances, so an
        // empty list stops the write here.
        if (programInstances.isEmpty()) {
            deviceIoInstance.privacyLogger.logMessage(MessageSeverity.WARNING, getTAG(this), "Error getting program list.".toPublic())
            completion(LDSResult.Failure(LDSError.FittingInfoError(reason = FittingInfoErrorReason.ProgramListError)))
            return
        }

        // Check if we have a left ear
        val isLeftEar = getDevices().any { it.side == Side.LEFT }
        // Check if we have a right ear
        val isRightEar = getDevices().any { it.side == Side.RIGHT }

        // The left payload is built only when a left device exists. A failed conversion reports
        // the FittingInfoException's own error when it carries one, otherwise a GeneralError with
        // the message. It then returns, so the right side is never converted.
        val leftDeviceObjects = if (isLeftEar && left != null) {
            FittingInfoConverter.createPayload(
                fittingInfo = left,
                programInfos = programInstances,
                activeProgramInstance = activeProgram,
                privacyLogger = deviceIoInstance.privacyLogger
            ).getOrElse { error ->
                val errorMessage = "Error creating left payload: ${error.message}"
                deviceIoInstance.privacyLogger.logMessage(MessageSeverity.WARNING, getTAG(this), errorMessage.toPublic())
                val ldsError = when (error) {
                    is FittingInfoException -> error.error ?: LDSError.GeneralError(errorMessage)
                    else -> LDSError.GeneralError(errorMessage)
                }
                completion(LDSResult.Failure(ldsError))
                return
            }
        } else {
            null
        }
        // Same conversion for the right side; if this fails, the left payload already built is
        // dropped and nothing is written to either device.
        val rightDeviceObjects = if (isRightEar && right != null) {
            FittingInfoConverter.createPayload(
                fittingInfo = right,
                programInfos = programInstances,
                activeProgramInstance = activeProgram,
                privacyLogger = deviceIoInstance.privacyLogger
            ).getOrElse { error ->
                val errorMessage = "Error creating right payload: ${error.message}"
                deviceIoInstance.privacyLogger.logMessage(MessageSeverity.WARNING, getTAG(this), errorMessage.toPublic())
                val ldsError = when (error) {
                    is FittingInfoException -> error.error ?: LDSError.GeneralError(errorMessage)
                    else -> LDSError.GeneralError(errorMessage)
                }
                completion(LDSResult.Failure(ldsError))
                return
            }
        } else {
            null
        }

        deviceIoInstance.privacyLogger.debug(getTAG(this), "Writing objects to devices".toPublic())
        // Each device gets requests made from its own side's payload, with every object converted
        // through toLds before being wrapped in a transactional write.
        val samRequests = getDevices().associateWith { device ->
            createTransactionalWriteSamRequests(
                device = device,
                deviceObjects = (when (device.side) {
                    Side.LEFT -> leftDeviceObjects
                    Side.RIGHT -> rightDeviceObjects
                }?.map(::toLds)) ?: emptyList()
            )
        }

        // One composite covers all devices, so a single result, not one per device, decides what
        // completion reports.
        val samRequest = CompositeMultiWriteOperation(
            samRequests = samRequests,
            completion = { _, writeResult ->
                when (writeResult) {
                    is OperationResult.SUCCESS -> {
                        deviceIoInstance.privacyLogger.logMessage(MessageSeverity.DEBUG, getTAG(this), "Fitting_Model_Service - WRITE RESULT: SUCCESS".toPublic())
                        completion(LDSResult.Success(Unit))
                    }
                    is OperationResult.FAILURE -> {
                        deviceIoInstance.privacyLogger.logMessage(MessageSeverity.DEBUG, getTAG(this), "Fitting_Model_Service - WRITE RESULT: FAILURE".toPublic())
                        // Only the first entry of the per-device error map is passed on, so errors
                        // from other devices are not reported to the caller.
                        completion(LDSResult.Failure(writeResult.errors.values.first()))
                    }
                    is OperationResult.MISMATCH -> {
                        deviceIoInstance.privacyLogger.logMessage(MessageSeverity.DEBUG, getTAG(this), "Fitting_Model_Service - WRITE RESULT: MISMATCH".toPublic())
                        // A mismatch is reported as a generic FeatureError rather than a
                        // fitting-specific reason.
                        completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.Mismatch)))
                    }
                }
            }
        )
        // Completion is called later from the composite's callback, not before this method
        // returns.
        taggedDispatchQueue.postComposite(samRequest)
    }

    /**
     * The base handling runs first, then this device is marked. The observable turns true only
     * once all devices are CONNECTED: with left connected and right not, it stays false until
     * right connects.
     */
    override fun onConnected(device: LDSDevice) {
        super.onConnected(device)
        deviceConnectionState[device] = DeviceConnectionState.CONNECTED
        if (getDevices().all { deviceConnectionState[it] == DeviceConnectionState.CONNECTED }) {
            deviceIoInstance.privacyLogger.debug(getTAG(this), "All devices connected. Can Apply Fitting ".toPublic())
            canApplyFitting.value = true
        }
    }

    /**
     * The flag is cleared before the map update and before the base handling, so any single
     * disconnect blocks applyFitting from the next call on.
     */
    override fun onDisconnected(device: LDSDevice) {
        deviceIoInstance.privacyLogger.debug(getTAG(this), "${device.serialNumber} is disconnected. Cannot Apply Fitting ".toPublic())
        canApplyFitting.value = false
        deviceConnectionState[device] = DeviceConnectionState.DISCONNECTED
        super.onDisconnected(device)
    }

    override fun updateFeatureValuesOnConnected(device: LDSDevice) {
    }
}
