/*
 * Deletes the stored locations of all hearing instrument sides.
 */
package com.galvemex.hdfinder.usecase.location

import com.galvemex.hdfinder.repository.HiLocationInfoRepository
import com.galvemex.hdfinder.usecase.base.UnitBaseUseCase
import javax.inject.Inject

/**
 * Takes no input and returns nothing; the repository call below is the whole effect.
 */
class RemoveStoredHisLocationUseCase @Inject constructor(
    private val hiLocationInfoRepository: HiLocationInfoRepository,
) : UnitBaseUseCase {
    /**
     * Not a suspend function, so the repository call is made on the caller's thread, and any
     * exception it throws reaches the caller unchanged.
     */
    override fun invoke(params: Unit) {
        hiLocationInfoRepository.removeHisLocation()
    }
}
