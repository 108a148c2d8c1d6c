/*
 * Tests FittingModelServiceImpl.applyFitting, which checks that every device is connected, that
 * both sides have data and that any named program is known. It then writes the decoded device
 * objects and compares them with what reads back. Connection changes reach the service only
 * through listeners it registered on the fake provider, and connect() calls every one of them.
 * Device traffic goes through the global deviceIoInstance, which the last test swaps for wrappers
 * that fail one side or alter its responses.
 */
package com.galvemex.logandevicesupport

import android.util.Base64
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.EndUserAdjustmentConfig
import com.galvemex.communicationtypes.generated.EndUserAdjustmentConfigTableDeviceObject
import com.galvemex.communicationtypes.generated.rawName
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.device.Side
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionState
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionStateProvider
import com.galvemex.logandevicesupport.requiredInterface.DeviceIo
import com.galvemex.logandevicesupport.samobjectutils.SamObjectResponse
import com.galvemex.logandevicesupport.services.FittingInfos
import com.galvemex.logandevicesupport.services.asyncremotesupport.dto.FittingDeviceObject
import com.galvemex.logandevicesupport.services.asyncremotesupport.dto.FittingInfo
import com.galvemex.logandevicesupport.services.internal.FittingModelServiceImpl
import com.galvemex.logandevicesupport.simplesam.SamRequest
import com.galvemex.logandevicesupport.utilities.provider.LdsProgramInstance
import com.galvemex.logandevicesupport.utilities.provider.ProgramStateProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FittingModelServiceTest {
    private val left = LDSDevice("L1", Side.LEFT)
    private val right = LDSDevice("R1", Side.RIGHT)
    /**
     * Filled by the service when it subscribes to connection changes.
     */
    private val listeners = mutableListOf<(LDSDevice, DeviceConnectionState) -> Unit>()
    private val provider = object : DeviceConnectionStateProvider {
        override val devices = listOf(left, right)
        override fun addListener(listener: (LDSDevice, DeviceConnectionState) -> Unit) { listeners.add(listener) }
    }
    private val programs = ProgramStateProvider.getProgramStateManager(listOf(left, right))
    /**
     * A one-row table that fitting() serializes and Base64-encodes, and that the tests read back
     * from a device.
     */
    private val table = EndUserAdjustmentConfigTableDeviceObject(arrayOf(EndUserAdjustmentConfig(4, 2)))
    private lateinit var service: FittingModelServiceImpl

    /**
     * Builds one device object that names the table by its raw name, carries its bytes encoded
     * without line wraps and has an optional program name.
     */
    private fun fitting(program: String? = null) = FittingInfo(listOf(FittingDeviceObject(
        DeviceObjectId.END_USER_ADJUSTMENT_CONFIG_TABLE.rawName,
        Base64.encodeToString(table.serialize().toByteArray(), Base64.NO_WRAP),
        program,
    )))

    private fun connect(device: LDSDevice, state: DeviceConnectionState) = listeners.forEach { it(device, state) }

    /**
     * Blocks until the callback fires, for up to five seconds.
     */
    private fun apply(infos: FittingInfos): LDSResult<Unit> {
        val result = CompletableFuture<LDSResult<Unit>>()
        service.applyFitting(infos) { result.complete(it) }
        return result.get(5, TimeUnit.SECONDS)
    }

    private fun fittingError(reason: FittingInfoErrorReason) = LDSResult.Failure(LDSError.FittingInfoError(reason))

    @Before
    fun setUp() {
        deviceIoInstance = silentDeviceIo()
        // P1 and P2 are the known programs, and P1 is active.
        programs.availableProgramInstances.value = listOf(LdsProgramInstance("P1"), LdsProgramInstance("P2"))
        programs.activeProgramInstance.value = LdsProgramInstance("P1")
        // The service is built after the program state is set, with no device connected yet.
        service = FittingModelServiceImpl(provider)
    }

    @Test
    fun appliesOnlyWhileAllDevicesAreConnected() {
        connect(left, DeviceConnectionState.CONNECTED)
        // One side connected is not enough.
        assertFalse(service.canApplyFitting.value)
        assertEquals(fittingError(FittingInfoErrorReason.NotAllSidesConnected), apply(FittingInfos(fitting(), fitting())))

        connect(right, DeviceConnectionState.CONNECTED)
        assertTrue(service.canApplyFitting.value)
        assertEquals(LDSResult.Success(Unit), apply(FittingInfos(fitting(), fitting("P2"))))
        // Reading the table from the right device returns the bytes that were written.
        val stored = deviceIoInstance.send(right, listOf(SamRequest.Read(right, table.id.objectId)))
        assertArrayEquals(table.serialize().toByteArray(), (stored as LDSResult.Success).value.single().payload)

        // Losing either device turns the flag back to false.
        connect(left, DeviceConnectionState.DISCONNECTED)
        assertFalse(service.canApplyFitting.value)
    }

    @Test
    fun checksDataAndProgramsBeforeWriting() {
        connect(left, DeviceConnectionState.CONNECTED)
        connect(right, DeviceConnectionState.CONNECTED)
        // A missing side and a side with no objects both count as no data.
        assertEquals(fittingError(FittingInfoErrorReason.NoDataProvided), apply(FittingInfos(fitting(), null)))
        assertEquals(fittingError(FittingInfoErrorReason.NoDataProvided), apply(FittingInfos(FittingInfo(emptyList()), fitting())))
        // P9 is not among the available programs.
        assertEquals(fittingError(FittingInfoErrorReason.UnknownProgram), apply(FittingInfos(fitting(), fitting("P9"))))
        val badBytes = FittingInfo(listOf(FittingDeviceObject("EndUserAdjustmentConfigTable", "AAEC")))
        // Bytes the table cannot be decoded from give a GeneralError rather than a fitting error.
        assertTrue((apply(FittingInfos(badBytes, fitting())) as LDSResult.Failure).error is LDSError.GeneralError)

        // With no active program, the program list check fails even though the data is valid.
        programs.activeProgramInstance.value = null
        assertEquals(fittingError(FittingInfoErrorReason.ProgramListError), apply(FittingInfos(fitting(), fitting())))
        // Nothing reached the devices.
        assertTrue(deviceIoInstance.send(left, listOf(SamRequest.Read(left, table.id.objectId))) is LDSResult.Failure)
    }

    @Test
    fun reportsAFailingDeviceAndValuesReadBackDifferent() {
        connect(left, DeviceConnectionState.CONNECTED)
        connect(right, DeviceConnectionState.CONNECTED)
        val devices = silentDeviceIo()
        val linkLost = LDSError.GeneralError("link lost")
        // Delegates everything except send, which fails for the right device only.
        deviceIoInstance = object : DeviceIo by devices {
            override fun send(device: LDSDevice, requests: List<SamRequest>) =
                if (device == right) LDSResult.Failure(linkLost) else devices.send(device, requests)
        }
        // The failing device's own error is returned unchanged.
        assertEquals(LDSResult.Failure(linkLost), apply(FittingInfos(fitting(), fitting())))

        // Reverses every payload on successful sends, so what reads back differs from what was
        // written.
        deviceIoInstance = object : DeviceIo by devices {
            override fun send(device: LDSDevice, requests: List<SamRequest>) =
                when (val result = devices.send(device, requests)) {
                    is LDSResult.Success -> LDSResult.Success(result.value.map { SamObjectResponse(it.objectId, it.payload.reversedArray()) })
                    else -> result
                }
        }
        // The difference is reported as a Mismatch feature error.
        assertEquals(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.Mismatch)), apply(FittingInfos(fitting(), fitting())))
    }
}
