/*
 * Fragmented transfers: opaque byte fragments relayed between an outside party (remote support)
 * and the device, over the device's protocol router. Acquiring the access counts as a use of
 * ApiAccess.Fragmentation in the device's access manager, so it is refused while file or memory
 * access is in use (and refuses them while held); the transceiver gives the use back.
 */
package com.galvemex.mobilecore.device.fragmentation

import com.galvemex.mobilecore.device.ApiAccess
import com.galvemex.mobilecore.device.ApiAccessManager
import com.galvemex.mobilecore.device.connection.DeviceConnection
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class FragmentationAccess(
    private val connection: DeviceConnection,
    private val apiAccessManager: ApiAccessManager,
) : ApiAccess.Fragmentation {
    override val inUse: StateFlow<Boolean> = apiAccessManager.getAccessInUseFlow(this)

    suspend fun acquire(): Result<FragmentationTransceiver> =
        apiAccessManager.increaseUses(this).map { FragmentationTransceiver(this, connection, it) }

    internal suspend fun release(handle: ApiAccessManager.IncreaseHandle) = apiAccessManager.decreaseUses(this, handle)
}

class FragmentationTransceiver internal constructor(
    private val access: FragmentationAccess,
    private val connection: DeviceConnection,
    private val handle: ApiAccessManager.IncreaseHandle,
) {
    /** The fragments the device sends, on whichever data link is up */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun listenForRxFragments(): Flow<ByteArray> =
        connection.router.filterNotNull().flatMapLatest { it.fragments }.map { it.toByteArray() }

    /** Sends each fragment in order, each once a data link is up */
    suspend fun transmitFragments(fragments: Flow<ByteArray>) = fragments.collect { fragment ->
        connection.router.filterNotNull().first().sendFragment(fragment.toUByteArray())
    }

    /** Gives the use back; a second release fails */
    suspend fun release(): Result<Unit> = access.release(handle)

    suspend fun rebootAndRelease(): Result<Unit> = connection.reboot().also { release() }
}
