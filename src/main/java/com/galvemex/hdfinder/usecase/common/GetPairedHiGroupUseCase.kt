/*
 * Hands on the repository's paired sides.
 */
package com.galvemex.hdfinder.usecase.common

import com.galvemex.hdfinder.data.PairedHiGroup
import com.galvemex.hdfinder.repository.PairedHiGroupRepository
import com.galvemex.hdfinder.usecase.base.FlowUnitBaseUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * This thin wrapper has no logic of its own, so callers depend on the use case shape and not on
 * PairedHiGroupRepository.
 */
class GetPairedHiGroupUseCase @Inject constructor(
    private val repository: PairedHiGroupRepository,
) : FlowUnitBaseUseCase<PairedHiGroup> {
    /**
     * It returns the repository's flow unchanged on each call and adds no caching or filtering.
     */
    override fun invoke(params: Unit): Flow<PairedHiGroup> = repository.getPairedHiGroupFlow()
}
