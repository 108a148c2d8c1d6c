/*
 * Hands callers the repository's RSSI StateFlow as is, keyed by HiSide.
 */
package com.galvemex.hdfinder.usecase.rssi

import com.galvemex.hdfinder.data.HiSide
import com.galvemex.hdfinder.data.RssiValue
import com.galvemex.hdfinder.repository.RssiRepository
import com.galvemex.hdfinder.usecase.base.StateFlowUnitBaseUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class GetRssiValueUseCase @Inject constructor(private val repository: RssiRepository) :
    StateFlowUnitBaseUseCase<Map<HiSide, RssiValue?>> {
    override fun invoke(params: Unit): StateFlow<Map<HiSide, RssiValue?>> {
        // No mapping or wrapping, so every caller observes the repository's flow itself, and a
        // side's value may be null.
        return repository.getRssiValueFlow()
    }
}
