/*
 * Hands on whether the app is in the foreground.
 */
package com.galvemex.hdfinder.usecase.location

import com.galvemex.hdfinder.usecase.base.FlowUnitBaseUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetIsAppInForegroundFlowUseCase @Inject constructor(
    private val appStateProvider: AppStateProvider,
) : FlowUnitBaseUseCase<Boolean> {
    override fun invoke(params: Unit): Flow<Boolean> = appStateProvider.isAppInForegroundFlow
}
