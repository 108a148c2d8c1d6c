/*
 * The Stay connected state the app reads: the demo state while demo mode is on, the real (stored)
 * one otherwise. isStayConnectedEnabled follows whichever is current (StayConnectedStateImplMapCollector
 * picks it, emitStayConnectedEnabled forwards its values); setStayConnectedEnabled writes to it.
 */
package com.galvemex.mobileapps.userinterface.settings.connection

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.demo.isDemoModeEnabledStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject
import javax.inject.Singleton

@OptIn(ExperimentalCoroutinesApi::class)
@Singleton
class StayConnectedStateImpl @Inject constructor(
    val realStayConnectedState: RealStayConnectedState,
    val demoStayConnectedState: DemoStayConnectedState,
    demoService: DemoService
) : StayConnectedState {
    // Unconfined: a change of either input reaches the combined state at once, on the changing thread
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    private val isDemoModeEnabled = demoService.isDemoModeEnabledStateFlow(scope)

    private val currentState: StateFlow<StayConnectedState> =
        flow { isDemoModeEnabled.collect(StayConnectedStateImplMapCollector(this, this@StayConnectedStateImpl)) }
            .stateIn(scope, SharingStarted.Eagerly, realStayConnectedState)

    private val stayConnectedEnabled: StateFlow<Boolean?> =
        currentState.flatMapLatest { state -> flow { emitStayConnectedEnabled(state) } }
            .stateIn(scope, SharingStarted.Eagerly, currentState.value.isStayConnectedEnabled().value)

    override fun isStayConnectedEnabled(): StateFlow<Boolean?> = stayConnectedEnabled

    override fun setStayConnectedEnabled(enabled: Boolean?) = currentState.value.setStayConnectedEnabled(enabled)
}
