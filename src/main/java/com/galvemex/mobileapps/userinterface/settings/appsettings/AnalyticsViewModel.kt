/*
 * Turns the stored opt-out flag of the user consent into the state of a share-usage-data switch,
 * and writes user toggles back as the opposite flag. A callback flow emits the current flag and
 * then each observer change, and the view model inverts it into a state flow.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings

import android.widget.CompoundButton
import com.galvemex.mobileapps.applicationstaterepository.UserConsent
import com.galvemex.mobileapps.applicationstaterepository.UserConsentObserver
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class AnalyticsViewModel @Inject constructor(private val userConsent: UserConsent) : PermissionViewModelBase(), EmptyPermissionProvider {

    private val isOptOutEnabledFlow: Flow<Boolean> = callbackFlow {
        // Sends the current value first, so a new collector has the state before any change
        // arrives.
        trySendBlocking(userConsent.isOptOutEnabled)
        val observer = object : UserConsentObserver {
            override fun onOptOutEnabledChanged(optOutEnabled: Boolean) {
                trySendBlocking(optOutEnabled)
            }
        }
        userConsent.registerObserver(observer)

        // Unregisters when collection ends, which the WhileSubscribed sharing below causes once
        // the last subscriber leaves.
        awaitClose {
            userConsent.unregisterObserver(observer)
        }
    }

    val isShareUsageDataEnabled: StateFlow<Boolean> = isOptOutEnabledFlow
            .map { !it }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    fun onShareUsageDataCheckedChanged(button: CompoundButton, checked: Boolean) {
        // Only react to changes made by the user, not to programmatic updates
        if (button.isPressed) {
            // Sharing is the inverse of opting out, so checked true stores false.
            userConsent.isOptOutEnabled = !checked
        }
    }

    override fun registerObservers() {
    }

    override fun unregisterObservers() {
    }
}
