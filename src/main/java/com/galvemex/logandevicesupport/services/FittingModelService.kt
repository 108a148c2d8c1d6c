/*
 * Applies fitting data from remote support to the devices: one FittingInfo per side.
 */
package com.galvemex.logandevicesupport.services

import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.services.asyncremotesupport.dto.FittingInfo
import com.galvemex.logandevicesupport.utilities.Observable

data class FittingInfos(val left: FittingInfo?, val right: FittingInfo?)

interface FittingModelService {
    /** True while every device is connected. */
    val canApplyFitting: Observable<Boolean>

    fun applyFitting(fittingInfos: FittingInfos, completion: (LDSResult<Unit>) -> Unit)
}
