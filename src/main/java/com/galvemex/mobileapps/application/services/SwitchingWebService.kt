/*
 * Holds the real and the demo implementation of a web-backed service and exposes the one that
 * demo mode selects, as a state flow that follows the mode.
 */
package com.galvemex.mobileapps.application.services

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DemoServiceObserver
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

class SwitchingWebService<SERVICE> @Inject constructor(
    demoModeService: DemoService,
    @ServiceType(ServiceTypeValue.Real) private val realService: SERVICE,
    @ServiceType(ServiceTypeValue.Demo) private val demoService: SERVICE,
) {
    /** The demo service tells a new observer the current mode at once, so this holds the right service from the start */
    val current: StateFlow<SERVICE> = MutableStateFlow(realService).also { current ->
        demoModeService.registerObserver(object : DemoServiceObserver() {
            override fun onDemoModeEnabledChanged(enabled: Boolean) {
                current.value = if (enabled) demoService else realService
            }
        })
    }

    /** A state flow of the current service's state flow, switching with the service */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> switchingStateFlow(initialValue: T, getStateFlow: (SERVICE) -> StateFlow<T>): StateFlow<T> =
        current.flatMapLatest { getStateFlow(it) }.stateIn(GlobalScope, SharingStarted.Eagerly, initialValue)
}
