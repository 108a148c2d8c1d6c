/*
 * View model of the insights privacy policy screen, shown before insights are activated. It keeps
 * whether the user accepted the policy (one instance for the app, so the answer holds while the
 * app runs); accepting or declining leaves the screen, and the activation asks isAccepted.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.privacypolicy

import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PrivacyPolicyViewModel : NavigationViewModelBase(), EmptyPermissionProvider {

    private val _isAccepted = MutableStateFlow(false)
    val isAccepted: StateFlow<Boolean> = _isAccepted

    override fun registerObservers() {}

    override fun unregisterObservers() {}

    fun onAcceptButtonClicked() {
        _isAccepted.value = true
        emitEvent(NavigationEvent.GoBack)
    }

    fun onDeclineButtonClicked() {
        _isAccepted.value = false
        emitEvent(NavigationEvent.GoBack)
    }
}
