/*
 * A service manager that serves the real or the demo service manager, as demo mode says. Flows
 * follow the mode: when it changes, the flow of the other manager replaces the running one (the
 * previous service is released). Actions go to the manager of the mode at the time of the call.
 */
package com.galvemex.mobileapps.application.services

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.demo.isDemoModeEnabledStateFlow
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest

class SwitchingServiceManager<PROPERTIES, ACTIONS>(
    private val isDemoModeEnabled: StateFlow<Boolean>,
    private val realServiceManager: ServiceManager<PROPERTIES, ACTIONS>,
    private val demoServiceManager: ServiceManager<PROPERTIES, ACTIONS>,
) : ServiceManager<PROPERTIES, ACTIONS> {

    private fun managerFor(demo: Boolean) = if (demo) demoServiceManager else realServiceManager

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun <T> serviceStartingFlow(getFlow: PROPERTIES.() -> Flow<T>): Flow<T> =
        isDemoModeEnabled.flatMapLatest { managerFor(it).serviceStartingFlow(getFlow) }

    override suspend fun <T> whileStarted(performActions: suspend ACTIONS.() -> T): T =
        managerFor(isDemoModeEnabled.value).whileStarted(performActions)

    class Factory<PROPERTIES, ACTIONS> @Inject constructor(private val demoService: DemoService) {
        fun create(
            realServiceManager: ServiceManager<PROPERTIES, ACTIONS>,
            demoServiceManager: ServiceManager<PROPERTIES, ACTIONS>,
        ): SwitchingServiceManager<PROPERTIES, ACTIONS> = SwitchingServiceManager(
            demoService.isDemoModeEnabledStateFlow(GlobalScope),
            realServiceManager,
            demoServiceManager,
        )
    }
}
