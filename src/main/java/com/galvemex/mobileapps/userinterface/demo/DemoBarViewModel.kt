/*
 * The demo bar: shown while demo mode is on, with the demo mode's name and a way out.
 */
package com.galvemex.mobileapps.userinterface.demo

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.demo.DemoModeNameProvider
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.DemoServiceObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DemoBarViewModel(demoService: DemoService, demoModeNameProvider: DemoModeNameProvider) : ViewModelBase() {
    private val enabled = MutableStateFlow(false)

    val isDemoModeEnabled: StateFlow<Boolean> = enabled.asStateFlow()

    val demoModeName = demoModeNameProvider.demoModeName

    init {
        demoService.registerObserver(DemoServiceObserver { isEnabled, _ -> enabled.value = isEnabled })
    }
}
