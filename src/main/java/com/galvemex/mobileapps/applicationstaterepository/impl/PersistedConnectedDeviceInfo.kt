/*
 * The last connected device handle of each side, kept in the key-value store so that it is still
 * known after a restart. Recording a handle that differs from the stored one tells the observers
 * the side, the old handle ("" when none) and the new one.
 */
package com.galvemex.mobileapps.applicationstaterepository.impl

import com.galvemex.mobileapps.applicationstaterepository.ConnectedDeviceInfo
import com.galvemex.mobileapps.applicationstaterepository.ConnectedDeviceInfoObserver
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import java.util.concurrent.CopyOnWriteArrayList

class PersistedConnectedDeviceInfo(private val keyValueStore: KeyValueStore) : ConnectedDeviceInfo() {
    private val observers = CopyOnWriteArrayList<ConnectedDeviceInfoObserver>()

    fun setLastConnectedDeviceHandle(side: Side, handle: String) {
        val key = "ConnectedDeviceInfo.LastConnectedDeviceHandle.${side.name}"
        val was = keyValueStore.retrieveString(key, "")
        if (was == handle) return
        keyValueStore.storeString(key, handle)
        observers.forEach { it.onLastConnectedDeviceHandleChanged(side, was, handle) }
    }

    override fun registerObserver(observer: ConnectedDeviceInfoObserver) {
        observers.addIfAbsent(observer)
    }

    override fun unregisterObserver(observer: ConnectedDeviceInfoObserver) {
        observers.remove(observer)
    }
}
