package com.galvemex.mobilecore.device

import com.galvemex.communicationtypes.deviceobject.ItemCountDescriptor
import com.galvemex.communicationtypes.generated.DataLoggingEnable
import com.galvemex.communicationtypes.generated.DataLoggingEnableDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.TimeSinceReboot
import com.galvemex.communicationtypes.generated.TimeSinceRebootDeviceObject
import com.galvemex.mobilecore.SimulatedHearingDevices
import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.descriptor.descriptors.SerialNumber
import com.galvemex.mobilecore.device.sam.InternalSamAccess
import com.galvemex.mobilecore.device.sam.ObjectInformation
import com.galvemex.mobilecore.device.sam.SamAccessImpl
import com.galvemex.mobilecore.device.sam.SamLogger
import com.galvemex.mobilecore.device.sam.SamReadError
import com.galvemex.mobilecore.device.sam.SamWriteRequest
import com.galvemex.mobilecore.device.sam.SingularSamReadRequest
import com.galvemex.mobilecore.device.sam.cache.SamCacheLogger
import com.galvemex.mobilecore.device.sam.cache.SamCacheLoggerFactory
import com.galvemex.mobilecore.device.sam.cache.SamCacheStateHandler
import com.galvemex.mobilecore.protocols.ProtocolRouter
import com.galvemex.mobilecore.protocols.SimulatedDeviceProtocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Device object access of a simulated device: round trips, the cache rules and notifications */
@RunWith(RobolectricTestRunner::class)
class SamAccessTest {
    private val device = SimulatedHearingDevices.run { reset(); left }
    private val serialNumber = SerialNumber("2000001")
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val connection = MutableStateFlow<Connection.ConnectionState>(Connection.ConnectionState.Connected())
    private val notifiable = setOf(DeviceObjectId.VOLATILE_ACCESS_ID_STATE, DeviceObjectId.PERSISTENT_ACCESS_ID_STATE, DeviceObjectId.TIME_SINCE_REBOOT)
    private val supported = MutableStateFlow(
        listOf(
            DeviceObjectId.BOOT_CYCLE_ID, DeviceObjectId.CONFIG_TRANSACTION_STATE, DeviceObjectId.VOLATILE_ACCESS_ID_STATE,
            DeviceObjectId.PERSISTENT_ACCESS_ID_STATE, DeviceObjectId.TIME_SINCE_REBOOT, DeviceObjectId.DATA_LOGGING_ENABLE,
        ).associateWith { ObjectInformation(it, it in notifiable, ItemCountDescriptor.Single) }
    )
    private val internal = InternalSamAccess(ProtocolRouter(SimulatedDeviceProtocol(device, scope), scope), supported, connection, scope, SamLogger(serialNumber))
    private val sam = SamAccessImpl(scope, internal, ApiAccessManager(ApiAccessManagerLogger(serialNumber)))
    private val cacheHandler = SamCacheStateHandler(scope, serialNumber, internal, supported, connection, object : SamCacheLoggerFactory {
        override fun create(serialNumber: SerialNumber) = SamCacheLogger(serialNumber)
    })
    private val loggingEnable = SingularSamReadRequest(DeviceObjectId.DATA_LOGGING_ENABLE)

    @After
    fun tearDown() = scope.cancel()

    private suspend fun readLoggingEnabled() = (sam.read(loggingEnable).getOrThrow() as DataLoggingEnableDeviceObject).content.loggingEnabled

    /** Changes the object on the device, as another client would */
    private fun setOnDevice(enabled: Boolean) {
        device.objects[DeviceObjectId.DATA_LOGGING_ENABLE.objectId.toShort()] =
            DataLoggingEnableDeviceObject(DataLoggingEnable(enabled)).serialize().toByteArray()
    }

    @Test
    fun writtenObjectsReadBackAndTheCacheServesThemOnlyWhileAvailable() = runBlocking {
        sam.write(SamWriteRequest(DataLoggingEnableDeviceObject(DataLoggingEnable(true)))).getOrThrow()
        setOnDevice(false)
        // Without a started cache every read goes to the device
        assertFalse(readLoggingEnabled())

        cacheHandler.start().getOrThrow()
        assertTrue(internal.samCache.state.value.isAvailable)
        setOnDevice(true)
        assertTrue(readLoggingEnabled())
        setOnDevice(false)
        assertTrue(readLoggingEnabled())

        cacheHandler.stop()
        assertFalse(readLoggingEnabled())
    }

    @Test
    fun subscribersGetTheChangedObjectsWhileTheyCollect() = runBlocking {
        val changes = sam.subscribe(setOf(DeviceObjectId.TIME_SINCE_REBOOT))
        val first = async(Dispatchers.Default) { withTimeout(5000) { changes.first() } }
        withTimeout(5000) { sam.inUse.first { it } }
        while (DeviceObjectId.TIME_SINCE_REBOOT.objectId !in device.samSubscriptions) Thread.sleep(10)
        sam.write(SamWriteRequest(TimeSinceRebootDeviceObject(TimeSinceReboot(42)))).getOrThrow()
        assertEquals(42L, (first.await().single() as TimeSinceRebootDeviceObject).content.secondsSinceReboot)
        withTimeout(5000) { sam.inUse.first { !it } }
        assertFalse(DeviceObjectId.TIME_SINCE_REBOOT.objectId in device.samSubscriptions)
    }

    @Test
    fun failuresOfTheCacheAndOfReads() = runBlocking {
        supported.value = supported.value - DeviceObjectId.PERSISTENT_ACCESS_ID_STATE
        assertTrue(cacheHandler.start().isFailure)
        assertTrue(internal.samCache.state.value.isUnavailable)
        assertTrue(sam.read(loggingEnable).exceptionOrNull() is SamReadError)
        connection.value = Connection.ConnectionState.Connected(fullyBooted = false)
        assertTrue(cacheHandler.start().isFailure)
        connection.value = Connection.ConnectionState.Disconnected
        assertTrue(sam.read(SingularSamReadRequest(DeviceObjectId.BOOT_CYCLE_ID)).isFailure)
    }
}
