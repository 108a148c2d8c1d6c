/*
 * Runs a complete firmware update on one device as a fixed sequence. It first reads which level
 * the device booted into and connects at that level, then marks the device's identification record
 * with the update state and new version. Next it writes the connectivity app, the main app and the
 * high-level file memory blobs, switching the boot selection between them. It reboots into the
 * fully booted level when needed, writes usage-logging SAM objects inside a transaction, and marks
 * the update complete. Every resumable step goes through doStep, which compares the device's
 * stored update state so an interrupted update skips finished work. Any failure surfaces in the
 * Result from update, which reports the error and disconnects.
 */
package com.galvemex.firmwareupdate.update

import com.galvemex.communicationtypes.generated.AaActionType
import com.galvemex.communicationtypes.generated.AtomicAccessAction
import com.galvemex.communicationtypes.generated.AtomicAccessActionDeviceObject
import com.galvemex.communicationtypes.generated.BootLevel
import com.galvemex.communicationtypes.generated.BootState
import com.galvemex.communicationtypes.generated.ConfigTransactionAction
import com.galvemex.communicationtypes.generated.ConfigTransactionActionBox
import com.galvemex.communicationtypes.generated.ConfigTransactionActionDeviceObject
import com.galvemex.communicationtypes.generated.LockActionType
import com.galvemex.communicationtypes.generated.ServerLockAction
import com.galvemex.communicationtypes.generated.ServerLockActionDeviceObject
import com.galvemex.firmwareupdate.connection.ConnectionManager
import com.galvemex.firmwareupdate.connection.MobileCoreConfidentialityLevel
import com.galvemex.firmwareupdate.connection.MobileCoreIntegrityLevel
import com.galvemex.firmwareupdate.errors.UpdateError
import com.galvemex.firmwareupdate.extensions.isInterrupted
import com.galvemex.firmwareupdate.extensions.serialNumber
import com.galvemex.firmwareupdate.extensions.toDeviceUpdateData
import com.galvemex.firmwareupdate.firmwaredevice.ConnectionBootLevel
import com.galvemex.firmwareupdate.firmwaredevice.ConnectivityLevel
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.firmwaredevice.FullyBootedLevel
import com.galvemex.firmwareupdate.firmwaredevice.version
import com.galvemex.firmwareupdate.helpers.BackendConfidentialityLevel
import com.galvemex.firmwareupdate.helpers.BackendIntegrityLevel
import com.galvemex.firmwareupdate.helpers.UpdateProgressManager
import com.galvemex.firmwareupdate.model.DeviceUpdateState
import com.galvemex.firmwareupdate.model.HPReadCommandId
import com.galvemex.firmwareupdate.model.HPWriteCommandId
import com.galvemex.firmwareupdate.model.UpdateStage
import com.galvemex.firmwareupdate.model.devicememory.MemoryBlob
import com.galvemex.firmwareupdate.model.firmwareupdatedata.NewFirmwareUpdateData
import com.galvemex.firmwareupdate.update.model.DeviceUpdateData
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class FirmwareUpdateWriter(
    private val device: FirmwareUpdateDevice,
    private val newVersion: String,
    private val newFirmwareUpdateData: NewFirmwareUpdateData,
    private val logger: UpdateLogger,
    private val connectionManager: ConnectionManager,
    private val updateProgressManager: UpdateProgressManager,
) {
    /**
     * Cached editor over the device's identification bytes. readIdentification fills it on first
     * use, and every later step edits and writes back this same copy instead of reading the device
     * again.
     */
    private var identificationEditor: IdentificationEditor? = null

    /**
     * Returns Result<Unit>; runCatching captures any Throwable from the steps, including the Error
     * values thrown below, instead of letting it reach the caller.
     */
    suspend fun update() = runCatching {
        // Cleared so that a repeated call reads the identification from the device again rather
        // than reusing bytes from an earlier run.
        identificationEditor = null
        val startTime = System.currentTimeMillis()

        logger.logUpdateProcessStart(device)
        val deviceUpdateData = newFirmwareUpdateData.toDeviceUpdateData(newVersion)
        // The backend levels are mapped to mobile core levels, which select the fully booted level
        // used for the first connection and the final reboot.
        val integrityLevel = BackendIntegrityLevel.toMobileCoreIntegrityLevel(newFirmwareUpdateData.integrityLevel)
        val confidentialityLevel =
            BackendConfidentialityLevel.toMobileCoreConfidentialityLevel(newFirmwareUpdateData.confidentialityLevel)

        startUpdate(deviceUpdateData, integrityLevel, confidentialityLevel)

        val processDuration = (System.currentTimeMillis() - startTime).toDuration(DurationUnit.MILLISECONDS)
        logger.logUpdateProcessFinished(device, processDuration)
    }.onFailure {
        // The progress manager gets the error for this device's serial number, and the connection
        // is dropped; the original failure stays in the returned Result.
        updateProgressManager.errorOccurred(device.serialNumber)
        connectionManager.disconnect(device)
    }

    private suspend fun startUpdate(
        deviceUpdateData: DeviceUpdateData,
        integrityLevel: MobileCoreIntegrityLevel,
        confidentialityLevel: MobileCoreConfidentialityLevel
    ) {
        // The first real connection uses the level the device actually booted into, and that level
        // is kept to decide about reboots later.
        val initialBootLevel = connectWithBootLevelHiDidBoot(integrityLevel, confidentialityLevel)
        initializeDeviceUpdate(deviceUpdateData)

        // True only when this call actually rebooted the device into the connectivity level.
        val isInConnectivityLevel = rebootInConnectivityLevel(initialBootLevel)

        writeFirmwareData(deviceUpdateData)
        // The cleanup step sets the final boot selection, so the next reboot starts the new main
        // app in the fully booted level.
        updateStateCallbackToCleanup(deviceUpdateData)

        val destinationBootLevel = FullyBootedLevel(integrityLevel, confidentialityLevel)

        // The device reboots when it was moved to the connectivity level above, or when its first
        // level differs (by equals) from the destination. For example, a device that booted in
        // ConnectivityLevel skips the first reboot but still differs from FullyBootedLevel, so it
        // reboots here.
        if (isInConnectivityLevel || initialBootLevel != destinationBootLevel) {
            rebootInFullyBootedLevel(destinationBootLevel)
        }

        // The SAM objects are written only after the device runs in the fully booted level.
        writeLoggingSamObjects(deviceUpdateData)
        finalizeDeviceUpdate()
        connectionManager.disconnect(device)
    }

    /**
     * Connects in the same level the device reports, with a single attempt. Any connection failure
     * is wrapped in an Error so that it aborts the whole update.
     */
    private suspend fun connectWithBootLevelHiDidBoot(
        integrityLevel: MobileCoreIntegrityLevel,
        confidentialityLevel: MobileCoreConfidentialityLevel
    ): ConnectionBootLevel {
        val bootLevel =
            if (didDeviceBootedInConnectivityLevel()) ConnectivityLevel
            else FullyBootedLevel(integrityLevel, confidentialityLevel)

        logger.logConnectionInSameBootLevelAsHi(device, bootLevel)
        connectionManager.connect(device, bootLevel, allowBootUpdate = true, withoutRetry = true)
            .onFailure { throw Error("connectWithBootLevelHiDidBoot can't connect", it) }
        return bootLevel
    }

    /**
     * Opens a temporary connectivity-level connection to read BOOTINFO, which holds two bytes: the
     * boot state at index 0 and the boot level at index 1. It returns true only for level
     * CONNECTIVITY together with state READY; every other pair leads to a fully booted connection.
     * It disconnects before returning so the caller can connect again at the chosen level.
     */
    private suspend fun didDeviceBootedInConnectivityLevel(): Boolean {
        logger.logRetrievingBootLevel(device)
        connectionManager.connect(device, ConnectivityLevel, allowBootUpdate = true).getOrThrow()
        val bootInfo = device
            .readHp(HPReadCommandId.BOOTINFO)
            .onFailure { throw Error("Can't read HPReadCommandId.BOOTINFO", it) }
            .getOrThrow()
        // The reply must be exactly two bytes long. The lambda throws UpdateError.InvalidConfig
        // itself, so that is the exception that escapes.
        check(bootInfo.size == BOOT_LEVEL_INFO_BYTE_ARRAY_SIZE) {
            throw UpdateError.InvalidConfig("GetBootInfo returned expected byte count: ${bootInfo.size}")
        }
        val bootState = BootState.createFromValue(
            bootInfo[BOOT_STATE_INDEX].toShort(),
        )
        val bootLevel = BootLevel.createFromValue(
            bootInfo[BOOT_LEVEL_INDEX].toShort(),
        )
        connectionManager.disconnect(device)
        return bootLevel == BootLevel.CONNECTIVITY && bootState == BootState.READY
    }

    private suspend fun initializeDeviceUpdate(deviceUpdateData: DeviceUpdateData) {
        // The checks run before anything is written, so a rejected update leaves the device's
        // identification untouched.
        checkNewFirmwareCanBeApplied(newVersion)
        writeInitializeUpdateStateAndNewVersion()

        setBootSelectionParametersOldMainAppConnectivityLevel(deviceUpdateData)
    }

    /**
     * For a device flagged as interrupted, only the same version may be written again; a null
     * current version or a different one throws InvalidConfig. For example, interrupted at "1.2"
     * with a new version of "1.3" throws. A device that is not interrupted passes whatever its
     * version.
     */
    private fun checkNewFirmwareCanBeApplied(newVersion: String) {
        val currentVersion = device.descriptor.version

        if (device.isInterrupted && (currentVersion == null || newVersion != currentVersion)) {
            logger.logFirmwareCannotBeApplied(device, newVersion)
            val errorMsg =
                "checkFirmwareCanBeApplied() update to invalid version, current:${device.descriptor.version}, newVersion:$newVersion"
            throw UpdateError.InvalidConfig(errorMsg)
        }

        logger.logFirmwareCanBeApplied(device, newVersion)
    }

    /**
     * Writes nothing to the device. It only rejects a missing base HI version and reports the
     * WRITE_STARTED stage.
     */
    private fun writeInitializeUpdateStateAndNewVersion() {
        if (newFirmwareUpdateData.baseHiVersion == null) {
            throw UpdateError.InvalidConfig("Unexpected value: Base HI version is null")
        }

        updateProgressManager.updateStage(device, UpdateStage.WRITE_STARTED)
    }

    private suspend fun setBootSelectionParametersOldMainAppConnectivityLevel(deviceUpdateData: DeviceUpdateData) {
        // INITIALIZE is the only step that also writes the base product id. It points the boot
        // selection at the old main app in the connectivity level.
        doStep(DeviceUpdateState.INITIALIZE) {
            updateStateForIdentification(it, baseHiVersion = newFirmwareUpdateData.baseHiVersion)

            updateProgressManager.updateStage(device, UpdateStage.SET_UPDATE_STATE_INITIALIZE)
            updateProgressManager.updateStage(device, UpdateStage.SET_BOOT_SELECTION_OLD_MAIN_CONNECTIVITY_LEVEL)
            setBootSelection(deviceUpdateData.oldMainAppConnectivityLevel)
        }
    }

    /**
     * The connectivity app, main app and high-level files are written in a fixed order. Each part
     * is skipped on resume once the stored state has moved past it.
     */
    private suspend fun writeFirmwareData(deviceUpdateData: DeviceUpdateData) {
        writeConnectivityApp(deviceUpdateData)
        writeMainApp(deviceUpdateData)
        writeHighLevelFilesMemoryBlock(deviceUpdateData)
    }

    private suspend fun writeConnectivityApp(deviceUpdateData: DeviceUpdateData) {
        // The memory write and the boot selection are separate steps. A device interrupted after
        // reaching SET_BOOT_SELECTION_TO_CONNECTIVITY_APP therefore skips the long write but still
        // repeats the boot selection, going by DeviceUpdateState's declared order.
        doStep(DeviceUpdateState.WRITE_CONNECTIVITY_APP) {
            updateProgressManager.updateStage(device, UpdateStage.SET_UPDATE_STATE_WRITE_CONNECTIVITY_APP)
            updateStateForIdentification(it)

            // Progress is reset to 0 before the first blob, so the stage never shows a stale
            // fraction from an earlier write.
            updateProgressManager.updateStage(device, UpdateStage.WRITE_MEMORY_CONNECTIVITY_APP, 0f)
            writeToMemory(deviceUpdateData.connectivityApp) { progress ->
                updateProgressManager.updateStage(
                    device,
                    UpdateStage.WRITE_MEMORY_CONNECTIVITY_APP,
                    progress
                )
            }
        }
        doStep(DeviceUpdateState.SET_BOOT_SELECTION_TO_CONNECTIVITY_APP) {
            updateStateForIdentification(it)
            setBootSelection(deviceUpdateData.newConnectivityAppConnectivityLevel)
        }
    }

    private suspend fun writeMainApp(deviceUpdateData: DeviceUpdateData) {
        doStep(DeviceUpdateState.WRITE_MAIN_APP) {
            updateProgressManager.updateStage(device, UpdateStage.SET_UPDATE_STATE_WRITE_MAIN_APP)
            updateStateForIdentification(it)

            updateProgressManager.updateStage(device, UpdateStage.WRITE_MEMORY_MAIN_APP, 0f)
            writeToMemory(deviceUpdateData.mainApp) { progress ->
                updateProgressManager.updateStage(
                    device,
                    UpdateStage.WRITE_MEMORY_MAIN_APP,
                    progress
                )
            }
        }
        // Boot selection switches to the new main app only after its memory blobs were all written
        // without failure.
        doStep(DeviceUpdateState.SET_BOOT_SELECTION_TO_MAIN_APP) {
            updateStateForIdentification(it)
            setBootSelection(deviceUpdateData.newMainAppConnectivityLevel)
        }
    }

    private suspend fun writeHighLevelFilesMemoryBlock(deviceUpdateData: DeviceUpdateData) {
        // Unlike the two apps, no boot selection change follows the high-level files.
        doStep(DeviceUpdateState.WRITE_HIGH_LEVEL_FILES) {
            updateProgressManager.updateStage(device, UpdateStage.SET_UPDATE_STATE_WRITE_HIGH_LEVEL_FILES)
            updateStateForIdentification(it)

            updateProgressManager.updateStage(device, UpdateStage.WRITE_MEMORY_HIGH_LEVEL_FILES, 0f)
            writeToMemory(deviceUpdateData.highLevelFiles) { progress ->
                updateProgressManager.updateStage(
                    device,
                    UpdateStage.WRITE_MEMORY_HIGH_LEVEL_FILES,
                    progress
                )
            }
        }
    }

    private suspend fun updateStateCallbackToCleanup(deviceUpdateData: DeviceUpdateData) {
        // Runs unless the stored state has moved past CLEANUP. rebootInConnectivityLevel also
        // treats CLEANUP as meaning that all writes are done.
        doStep(DeviceUpdateState.CLEANUP) {
            updateStateForIdentification(it)

            updateProgressManager.updateStage(
                device,
                UpdateStage.SET_BOOT_SELECTION_FINAL_MAIN_APP_FULLY_BOOTED
            )
            setBootSelection(deviceUpdateData.finalMainAppFullyBooted)
        }
    }

    private suspend fun writeLoggingSamObjects(deviceUpdateData: DeviceUpdateData) {
        // The method returns with no transaction when both lists are empty. If only one list has
        // entries, the other is still written inside the transaction.
        if (deviceUpdateData.usageLoggingFitting.isEmpty() && deviceUpdateData.usageLoggingToReset.isEmpty()) {
            return
        }
        try {
            // The open and close calls bracket both writes, so either the whole transaction
            // reaches the commit or the catch reboots the device.
            openSamTransaction()
            updateProgressManager.updateStage(device, UpdateStage.WRITE_USAGE_LOGGING)
            device.writeSam(deviceUpdateData.usageLoggingFitting).getOrThrow()
            updateProgressManager.updateStage(device, UpdateStage.WRITE_USAGE_LOGGING_TO_RESET)
            device.writeSam(deviceUpdateData.usageLoggingToReset).getOrThrow()
            closeSamTransaction()
        } catch (e: Throwable) {
            logger.logErrorInTransaction(device)
            // The device is rebooted after a failed write, and the same exception is rethrown so
            // that update reports the failure.
            device.reboot()
            throw e
        }
    }

    /**
     * COMPLETE does not go through doStep, so it always runs and writes the COMPLETE state into
     * the identification, even on a resumed update.
     */
    private suspend fun finalizeDeviceUpdate() {
        logger.logStepStarted(device, DeviceUpdateState.COMPLETE)
        updateProgressManager.updateStage(
            device,
            UpdateStage.SET_UPDATE_STATE_COMPLETE,
        )
        updateStateForIdentification(DeviceUpdateState.COMPLETE)
        updateProgressManager.updateStage(
            device,
            UpdateStage.UPDATE_CHECK_FINAL_STATE,
        )
        updateProgressManager.updateStage(
            device,
            UpdateStage.WRITE_FINISHED,
        )
        logger.logStepFinished(device, DeviceUpdateState.COMPLETE)
    }

    private suspend fun setBootSelection(data: ByteArray) {
        // copyOf keeps the caller's array out of the unsigned view, since asUByteArray shares
        // storage with the array it wraps.
        val writeBootSelectionData = data.copyOf().asUByteArray()
        device.writeHp(HPWriteCommandId.BOOT_SELECTION, writeBootSelectionData)
            .onFailure {
                throw Error("Failed to read BOOT SELECTION", it)
            }
    }

    /**
     * Writes blobs one at a time and reports the finished fraction after each one: with four blobs
     * the callback gets 0.25, 0.5, 0.75 and 1.0. An empty list writes nothing and reports nothing.
     * The first failure is logged and rethrown, and the remaining blobs are not written.
     */
    private suspend fun writeToMemory(
        memoryBlobs: List<MemoryBlob>,
        callback: (Float) -> Unit
    ) {
        memoryBlobs.forEachIndexed { index, data ->
            device.writeMemory(listOf(data))
                .onFailure {
                    logger.logWritingMemoryFailed(device, it)
                    throw it
                }

            callback((index + 1).toFloat() / memoryBlobs.size)
        }
    }

    /**
     * Every call sets the state and new version on the cached editor, adds the base product id
     * only when it is given, and then writes the whole identification record back.
     */
    private suspend fun updateStateForIdentification(
        state: DeviceUpdateState,
        baseHiVersion: String? = null
    ) {
        val currentIdentificationEditor =
            identificationEditor ?: readIdentification()

        currentIdentificationEditor.applyDeviceState(state)
            .onFailure { throw Error("Can't apply device state", it) }
        currentIdentificationEditor.applyVersion(newVersion)
            .onFailure { throw Error("Can't apply version", it) }

        if (baseHiVersion != null) {
            currentIdentificationEditor.applyBaseProductId(baseHiVersion)
                .onFailure {
                    throw Error("Can't apply base device version", it)
                }
        }

        writeToDeviceUpdatedState(currentIdentificationEditor)
    }

    private suspend fun readIdentification(): IdentificationEditor {
        val identificationData =
            device.readHp(HPReadCommandId.IDENTIFICATION)
                .onFailure { throw Error("Can't read IDENTIFICATION", it) }
                .getOrThrow()

        // Storing the editor in the field makes later steps reuse these bytes with their earlier
        // edits.
        return IdentificationEditor(identificationData).also { identificationEditor = it }
    }

    private suspend fun writeToDeviceUpdatedState(identificationEditor: IdentificationEditor) {
        device.writeHp(
            HPWriteCommandId.IDENTIFICATION,
            identificationEditor.toUByteArray()
        )
            .onFailure {
                // The failure is logged and then rethrown unchanged so that the step aborts.
                logger.logSetIdentificationFailed(device, it)
                throw it
            }
    }

    /**
     * Returns true if reboot was necessary and successful.
     */
    private suspend fun rebootInConnectivityLevel(initialBootLevel: ConnectionBootLevel): Boolean {
        // The update state is read from the descriptor as the device reported it, before this run
        // changed anything.
        val currentUpdateState = device.descriptor.updateState

        // No reboot is needed when the first connection was already at the connectivity level, or
        // when the stored state is CLEANUP. For example, a fully booted device in state
        // WRITE_MAIN_APP reboots and the method returns true.
        val shouldReboot =
            initialBootLevel !is ConnectivityLevel &&
                    currentUpdateState != DeviceUpdateState.CLEANUP

        if (!shouldReboot) {
            return false
        }

        connectionManager.reboot(
            device, ConnectivityLevel,
            ofRebootFlow = true,
            withoutRetry = true
        )
            .onFailure { throw Error("Can't connect to device", it) }

        return true
    }

    private suspend fun rebootInFullyBootedLevel(bootLevel: FullyBootedLevel) {
        // Unlike the connectivity reboot, the failure is rethrown as is, without wrapping.
        val connectionFailure =
            connectionManager.reboot(
                device,
                bootLevel,
                ofRebootFlow = true,
                withoutRetry = true
            ).exceptionOrNull()
        connectionFailure?.let {
            throw it
        }
    }

    private suspend fun openSamTransaction() {
        // Lock the server, open a config transaction, then start an atomic write.
        // closeSamTransaction undoes these in reverse order.
        val list = listOf(
            ServerLockActionDeviceObject(
                ServerLockAction(
                    LockActionType.LOCK,
                    true
                )
            ),
            ConfigTransactionActionDeviceObject(
                ConfigTransactionActionBox(
                    ConfigTransactionAction.OPEN
                )
            ),
            AtomicAccessActionDeviceObject(
                AtomicAccessAction(
                    AaActionType.START_P_WRITE,
                    0,
                    0
                )
            )
        )

        device.writeSam(list)
            .onFailure { throw Error("Can't write SAM object", it) }
    }

    private suspend fun closeSamTransaction() {
        // End the atomic access, commit the config transaction, then release the server lock,
        // mirroring openSamTransaction.
        val list = listOf(
            AtomicAccessActionDeviceObject(
                AtomicAccessAction(
                    AaActionType.END,
                    0,
                    0
                )
            ),
            ConfigTransactionActionDeviceObject(
                ConfigTransactionActionBox(
                    ConfigTransactionAction.COMMIT
                )
            ),
            ServerLockActionDeviceObject(
                ServerLockAction(
                    LockActionType.UNLOCK,
                    true
                )
            )
        )
        device.writeSam(list)
            .onFailure { throw Error("Can't write SAM object", it) }
    }

    // Skips the step when the device's stored update state is already past it.
    private suspend fun doStep(
        requiredState: DeviceUpdateState,
        action: suspend (requiredState: DeviceUpdateState) -> Unit
    ) {
        // The comparison follows DeviceUpdateState's declaration order. A state equal to the
        // required one still runs, so the step the device was interrupted in is redone from its
        // start.
        if (device.descriptor.updateState > requiredState) {
            logger.logStepSkipped(device, requiredState)
            return
        }
        logger.logStepStarted(device, requiredState)
        action(requiredState)
        logger.logStepFinished(device, requiredState)
    }

    /**
     * Layout of the BOOTINFO reply: two bytes, with the boot state at index 0 and the boot level
     * at index 1.
     */
    private companion object {
        private const val BOOT_LEVEL_INFO_BYTE_ARRAY_SIZE = 2
        private const val BOOT_STATE_INDEX = 0
        private const val BOOT_LEVEL_INDEX = 1
    }
}
