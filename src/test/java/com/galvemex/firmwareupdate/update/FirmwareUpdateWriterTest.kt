/*
 * Drives FirmwareUpdateWriter.update against a FakeFirmwareUpdateDevice and checks what the device
 * recorded: the update states written to IDENTIFICATION, the boot selection bytes, the memory
 * addresses, the SAM object ids and the connection manager's calls. The state and version stored
 * in the descriptor decide where the update starts. COMPLETE runs every step, while a mid-update
 * state resumes there only if the stored version equals the target. The failure tests each set one
 * fault on the fake and check how far the update got, what progress reports, and whether the
 * device was rebooted or disconnected.
 */
package com.galvemex.firmwareupdate.update

import com.galvemex.communicationtypes.generated.BootLevel
import com.galvemex.communicationtypes.generated.BootState
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.firmwareupdate.FakeFirmwareUpdateDevice
import com.galvemex.firmwareupdate.RecordingConnectionManager
import com.galvemex.firmwareupdate.connection.MobileCoreConfidentialityLevel
import com.galvemex.firmwareupdate.connection.MobileCoreIntegrityLevel
import com.galvemex.firmwareupdate.errors.UpdateError
import com.galvemex.firmwareupdate.firmwaredevice.ConnectivityLevel
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDeviceDescriptor
import com.galvemex.firmwareupdate.firmwaredevice.FullyBootedLevel
import com.galvemex.firmwareupdate.helpers.UpdateProgressManager
import com.galvemex.firmwareupdate.model.DeviceUpdateState
import com.galvemex.firmwareupdate.model.DeviceUpdateState.CLEANUP
import com.galvemex.firmwareupdate.model.DeviceUpdateState.COMPLETE
import com.galvemex.firmwareupdate.model.DeviceUpdateState.INITIALIZE
import com.galvemex.firmwareupdate.model.DeviceUpdateState.SET_BOOT_SELECTION_TO_CONNECTIVITY_APP
import com.galvemex.firmwareupdate.model.DeviceUpdateState.SET_BOOT_SELECTION_TO_MAIN_APP
import com.galvemex.firmwareupdate.model.DeviceUpdateState.WRITE_CONNECTIVITY_APP
import com.galvemex.firmwareupdate.model.DeviceUpdateState.WRITE_HIGH_LEVEL_FILES
import com.galvemex.firmwareupdate.model.DeviceUpdateState.WRITE_MAIN_APP
import com.galvemex.firmwareupdate.model.HPReadCommandId
import com.galvemex.firmwareupdate.model.HPWriteCommandId
import com.galvemex.firmwareupdate.model.UpdateStage
import com.galvemex.firmwareupdate.model.firmwareupdatedata.MemoryImage
import com.galvemex.firmwareupdate.model.firmwareupdatedata.NewFirmwareUpdateData
import com.galvemex.firmwareupdate.testObject
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The update's steps on a fresh and on an interrupted device, and its error paths. */
@RunWith(RobolectricTestRunner::class)
class FirmwareUpdateWriterTest {

    /**
     * This is the level the update is expected to connect and reboot with once the main app runs;
     * its two values correspond by name to data's integrityLevel and confidentialityLevel strings.
     */
    private val fullyBooted = FullyBootedLevel(
        MobileCoreIntegrityLevel.BREACH_OF_MEDICAL_SAFETY,
        MobileCoreConfidentialityLevel.HEALTH_DATA,
    )
    /**
     * Records each connect, disconnect and reboot as a string, and the tests compare these strings
     * in order.
     */
    private val connectionManager = RecordingConnectionManager()
    /**
     * Both the writer and the assertions use this instance; its progress map is keyed by the
     * device serial number "SN1".
     */
    private val progress = UpdateProgressManager()

    /**
     * The descriptor's version string is "HI;" plus the given version. The boot info reply reports
     * a ready, fully booted device, and IDENTIFICATION starts as 40 zero bytes.
     */
    private fun device(state: DeviceUpdateState, version: String) = FakeFirmwareUpdateDevice(
        FirmwareUpdateDeviceDescriptor("SN1", "HI;$version", state)
    ).apply {
        hp[HPReadCommandId.BOOTINFO] = ubyteArrayOf(BootState.READY.value.toUByte(), BootLevel.FULLY_BOOTED.value.toUByte())
        hp[HPReadCommandId.IDENTIFICATION] = UByteArray(40)
    }

