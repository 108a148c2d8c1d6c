/*
 * Holds the real and the demo implementation of a web-backed service and exposes the one that
 * demo mode selects, as a state flow that follows the mode.
 */
package com.galvemex.mobileapps.application.services

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.demo.isDemoModeEnabledStateFlow
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SwitchingWebService<SERVICE> @Inject constructor(
    demoModeService: DemoService,
    @ServiceType(ServiceTypeValue.Real) private val realService: SERVICE,
    @ServiceType(ServiceTypeValue.Demo) private val demoService: SERVICE,
) {
    val current: StateFlow<SERVICE> = demoModeService.isDemoModeEnabledStateFlow(GlobalScope)
        .map { if (it) demoService else realService }
        .stateIn(GlobalScope, SharingStarted.Eagerly, realService)

    /** A state flow of the current service's state flow, switching with the service */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> switchingStateFlow(initialValue: T, getStateFlow: (SERVICE) -> StateFlow<T>): StateFlow<T> =
        current.flatMapLatest { getStateFlow(it) }.stateIn(GlobalScope, SharingStarted.Eagerly, initialValue)
}
