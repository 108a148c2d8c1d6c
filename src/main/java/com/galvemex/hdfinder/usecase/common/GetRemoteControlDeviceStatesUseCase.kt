/*
 * Hands on the repository's per-side connection phases.
 */
package com.galvemex.hdfinder.usecase.common

import com.galvemex.hdfinder.data.HiSide
import com.galvemex.hdfinder.models.HiState
import com.galvemex.hdfinder.repository.RemoteControlDeviceStatesRepository
import com.galvemex.hdfinder.usecase.base.FlowUnitBaseUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * This thin wrapper lets the finder read the per-side connection phases through the
 * FlowUnitBaseUseCase shape.
 */
class GetRemoteControlDeviceStatesUseCase @Inject constructor(
    private val repository: RemoteControlDeviceStatesRepository,
) : FlowUnitBaseUseCase<Map<HiSide, HiState?>> {
    /**
     * It passes the repository's flow straight through without distinctUntilChanged, so collectors
     * see every emission; a side mapped to null has no device.
     */
    override fun invoke(params: Unit): Flow<Map<HiSide, HiState?>> = repository.getDeviceStatesFlow()
}