    /**
     * The connectivity app is 1500 bytes, so it spans two blobs, and each other image fits in one.
     * The four boot selection payloads are the distinct bytes 1 to 4, so bootSelections shows
     * which ones were written and in what order.
     */
    private val data = NewFirmwareUpdateData(
        firmwareVersion = "2.0",
        integrityLevel = "BreachOfMedicalSafety",
        confidentialityLevel = "HealthData",
        baseHiVersion = "1.5",
        connectivityApp = listOf(MemoryImage(0x1000u, ByteArray(1500))),
        mainApp = listOf(MemoryImage(0x8000u, ByteArray(10))),
        highLevelFiles = listOf(MemoryImage(0x9000u, ByteArray(10))),
        bootSelectionOldMainAppConnectivityLevel = byteArrayOf(1),
        bootSelectionNewConnectivityAppConnectivityLevel = byteArrayOf(2),
        bootSelectionNewMainAppConnectivityLevel = byteArrayOf(3),
        bootSelectionFinalMainAppFullyBooted = byteArrayOf(4),
        usageLoggingFitting = listOf(testObject(DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2, 7)),
        usageLoggingToReset = listOf(testObject(DeviceObjectId.USAGE_LOGGING_STATE, 8)),
    )

    /**
     * The target version "2.0" passed here equals data.firmwareVersion; the interrupted-device
     * tests compare it with the stored version.
     */
    private suspend fun update(device: FakeFirmwareUpdateDevice) =
        FirmwareUpdateWriter(device, "2.0", data, UpdateLogger(), connectionManager, progress).update()

    /**
     * Reads the first byte of each IDENTIFICATION write as a DeviceUpdateState value; single
     * throws if the byte matches no state, so an unexpected record fails the test.
     */
    private val FakeFirmwareUpdateDevice.statesWritten
        get() = hpWrites.filter { it.first == HPWriteCommandId.IDENTIFICATION }
            .map { (_, record) -> DeviceUpdateState.entries.single { it.value == record[0].toInt() } }

    /**
     * Gives the first byte of each BOOT_SELECTION write, in write order.
     */
    private val FakeFirmwareUpdateDevice.bootSelections
        get() = hpWrites.filter { it.first == HPWriteCommandId.BOOT_SELECTION }.map { it.second[0].toInt() }

    @Test
    fun freshDeviceRunsEveryStepInOrder() = runTest {
        val device = device(COMPLETE, "1.0")

        assertTrue(update(device).isSuccess)

        // Each state is written once, from INITIALIZE through COMPLETE, in this order.
        assertEquals(
            listOf(INITIALIZE, WRITE_CONNECTIVITY_APP, SET_BOOT_SELECTION_TO_CONNECTIVITY_APP, WRITE_MAIN_APP,
                SET_BOOT_SELECTION_TO_MAIN_APP, WRITE_HIGH_LEVEL_FILES, CLEANUP, COMPLETE),
            device.statesWritten,
        )
        assertEquals(listOf(1, 2, 3, 4), device.bootSelections)
        // The 1500-byte connectivity app goes in two blobs
        assertEquals(listOf(0x1000u, 0x1400u, 0x8000u, 0x9000u), device.memoryWrites.map { it.address })
        // The final IDENTIFICATION write carries the new firmware version at bytes 1 to 3 and the
        // base HI version at bytes 17 to 19.
        val identification = device.hpWrites.last().second.toByteArray()
        assertEquals("2.0", String(identification, 1, 3))
        assertEquals("1.5", String(identification, 17, 3))
        // Usage logging is written inside lock, transaction and atomic access, closed in reverse order
        assertEquals(
            listOf(DeviceObjectId.SERVER_LOCK_ACTION, DeviceObjectId.CONFIG_TRANSACTION_ACTION, DeviceObjectId.ATOMIC_ACCESS_ACTION,
                DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2, DeviceObjectId.USAGE_LOGGING_STATE,
                DeviceObjectId.ATOMIC_ACCESS_ACTION, DeviceObjectId.CONFIG_TRANSACTION_ACTION, DeviceObjectId.SERVER_LOCK_ACTION),
            device.samWrites.map { it.id },
        )
        // The update connects at connectivity level, disconnects, and reconnects fully booted. It
        // then reboots first at connectivity level and then fully booted, and disconnects at the
        // end.
        assertEquals(
            listOf("connect $ConnectivityLevel", "disconnect", "connect $fullyBooted",
                "reboot $ConnectivityLevel", "reboot $fullyBooted", "disconnect"),
            connectionManager.calls,
        )
        // At the end, progress reports WRITE_FINISHED with null in its second field and failed set
        // to false.
        assertEquals(UpdateProgressManager.UpdateProgress(UpdateStage.WRITE_FINISHED, null, false), progress.progress.value["SN1"])
    }

