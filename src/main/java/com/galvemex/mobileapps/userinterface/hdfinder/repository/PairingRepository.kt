/*
 * The sides of the paired hearing instruments for the finder, following the pairing manager. One
 * upstream collection is shared by all collectors in the given scope, and the latest value is
 * replayed.
 */
package com.galvemex.mobileapps.userinterface.hdfinder.repository

import com.galvemex.hdfinder.data.PairedHiGroup
import com.galvemex.hdfinder.repository.PairedHiGroupRepository
import com.galvemex.mobileapps.application.pairing.PairingManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

class PairingRepository @Inject constructor(
    pairingManager: PairingManager,
    coroutineScope: CoroutineScope,
) : PairedHiGroupRepository {

    private val pairedHiGroup: Flow<PairedHiGroup> = pairingManager.pairedDevices
        .map { devices -> PairedHiGroup(devices.map { it.side.toHiSide() }.toSet()) }
        .shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)

    override fun getPairedHiGroupFlow(): Flow<PairedHiGroup> = pairedHiGroup
}
