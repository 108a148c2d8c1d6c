/*
 * These tests check BootTimestampFeatureImpl.write against in-memory MonitoringDevice fakes. Each
 * fake serves reads from a map of objects and records each successful write batch. It can also be
 * set to fail every write, and boot() replaces its boot cycle and time-since-reboot objects to
 * simulate a reboot. The three devices cover full support, partial support and unknown support.
 * The feature runs on an Unconfined scope that is cancelled after each test.
 */
package com.galvemex.nativemonitoring

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.BootCycleId
import com.galvemex.communicationtypes.generated.BootCycleIdDeviceObject
import com.galvemex.communicationtypes.generated.ConfigTransactionAction
import com.galvemex.communicationtypes.generated.ConfigTransactionActionDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.TimeSinceReboot
import com.galvemex.communicationtypes.generated.TimeSinceRebootDeviceObject
import com.galvemex.communicationtypes.generated.UnixTimeOfBootDeviceObject
import com.galvemex.nativemonitoring.common.MonitoringError
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.device.ObjectAccessPriority
import com.galvemex.nativemonitoring.device.samaccess.SingularSamReadRequest
import com.galvemex.nativemonitoring.device.samaccess.SingularSamWriteRequest
import com.galvemex.nativemonitoring.requiredinterface.LogMessage
import com.galvemex.nativemonitoring.requiredinterface.PrivacyLogger
import com.galvemex.nativemonitoring.services.configuration.boottimestamp.internal.BootTimestampFeatureImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test

/** The boot timestamp is now minus the time since reboot, written once per boot cycle, inside a transaction. */
class BootTimestampFeatureImplTest {

    private class Device(override val serialNumber: String, supported: Set<DeviceObjectId>?) : MonitoringDevice {
        /**
         * A null set stands for supported objects that are not known yet, which the feature
         * reports as FeatureStateUnknown.
         */
        override val supportedObjects = MutableStateFlow(supported)
        val objects = mutableMapOf<DeviceObjectId, DeviceObject>()
        /**
         * One entry per successful write call, holding that call's whole request list. Failed
         * calls add nothing.
         */
        val writes = mutableListOf<List<SingularSamWriteRequest>>()
        var failWrites = false

        /**
         * Ignores priority; an object missing from the map makes the read fail.
         */
        override suspend fun read(request: SingularSamReadRequest, priority: ObjectAccessPriority) =
            objects[request.id]?.let { Result.success(it) } ?: Result.failure(IllegalStateException("read failed"))

        override suspend fun write(requests: List<SingularSamWriteRequest>): Result<Unit> {
            if (failWrites) return Result.failure(IllegalStateException("write failed"))
            writes += requests
            return Result.success(Unit)
        }

        /**
         * Replaces both objects, so a later write sees the new cycle id and the new uptime.
         */
        fun boot(cycle: Long, secondsSinceReboot: Long) {
            objects[DeviceObjectId.BOOT_CYCLE_ID] = BootCycleIdDeviceObject(BootCycleId(cycle))
            objects[DeviceObjectId.TIME_SINCE_REBOOT] = TimeSinceRebootDeviceObject(TimeSinceReboot(secondsSinceReboot))
        }
    }

    private object NoLog : PrivacyLogger {
        override fun verbose(tag: String, vararg messages: LogMessage) = Unit
        override fun info(tag: String, vararg messages: LogMessage) = Unit
        override fun error(tag: String, vararg messages: LogMessage) = Unit
    }

    private val allObjects = setOf(DeviceObjectId.BOOT_CYCLE_ID, DeviceObjectId.TIME_SINCE_REBOOT, DeviceObjectId.UNIX_TIME_OF_BOOT)
    /**
     * Supports all three objects and has been up 600 seconds in boot cycle 1.
     */
    private val left = Device("L", allObjects).apply { boot(cycle = 1, secondsSinceReboot = 600) }
    /**
     * Supports time since reboot but not the other objects the feature needs.
     */
    private val right = Device("R", setOf(DeviceObjectId.TIME_SINCE_REBOOT))
    private val away = Device("A", null)

    /**
     * Unconfined runs launched coroutines in the caller's thread until they first suspend.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())
    /**
     * The feature looks devices up by serial number: "L", "R" and "A".
     */
    private val feature = BootTimestampFeatureImpl(setOf(left, right, away), NoLog, scope)

    @After
    fun stop() = scope.cancel()

    @Test
    fun writesNowMinusTimeSinceRebootOncePerBootCycle() = runBlocking {
        // The boot time is compared in whole seconds, so both bounds are taken in seconds.
        val before = System.currentTimeMillis() / 1000

        assertTrue(feature.write("L").isSuccess)

        // single() checks there was one write batch, and the destructuring reads its first three
        // requests: open, timestamp, commit.
        val (open, timestamp, commit) = left.writes.single()
        assertEquals(ConfigTransactionAction.OPEN, (open.deviceObject as ConfigTransactionActionDeviceObject).content.value)
        assertEquals(ConfigTransactionAction.COMMIT, (commit.deviceObject as ConfigTransactionActionDeviceObject).content.value)
        val bootTime = (timestamp.deviceObject as UnixTimeOfBootDeviceObject).content.unixTimeOfBoot.seconds
        // With 600 seconds since reboot, a clock reading of 1000 before and 1001 after allows only
        // 400 or 401.
        assertTrue(bootTime in before - 600..System.currentTimeMillis() / 1000 - 600)

        // Same boot cycle: skipped; after a reboot: written again
        assertTrue(feature.write("L").isSuccess)
        assertEquals(1, left.writes.size)
        left.boot(cycle = 2, secondsSinceReboot = 5)
        // The result is not checked here; the second recorded batch shows the write happened.
        feature.write("L")
        assertEquals(2, left.writes.size)
    }

    @Test
    fun failedWriteIsRetriedInTheSameBootCycle() = runBlocking {
        // The failing write records nothing, so no batch can be counted.
        left.failWrites = true
        assertTrue(feature.write("L").isFailure)

        left.failWrites = false
        assertTrue(feature.write("L").isSuccess)
        // One batch means the failed attempt did not mark boot cycle 1 as done.
        assertEquals(1, left.writes.size)
    }

    @Test
    fun failsForUnreadableTimeAndForDevicesWithoutTheFeature() = runBlocking {
        // Without time since reboot, left cannot work out its boot time.
        left.objects.remove(DeviceObjectId.TIME_SINCE_REBOOT)

        assertTrue(feature.write("L").exceptionOrNull() is MonitoringError.Internal)
        // Right lacks some needed objects, so it is reported as not supported rather than failing
        // a read.
        assertTrue(feature.write("R").exceptionOrNull() is MonitoringError.FeatureNotSupported)
        assertTrue(feature.write("A").exceptionOrNull() is MonitoringError.FeatureStateUnknown)
        // "X" matches none of the three serial numbers.
        assertTrue(feature.write("X").exceptionOrNull() is MonitoringError.DeviceNotFound)
        // None of the failures reached a write on left.
        assertEquals(0, left.writes.size)
    }
}
