package com.galvemex.mobilecore.device.sam.cache

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.communicationtypes.deviceobject.Volatility
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.device.sam.ObjectInformation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Singular device objects as last read, written or notified. A valid entry is served instead of
 * a device read while the cache is available. Entries fall invalid when the state of their
 * volatility changes (invalidate), and notifiable objects stay valid only while a subscription
 * tracks their changes.
 */
class SamCache(private val supportedObjects: StateFlow<Map<DeviceObjectId, ObjectInformation>>) {
    private data class Entry(val deviceObject: SingularDeviceObject, val valid: Boolean)

    private val entries = HashMap<DeviceObjectId, Entry>()
    private val _state = MutableStateFlow(SamCacheState())
    val state: StateFlow<SamCacheState> = _state

    /** Ids a subscription currently tracks */
    @Volatile
    var trackedIds: Set<DeviceObjectId> = emptySet()

    private fun isNotifiable(id: DeviceObjectId) = supportedObjects.value[id]?.notifiable == true

    fun update(transform: (SamCacheState) -> SamCacheState) {
        _state.value = transform(_state.value)
    }

    /** The valid cached object of id while the cache is available */
    @Synchronized
    fun get(id: DeviceObjectId): DeviceObject? =
        entries[id]?.takeIf { it.valid && state.value.isAvailable }?.deviceObject

    /** Keeps a read, written or notified object; a notifiable one only while tracked */
    @Synchronized
    fun putIfCacheable(deviceObject: DeviceObject) {
        if (deviceObject is SingularDeviceObject && (!isNotifiable(deviceObject.id) || deviceObject.id in trackedIds)) {
            entries[deviceObject.id] = Entry(deviceObject, true)
        }
    }

    @Synchronized
    fun putValid(deviceObject: SingularDeviceObject) {
        entries[deviceObject.id] = Entry(deviceObject, true)
    }

    /** Stores the notifiable objects whose entry is missing or invalid; others stay as they are */
    @Synchronized
    fun putAllNotifiableIfInvalid(deviceObjects: List<SingularDeviceObject>) {
        deviceObjects.filter { isNotifiable(it.id) && entries[it.id]?.valid != true }.forEach { putValid(it) }
    }

    @Synchronized
    fun invalidate(volatility: Volatility) {
        entries.replaceAll { id, entry -> if (id.volatility == volatility) entry.copy(valid = false) else entry }
    }

    /** Notifiable objects no subscription tracks can change unseen */
    @Synchronized
    fun invalidateNotTrackedNotifiables() {
        entries.replaceAll { id, entry -> if (isNotifiable(id) && id !in trackedIds) entry.copy(valid = false) else entry }
    }
}
