/*
 * Tells the repository to stop its active RSSI observation; it takes no input and returns nothing.
 */
package com.galvemex.hdfinder.usecase.rssi

import com.galvemex.hdfinder.repository.RssiRepository
import com.galvemex.hdfinder.usecase.base.UnitBaseUseCase
import javax.inject.Inject

class StopObservingActiveRssiUseCase @Inject constructor(private val rssiRepository: RssiRepository) :
    UnitBaseUseCase {
    override fun invoke(params: Unit) {
        rssiRepository.stopObservingActiveRssi()
    }
}
