/*
 * Forwards every health call to either the real or the demo wrapper, depending on the demo mode
 * flag. A state flow holds the chosen wrapper and is collected eagerly in the global scope. Each
 * method reads that flow's value when it is called, so a call that is already running keeps the
 * wrapper it started with.
 */
package com.galvemex.mobileapps.application.health.service.health

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.demo.isDemoModeEnabledStateFlow
import com.galvemex.mobileapps.application.services.ServiceType
import com.galvemex.mobileapps.application.services.ServiceTypeValue
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Kept as a single instance, so only one global-scope collection of the demo flag is ever started.
 */
@Singleton
class SwitchingHealthManagerWrapper @Inject constructor(
    demoService: DemoService,
    @ServiceType(ServiceTypeValue.Real) private val realHealthManagerWrapper: HealthManagerWrapper,
    @ServiceType(ServiceTypeValue.Demo) private val demoHealthManagerWrapper: HealthManagerWrapper
) : HealthManagerWrapper {

    // Follows the demo mode setting, starting with the real wrapper
    private val currentHealthManagerWrapper: StateFlow<HealthManagerWrapper> =
        demoService.isDemoModeEnabledStateFlow(GlobalScope).map {
            // A true flag selects the demo wrapper and a false flag selects the real one.
            if (it) demoHealthManagerWrapper else realHealthManagerWrapper
        }.stateIn(GlobalScope, SharingStarted.Eagerly, realHealthManagerWrapper)

    /**
     * The wrapper is looked up on every call, so if the mode switches between two calls, they go
     * to different wrappers.
     */
    override suspend fun sync() = currentHealthManagerWrapper.value.sync()

    override suspend fun getSupportedMetrics() = currentHealthManagerWrapper.value.getSupportedMetrics()

    override suspend fun getStepsCount(startDate: Date, endDate: Date) = currentHealthManagerWrapper.value.getStepsCount(startDate, endDate)

    override suspend fun getUserActivityData(
        startDate: Date,
        endDate: Date
    ) = currentHealthManagerWrapper.value.getUserActivityData(startDate, endDate)

    override suspend fun logDataToAnalyticsLogger(){
        currentHealthManagerWrapper.value.logDataToAnalyticsLogger()
    }

}
