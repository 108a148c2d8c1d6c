/*
 * Checks how LiveDataStorageManagerImpl.storeLiveValue turns one live reading per device into a
 * current health log item in a FakeDataStorage. Each test seeds logged and current items against
 * boot cycle 5 and stores one value together with its boot cycle id and time since boot. It then
 * compares the storage's current list with the expected item. That item holds the live value less
 * what the same boot cycle already logged, and runs from the end of the last logged item, or from
 * boot, to boot plus the time since boot.
 */
package com.galvemex.health.component.service.live.manager

import com.galvemex.health.FakeDataStorage
import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveServiceData
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.device.HCBatteryChargingState
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientAndStreamingTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.HealthLogItem
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LiveDataStorageManagerImplTest {
    private val storage = FakeDataStorage()
    private val manager = LiveDataStorageManagerImpl(storage)
    private val device = DeviceInfo("SN1")
    private val boot = Instant.parse("2026-01-01T08:00:00Z")

    init {
        // Registering cycle 5 gives the manager a known boot start to add the time since boot to.
        storage.bootCycles[5] = BootCycle(5, boot, Duration.ofHours(1), HCBatteryChargingState.CHARGING)
    }

    /**
     * Each unit is 30 minutes, so at(4) is two hours after boot.
     */
    private fun at(hours: Long) = boot + Duration.ofMinutes(hours * 30)

    private fun item(metric: MetricType, from: Instant, to: Instant, value: HealthValue<*>, bootCycleId: Int = 5) =
        HealthLogItem("SN1", bootCycleId, metric, from, to, value)

    /**
     * Wraps the value in a successful result for the single device SN1.
     */
    private fun <T : HealthValue<T>> store(value: T, serviceData: LiveServiceData?) = runBlocking {
        manager.storeLiveValue(mapOf(device to Result.Success(LiveValueInternal(value, serviceData))))
    }

    @Test
    fun theCurrentItemIsTheLiveValueLessWhatItsBootCycleLoggedSinceTheLastLoggedEnd() {
        storage.logged += item(MetricType.STEP_COUNT, at(0), at(2), StepCount(300))
        // This entry is logged under boot cycle 4, so it is not subtracted.
        storage.logged += item(MetricType.STEP_COUNT, at(0), at(2), StepCount(1000), bootCycleId = 4)
        storage.current += item(MetricType.STEP_COUNT, at(2), at(3), StepCount(50))

        // The reading is 500 steps two hours after boot, so the item ends at at(4).
        store(StepCount(500), LiveServiceData(5, Duration.ofHours(2)))

        // 500 less the 300 logged is 200, counted from the logged end at(2); the earlier current
        // item of 50 is replaced.
        assertEquals(listOf(item(MetricType.STEP_COUNT, at(2), at(4), StepCount(200))), storage.current)
    }

    @Test
    fun eachPartOfTheCurrentValueStopsAtZero() {
        val logged = ActivityLevelTime(Duration.ofMinutes(30), Duration.ofMinutes(10), Duration.ZERO)
        storage.logged += item(MetricType.ACTIVITY_LEVEL_TIME, at(0), at(1), logged)

        store(ActivityLevelTime(Duration.ofMinutes(20), Duration.ofMinutes(15), Duration.ofMinutes(5)), LiveServiceData(5, Duration.ofHours(1)))

        // 20 less 30 clamps to zero, while 15 less 10 and 5 less 0 give 5 each.
        assertEquals(ActivityLevelTime(Duration.ZERO, Duration.ofMinutes(5), Duration.ofMinutes(5)), storage.current.single().value)
    }

    @Test
    fun anUnknownBootCycleStartsItsTimeSinceBootBeforeNow() {
        val before = Instant.now()

        // Boot cycle 9 has no stored boot start.
        store(Distance(40), LiveServiceData(9, Duration.ofMinutes(10)))

        val stored = storage.current.single()
        assertEquals(Distance(40), stored.value)
        assertEquals(9, stored.bootCycleId)
        assertEquals(Duration.ofMinutes(10), Duration.between(stored.start, stored.end))
        // The item ends at the time of storing and starts ten minutes earlier.
        assertFalse(stored.end.isBefore(before) || stored.end.isAfter(Instant.now()))
    }

    @Test
    fun wearingTimeReplacesAllUsageTimeOfItsBootCycleAndCountsFromBoot() {
        storage.logged += item(MetricType.USAGE_TIME, at(0), at(1), WearingTime(Duration.ofMinutes(30)))

        store(WearingTime(Duration.ofMinutes(90)), LiveServiceData(5, Duration.ofHours(2)))

        // The cycle's logged usage time is deleted.
        assertTrue(storage.logged.isEmpty())
        // The full 90 minutes is kept rather than reduced by the 30 logged, and the span starts at
        // boot.
        assertEquals(listOf(item(MetricType.USAGE_TIME, at(0), at(4), WearingTime(Duration.ofMinutes(90)))), storage.current)
    }

    @Test
    fun ambientAndStreamingTimeStoresOnlyTheHalvesItHas() {
        val streaming = item(MetricType.STREAMING_TIME, at(0), at(1), StreamingTime(Duration.ofMinutes(5)))
        storage.current += streaming

        store(AmbientAndStreamingTime(AmbientTime(Duration.ofMinutes(20)), null), LiveServiceData(5, Duration.ofHours(1)))

        // The streaming item stays as it was, and only ambient time is added, from boot to one
        // hour later.
        assertEquals(listOf(streaming, item(MetricType.AMBIENT_TIME, at(0), at(2), AmbientTime(Duration.ofMinutes(20)))), storage.current)
    }

    @Test
    fun failedResultsAndReadingsWithoutServiceDataAreNotStored() = runBlocking {
        manager.storeLiveValue(
            mapOf<DeviceInfo, Result<LiveValueInternal<StepCount>>>(
                device to Result.Failure(HealthError.InternalFailure("lost")),
                DeviceInfo("SN2") to Result.Success(LiveValueInternal(StepCount(5), null)),
            )
        )

        // No storage method was called for either device.
        assertTrue(storage.calls.isEmpty())
    }
}