    @Test
    fun interruptedDeviceResumesAtItsStoredStep() = runTest {
        // The stored state is WRITE_MAIN_APP and the stored version 2.0 equals the target, so the
        // update may resume.
        val device = device(WRITE_MAIN_APP, "2.0")

        assertTrue(update(device).isSuccess)

        // No INITIALIZE or connectivity app states are written; the run starts at the stored
        // state.
        assertEquals(
            listOf(WRITE_MAIN_APP, SET_BOOT_SELECTION_TO_MAIN_APP, WRITE_HIGH_LEVEL_FILES, CLEANUP, COMPLETE),
            device.statesWritten,
        )
        // Only the main app boot selections 3 and 4 are written, and only the main app and high
        // level file images.
        assertEquals(listOf(3, 4), device.bootSelections)
        assertEquals(listOf(0x8000u, 0x9000u), device.memoryWrites.map { it.address })
    }

    @Test
    fun interruptedDeviceRejectsAnotherVersionBeforeWriting() = runTest {
        // The device is mid-update, but its stored version 1.0 differs from the target 2.0.
        val device = device(WRITE_MAIN_APP, "1.0")

        val result = update(device)

        assertTrue(result.exceptionOrNull() is UpdateError.InvalidConfig)
        // The mismatch is caught before any HP write, so the device's stored state is untouched.
        assertEquals(emptyList<Any>(), device.hpWrites)
        assertTrue(progress.progress.value.getValue("SN1").failed)
        // This failure path also disconnects the device, after progress has been marked failed.
        assertEquals("disconnect", connectionManager.calls.last())
    }

    @Test
    fun failedMemoryWriteStopsTheUpdateBeforeSwitchingBootSelection() = runTest {
        // Counting from zero, write 2 is the third memory write, at 0x8000, after the connectivity
        // app's two blobs.
        val device = device(COMPLETE, "1.0").apply { failMemoryWriteAt = 2 } // the main app's blob

        assertTrue(update(device).isFailure)

        // WRITE_MAIN_APP is the last state written, so no later state is recorded after the
        // failing write.
        assertEquals(WRITE_MAIN_APP, device.statesWritten.last())
        // The last boot selection written is payload 2,
        // bootSelectionNewConnectivityAppConnectivityLevel; payloads 3 and 4 never follow.
        assertEquals(listOf(1, 2), device.bootSelections)
        // Progress keeps the stage in which the failure happened and sets failed.
        assertEquals(UpdateStage.WRITE_MEMORY_MAIN_APP, progress.progress.value.getValue("SN1").stage)
        assertTrue(progress.progress.value.getValue("SN1").failed)
        assertEquals("disconnect", connectionManager.calls.last())
    }

    @Test
    fun failedUsageLoggingWriteRebootsTheDeviceAndFails() = runTest {
        // The USAGE_LOGGING_STATE write fails after the lock, the transaction and atomic access
        // were opened and the acclimatization object was written.
        val device = device(COMPLETE, "1.0").apply { failSamWriteOf = DeviceObjectId.USAGE_LOGGING_STATE }

        assertTrue(update(device).isFailure)

        // The failure leads to exactly one reboot, and CLEANUP is the last state written, so
        // COMPLETE is never recorded.
        assertEquals(1, device.reboots)
        assertEquals(CLEANUP, device.statesWritten.last())
    }

    @Test
    fun failedSamTransactionOpenRebootsTheDeviceAndFails() = runTest {
        // Here the failure comes when the config transaction is opened, right after the server
        // lock, and one reboot is still expected.
        val device = device(COMPLETE, "1.0").apply { failSamWriteOf = DeviceObjectId.CONFIG_TRANSACTION_ACTION }

        assertTrue(update(device).isFailure)

        assertEquals(1, device.reboots)
    }
}
