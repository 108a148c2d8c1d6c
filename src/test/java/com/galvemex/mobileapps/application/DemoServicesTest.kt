/*
 * Tests the demo-mode services built from the "Demo" data set of DemoModeInfoProviderImpl. Each
 * service is wrapped around its own State made from that info, or from a copy with one field
 * changed. The assertions use values from the data set: a battery of 80, a wearing time of 151 200
 * seconds (42 hours) and fixed step totals. Refusals are checked through assertRefused, which
 * accepts only an SMException whose error matches a predicate.
 */
package com.galvemex.mobileapps.application

import com.galvemex.mobileapps.application.demo.DemoModeInfoProviderImpl
import com.galvemex.mobileapps.application.demo.configuration.DemoConfigurationService
import com.galvemex.mobileapps.application.demo.health.DemoHealthService
import com.galvemex.mobileapps.application.demo.monitoring.DemoMonitoringService
import com.galvemex.mobileapps.application.demo.remotecontrol.DemoRemoteControlService
import com.galvemex.mobileapps.application.health.HealthActions
import com.galvemex.mobileapps.application.health.HealthProperties
import com.galvemex.mobileapps.application.health.HealthManagerImpl
import com.galvemex.mobileapps.application.health.service.health.HealthManagerWrapperImpl
import com.galvemex.mobileapps.application.health.service.health.isSuccess
import com.galvemex.mobileapps.application.health.steps.data.StepsData
import com.galvemex.mobileapps.application.services.ServiceManagerImpl
import com.galvemex.mobileapps.application.util.getSideRelatedValue
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerPresetType
import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType
import com.galvemex.mobilesdk.services.remotecontrol.ProgramType
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DemoServicesTest {
    /**
     * The info is read once per test instance. Taking the left device's key throws if the data set
     * has no LEFT device.
     */
    private val info = DemoModeInfoProviderImpl().getDemoModeInfo("Demo")
    private val left = info.devices.first { it.deviceKey.side == Side.LEFT }.deviceKey

    /**
     * The test passes only when the block throws an SMException whose errorResponse satisfies the
     * predicate. The AssertionError thrown by fail is not an SMException, so it is not caught
     * here. A failed cast inside the predicate also propagates and fails the test.
     */
    private suspend fun assertRefused(expected: (SMError) -> Boolean, block: suspend () -> Unit) {
        try {
            block()
            fail("not refused")
        } catch (e: SMException) {
            assertTrue(e.errorResponse.toString(), expected(e.errorResponse))
        }
    }

    @Test
    fun `remote control keeps values per program and refuses what the program lacks`() = runBlocking {
        // Program id 2 is dropped from the programs that offer clarity control. The checks below
        // show that programs[2] then lacks it.
        val service = DemoRemoteControlService(DemoRemoteControlService.State(info.copy(
            clarityAvailablePrograms = info.clarityAvailablePrograms.filter { it.programId != 2 },
        )))
        val programs = service.programs.first()
        assertEquals(FittedProgramType.AUTO, (service.activeProgram.first().programType as ProgramType.Fitted).type)

        // The value 0.7 is set while AUTO is active. Program 1 then reads 0.0, and going back to
        // program 0 restores 0.7, so the value is kept per program.
        service.setClarityControlValue(0.7)
        service.setActiveProgram(programs[1])
        assertEquals(0.0, service.clarityControlValue.first(), 0.0)
        service.setActiveProgram(programs[0])
        assertEquals(0.7, service.clarityControlValue.first(), 0.0)

        service.setActiveProgram(programs[2])
        assertEquals(false, service.clarityControlAvailable.first())
        assertRefused({ (it as SMError.InvalidRequest).reason is InvalidRequestReason.Unsupported }) { service.setClarityControlValue(0.2) }

        // With left at -0.5 and right at 0.5, syncing to the lowest sets both sides to -0.5.
        service.setVolume(SideRelatedPair(-0.5, 0.5))
        service.syncVolumeToLowest()
        assertEquals(SideRelatedPair(-0.5, -0.5), service.volumeControlValue.first())

        service.setEqualizerPreset(EqualizerPresetType.Clarity)
        assertEquals(EqualizerPresetType.Clarity.bands, service.equalizerBands.first())

        // Adding programs[3] turns on its added flag as QUIET_RESTAURANT. A fitted program given
        // as optional is refused with IllegalStateException, not with an SMException.
        service.addOptionalProgram(programs[3])
        assertEquals(ProgramType.OptionalApp(FittedProgramType.QUIET_RESTAURANT.name, true), service.activatablePrograms.first()[3].programType)
        try {
            service.addOptionalProgram(programs[0])
            fail("fitted program added as optional")
        } catch (_: IllegalStateException) {
        }
    }

    @Test
    fun `configuration and monitoring show the data set and keep settings`() = runBlocking {
        val configuration = DemoConfigurationService(DemoConfigurationService.State(info))
        configuration.setDoubleTapAction(left, DoubleTapAction.VOICEASSISTANT)
        assertEquals(AsyncResult.Success(DoubleTapAction.VOICEASSISTANT), configuration.doubleTapActionStates.first()[left])
        // The key differs only in its serial number, which is enough for the service to treat it
        // as a device that is not paired.
        val stranger = left.copy(serialNumber = "OTHER")
        assertRefused({ (it as SMError.InvalidArgument).reason is InvalidArgumentReason.DeviceNotPaired }) {
            configuration.setTapSensitivity(stranger, com.galvemex.mobilesdk.services.configuration.TapSensitivity.LOW)
        }

        val monitoring = DemoMonitoringService(DemoMonitoringService.State(info))
        // The values come from the demo data set: 80 for the left battery and 151 200 seconds of
        // wearing time, which is 42 hours.
        assertEquals(AsyncResult.Success(80), monitoring.getBatteryStates().first().getSideRelatedValue(Side.LEFT))
        assertEquals(151_200L, monitoring.readWearingTime(left).secondsSinceLastReset)
        assertEquals(setOf(Side.LEFT, Side.RIGHT), monitoring.getHiUsage().keys.map { it.side }.toSet())
    }

    @Test
    fun `health wrapper syncs and totals the demo health data`() = runBlocking {
        val demo = DemoHealthService(DemoHealthService.State(info))
        // The service manager's start lambda always returns the same demo service, so the wrapper
        // syncs and reads that service's data.
        val wrapper = HealthManagerWrapperImpl(
            HealthManagerImpl(ServiceManagerImpl<HealthProperties, HealthActions, DemoHealthService> { demo })
        )
        val sync = wrapper.sync()
        assertEquals(2, sync.size)
        assertTrue(sync.isSuccess)
        // Totals are taken over the range from the epoch to now, so every entry in the demo data
        // set is counted.
        assertEquals(StepsData(lowActivity = 1272, midActivity = 1000, highActivity = 2000), wrapper.getStepsCount(Date(0), Date()))
    }
}
