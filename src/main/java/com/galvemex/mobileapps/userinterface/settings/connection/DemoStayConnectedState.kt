/*
 * The Stay connected choice while demo mode is on: held in memory only, so the demo never changes
 * the user's stored choice, and starts unset.
 */
package com.galvemex.mobileapps.userinterface.settings.connection

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DemoStayConnectedState @Inject constructor() : StayConnectedState {
    private val state = MutableStateFlow<Boolean?>(null)

    override fun isStayConnectedEnabled(): StateFlow<Boolean?> = state.asStateFlow()

    override fun setStayConnectedEnabled(enabled: Boolean?) {
        state.value = enabled
    }
}
