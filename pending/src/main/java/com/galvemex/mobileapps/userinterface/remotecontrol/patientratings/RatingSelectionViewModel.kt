/*
 * Records a happy or sad choice into the injected EnvironmentRatingData, stamps it with the
 * current time and emits navigation to the environment rating screen. The shared data is reset
 * whenever observers are registered, so each visit starts cleared before a button sets rate and
 * timestamp.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.patientinsights.Rating
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import java.util.Date
import javax.inject.Inject

class RatingSelectionViewModel @Inject constructor(
    private val environmentRatingData: EnvironmentRatingData
) : NavigationViewModelBase(), BluetoothConnectRequestProvider {
    /**
     * A good rating carries no issue, so issue is cleared; rate, issue and timestamp are all
     * written before the navigation event is emitted.
     */
    fun onHappyButtonClicked() {
        environmentRatingData.rate.value = Rating.GOOD
        environmentRatingData.issue.value = null
        environmentRatingData.timestamp = Date()
        emitEvent(NavigationEvent.Navigate(R.id.navigation_rating_environment))
    }

    /**
     * Unlike the happy path, issue is left untouched here, so it keeps whatever value it held
     * since the last reset.
     */
    fun onSadButtonClicked() {
        environmentRatingData.rate.value = Rating.BAD
        environmentRatingData.timestamp = Date()
        emitEvent(NavigationEvent.Navigate(R.id.navigation_rating_environment))
    }

    override fun registerObservers() {
        environmentRatingData.reset()
    }

    override fun unregisterObservers() {}
}
