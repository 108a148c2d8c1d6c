/*
 * Adapts the callback-based DeviceDescriptorService into a cold Flow. Each collector registers its
 * own observer and receives the full device list on every state change. That observer is
 * unregistered when collection stops.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import com.galvemex.mobileapps.userinterface.DeviceDescriptorService
import com.galvemex.mobileapps.userinterface.DeviceDescriptorServiceObserver
import com.galvemex.mobileapps.userinterface.DeviceInformation
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Creates a [Flow] of updates from [DeviceDescriptorService] to observe device updates over time.
 */
val DeviceDescriptorService.deviceInformationFlow: Flow<ArrayList<DeviceInformation>>
    get() = callbackFlow {
        val observer = object : DeviceDescriptorServiceObserver() {
            override fun onStateChanged(deviceInformation: ArrayList<DeviceInformation>) {
                // Waits for buffer space instead of dropping an update, so a slow collector can
                // block the notifying thread.
                trySendBlocking(deviceInformation)
            }
        }

        registerObserverAsync(observer)
        // Keeps the producer suspended until the collector cancels; callbackFlow fails if the
        // block returns without awaitClose.
        awaitClose {
            unregisterObserverAsync(observer)
        }
    }
