/*
 * Sends the rating-completed screen's done action to the home destination as a navigation event.
 * It keeps no state, so it has nothing to observe.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent

class RatingSubmittedViewModel(
    val activityManager: ActivityManager
) : NavigationViewModelBase(), BluetoothConnectRequestProvider {
    /**
     * Both observer hooks are empty because this screen has nothing to observe.
     */
    override fun registerObservers() {}

    override fun unregisterObservers() {}

    fun onDoneClicked() {
        emitEvent(NavigationEvent.Navigate(R.id.navigation_home))
    }
}
