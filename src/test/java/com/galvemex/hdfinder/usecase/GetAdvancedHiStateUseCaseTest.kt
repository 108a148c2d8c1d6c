/*
 * Checks the connection state GetAdvancedHiStateUseCase derives for each side from
 * FakeDeviceStates' device states and paired group. The use case runs in the test's
 * backgroundScope on a StandardTestDispatcher that shares the test scheduler, so its timed state
 * changes happen only when the test advances virtual time.
 */
package com.galvemex.hdfinder.usecase

import com.galvemex.hdfinder.data.HiSide.LEFT
import com.galvemex.hdfinder.data.HiSide.RIGHT
import com.galvemex.hdfinder.data.PairedHiGroup
import com.galvemex.hdfinder.models.HiConnectionState
import com.galvemex.hdfinder.models.HiState
import com.galvemex.hdfinder.usecase.common.GetAdvancedHiStateUseCase
import com.galvemex.hdfinder.usecase.common.GetPairedHiGroupUseCase
import com.galvemex.hdfinder.usecase.common.GetRemoteControlDeviceStatesUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class GetAdvancedHiStateUseCaseTest {
    /**
     * backgroundScope cancels the use case's coroutines when the test ends, and the dispatcher
     * shares testScheduler, so runCurrent and advanceTimeBy drive it.
     */
    private fun TestScope.useCase(devices: FakeDeviceStates) = GetAdvancedHiStateUseCase(
        GetRemoteControlDeviceStatesUseCase(devices),
        GetPairedHiGroupUseCase(devices),
        backgroundScope,
        StandardTestDispatcher(testScheduler),
    )

    @Test
    fun unpairedSideIsNoneAndSideWithoutStateIsUnconnectable() = runTest {
        val devices = FakeDeviceStates(LEFT to HiState.CONNECTED, RIGHT to null)
        // Only RIGHT is paired. LEFT maps to None even though it is connected, and RIGHT, paired
        // with a null state, maps to Unconnectable.
        devices.paired.value = PairedHiGroup(setOf(RIGHT))
        val states = useCase(devices)()
        // runCurrent runs the queued tasks without moving virtual time.
        testScheduler.runCurrent()
        assertEquals(mapOf(LEFT to HiConnectionState.None, RIGHT to HiConnectionState.Unconnectable), states.value)
    }

    @Test
    fun connectedIsJustConnectedThenNormalAfterTheDelay() = runTest {
        val states = useCase(FakeDeviceStates(LEFT to HiState.CONNECTED, RIGHT to HiState.CONNECTED))()
        testScheduler.runCurrent()
        assertEquals(HiConnectionState.Connected.JustConnected, states.value[LEFT])
        // 2 001 ms passes the delay after which a connected side changes from JustConnected to
        // Normal.
        testScheduler.advanceTimeBy(2_001)
        assertEquals(HiConnectionState.Connected.Normal, states.value[LEFT])
    }

    @Test
    fun disconnectedAlternatesUntilTheDeviceConnects() = runTest {
        val devices = FakeDeviceStates(LEFT to HiState.DISCONNECTED, RIGHT to HiState.CONNECTED)
        val states = useCase(devices)()
        testScheduler.runCurrent()
        assertEquals(HiConnectionState.Connecting, states.value[LEFT])
        // A disconnected side starts as Connecting, turns Disconnected after just over one second,
        // and returns to Connecting one second later.
        testScheduler.advanceTimeBy(1_001)
        assertEquals(HiConnectionState.Disconnected, states.value[LEFT])
        testScheduler.advanceTimeBy(1_000)
        assertEquals(HiConnectionState.Connecting, states.value[LEFT])
        // The use case picks up the state change without waiting for the next toggle: runCurrent
        // alone yields JustConnected.
        devices.states.value = mapOf(LEFT to HiState.CONNECTED, RIGHT to HiState.CONNECTED)
        testScheduler.runCurrent()
        assertEquals(HiConnectionState.Connected.JustConnected, states.value[LEFT])
    }
}
