/*
 * Hands on the stored last known location of each hearing instrument side.
 */
package com.galvemex.hdfinder.usecase.location

import com.galvemex.hdfinder.data.HiSide
import com.galvemex.hdfinder.data.LocationInfo
import com.galvemex.hdfinder.repository.HiLocationInfoRepository
import com.galvemex.hdfinder.usecase.base.FlowUnitBaseUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * This is the read-only path to the stored side locations; saving and removing stay on
 * HiLocationInfoRepository.
 */
class GetHisLocationUseCase @Inject constructor(
    private val hiLocationInfoRepository: HiLocationInfoRepository,
) : FlowUnitBaseUseCase<Map<HiSide, LocationInfo>> {
    /**
     * It returns hisLocationMapFlow as is, and a side missing from the map has no stored location.
     */
    override fun invoke(params: Unit): Flow<Map<HiSide, LocationInfo>> = hiLocationInfoRepository.hisLocationMapFlow
}
