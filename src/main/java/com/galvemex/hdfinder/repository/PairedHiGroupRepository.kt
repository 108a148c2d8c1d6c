/*
 * The sides of the paired hearing instruments, updated when pairing changes.
 */
package com.galvemex.hdfinder.repository

import com.galvemex.hdfinder.data.PairedHiGroup
import kotlinx.coroutines.flow.Flow

interface PairedHiGroupRepository {
    fun getPairedHiGroupFlow(): Flow<PairedHiGroup>
}
