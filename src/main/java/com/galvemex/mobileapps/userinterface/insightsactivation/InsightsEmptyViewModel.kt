/*
 * View model of the insights screens that only show a message and have nothing to follow (insights
 * not available for the fitted devices, activation failed): it watches nothing and needs no
 * permission; its one action leaves the screen.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent

class InsightsEmptyViewModel : NavigationViewModelBase(), EmptyPermissionProvider {

    override fun registerObservers() {}

    override fun unregisterObservers() {}

    /** The screen's close (or OK) button goes back to where the activation was asked for. */
    fun onCloseButtonClicked() {
        emitEvent(NavigationEvent.GoBack)
    }
}
