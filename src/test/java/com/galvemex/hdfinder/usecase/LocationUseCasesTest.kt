/*
 * Tests the location use cases against one FakeLocations object, which serves as location
 * repository, HI location repository and finder manager, plus FakeDeviceStates for the hearing
 * instrument states. Saving depends on the finder setting, the system location setting and which
 * sides are connected. Subscription follows a LifecycleOwner's state, and the direct save writes
 * the current fix for the given sides. The flow-based tests collect in backgroundScope and advance
 * with runCurrent.
 */
package com.galvemex.hdfinder.usecase

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.galvemex.hdfinder.data.HiSide.LEFT
import com.galvemex.hdfinder.data.HiSide.RIGHT
import com.galvemex.hdfinder.data.LocationInfo
import com.galvemex.hdfinder.models.HiState
import com.galvemex.hdfinder.usecase.common.GetAdvancedHiStateUseCase
import com.galvemex.hdfinder.usecase.common.GetPairedHiGroupUseCase
import com.galvemex.hdfinder.usecase.common.GetRemoteControlDeviceStatesUseCase
import com.galvemex.hdfinder.usecase.hdfinder.IsFindMyHearingAidsAndGlobalLocationEnabledUseCase
import com.galvemex.hdfinder.usecase.location.AppStateProvider
import com.galvemex.hdfinder.usecase.location.GetDeviceCurrentLocationUseCase
import com.galvemex.hdfinder.usecase.location.GetIsAppInForegroundFlowUseCase
import com.galvemex.hdfinder.usecase.location.SaveCurrentHisLocationUseCase
import com.galvemex.hdfinder.usecase.location.SaveLocationForConnectedHisUseCase
import com.galvemex.hdfinder.usecase.location.SubscribeToLocationUpdatesUseCase
import com.galvemex.hdfinder.usecase.location.TrackLocationStateUseCase
import com.galvemex.hdfinder.usecase.location.UnsubscribeFromLocationUpdatesUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class LocationUseCasesTest {
    /**
     * The same fake is passed for every repository and manager parameter, so its fields show the
     * combined effect.
     */
    private val fake = FakeLocations()
    private val here = LocationInfo(47.2, 8.5, 1_000L)

    @Test
    fun locationIsSavedOnlyForConnectedSidesWhileFinderAndLocationAreOn() = runTest {
        val devices = FakeDeviceStates(LEFT to HiState.CONNECTED, RIGHT to HiState.DISCONNECTED)
        // Built the same way as in GetAdvancedHiStateUseCaseTest, on this test's scheduler.
        val hiStates = GetAdvancedHiStateUseCase(
            GetRemoteControlDeviceStatesUseCase(devices), GetPairedHiGroupUseCase(devices),
            backgroundScope, StandardTestDispatcher(testScheduler),
        )
        val save = SaveLocationForConnectedHisUseCase(
            fake, GetDeviceCurrentLocationUseCase(fake), hiStates,
            IsFindMyHearingAidsAndGlobalLocationEnabledUseCase(fake, fake),
        )
        // Collecting in backgroundScope keeps the flow running through the test and cancels it at
        // the end.
        backgroundScope.launch { save().collect {} }
        // Lets the use case subscribe to its upstream flows before the first fix is emitted.
        testScheduler.runCurrent()
        fake.deviceLocationFlow.value = here
        testScheduler.runCurrent()
        // Only LEFT is connected, so the single saved map holds LEFT alone.
        assertEquals(listOf(mapOf(LEFT to here)), fake.saved)

        // With the finder setting null, the newer fix is not saved, and saved still has one entry.
        fake.hdFinderEnabled.value = null
        fake.deviceLocationFlow.value = here.copy(timestamp = 2_000L)
        testScheduler.runCurrent()
        assertEquals(1, fake.saved.size)
    }

    @Test
    fun updatesRunOnlyWhileEnabledAndInForeground() = runTest {
        // createUnsafe builds a registry without main-thread checks, so the test can change its
        // state from the test thread.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        // RESUMED counts as foreground, so with both settings on the use case subscribes.
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        val track = TrackLocationStateUseCase(
            IsFindMyHearingAidsAndGlobalLocationEnabledUseCase(fake, fake),
            SubscribeToLocationUpdatesUseCase(fake),
            UnsubscribeFromLocationUpdatesUseCase(fake),
            GetIsAppInForegroundFlowUseCase(AppStateProvider { owner }),
        )
        backgroundScope.launch { track().collect {} }
        testScheduler.runCurrent()
        assertEquals(true, fake.subscribed)

        // Dropping to CREATED leaves the foreground, which unsubscribes.
        owner.lifecycle.currentState = Lifecycle.State.CREATED
        testScheduler.runCurrent()
        assertEquals(false, fake.subscribed)

        // STARTED is foreground again, but global location is now off, so subscribed stays false.
        owner.lifecycle.currentState = Lifecycle.State.STARTED
        fake.globalLocationEnabledFlow.value = false
        testScheduler.runCurrent()
        assertEquals(false, fake.subscribed)
    }

    @Test
    fun currentLocationIsSavedForEachGivenSideAndNothingWithoutLocation() = runTest {
        val save = SaveCurrentHisLocationUseCase(fake, fake, StandardTestDispatcher(testScheduler))
        // current is still null, so this call saves nothing.
        save(listOf(LEFT, RIGHT))
        assertTrue(fake.saved.isEmpty())

        fake.current = here
        save(listOf(LEFT, RIGHT))
        // One call saves one map, with the same fix for both sides.
        assertEquals(listOf(mapOf(LEFT to here, RIGHT to here)), fake.saved)
    }
}
