/*
 * The ActivateInsightsUseCase that the app injects: each activation goes to the use case that the
 * switching web service holds at that moment (the real one, or the demo one in demo mode).
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.application.services.SwitchingWebService
import javax.inject.Inject

class SwitchingActivateInsightsUseCase @Inject constructor(
    private val switchingService: SwitchingWebService<ActivateInsightsUseCase>
) : ActivateInsightsUseCase {
    override suspend fun activateInsights() = switchingService.current.value.activateInsights()
}
