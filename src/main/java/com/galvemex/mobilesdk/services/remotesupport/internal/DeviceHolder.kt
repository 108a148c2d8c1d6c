/*
 * Bundles a device's handle, native device, coroutine scope, listener job, connection interest,
 * fragmentation transceiver and byte send channel so one suspend call can tear them down. dispose
 * first cancels the child scope's job and waits for it, then releases the connection interest and
 * the transceiver.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import com.galvemex.mobilecore.device.Device
import com.galvemex.mobilecore.device.fragmentation.FragmentationTransceiver
import com.galvemex.mobilesdk.services.common.internal.connection.ConnectionInterest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

/**
 * The [DeviceHolder] is used as a container for the various objects associated to a device, and to release such objects.
 */
internal data class DeviceHolder(val deviceHandle: Int,
                                 val nativeDevice: Device,
                                 private val childScope: CoroutineScope,
                                 val connectionChangesListenerJob: Job,
                                 val connectionInterest: ConnectionInterest,
                                 val fragmentationTransceiver: FragmentationTransceiver,
                                 val sendChannel: Channel<ByteArray>) {

    /**
     * Cleanups and disposes the object.
     */
    suspend fun dispose() {

        // cancel all coroutines related to the device
        try {
            childScope.coroutineContext.job.cancelAndJoin()
        } finally {
            // release resources, also when the disposing coroutine is itself cancelled while
            // waiting in cancelAndJoin
            withContext(NonCancellable) {
                connectionInterest.release()
                fragmentationTransceiver.release()
            }
        }
    }
}
