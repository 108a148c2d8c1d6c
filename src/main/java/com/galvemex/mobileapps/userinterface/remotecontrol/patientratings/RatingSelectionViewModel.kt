/*
 * Records a happy or sad choice into the injected EnvironmentRatingData and stamps it with the
 * current time. OK goes on to the environment rating screen only once a choice has been made;
 * without one the user stays on this step. Skip leaves the rating where it was opened from. The shared
 * data is reset whenever observers are registered, so each visit starts cleared.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.patientinsights.Rating
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class RatingSelectionViewModel @Inject constructor(
    private val environmentRatingData: EnvironmentRatingData
) : NavigationViewModelBase(), BluetoothConnectRequestProvider {

    /** The choice made on this screen; null while none is made. */
    val selectedRating: StateFlow<Rating?> = environmentRatingData.rate

    /**
     * A good rating carries no issue, so issue is cleared; rate, issue and timestamp are all
     * written at once.
     */
    fun onHappyButtonClicked() {
        environmentRatingData.rate.value = Rating.GOOD
        environmentRatingData.issue.value = null
        environmentRatingData.timestamp = Date()
    }

    /**
     * Unlike the happy path, issue is left untouched here, so it keeps whatever value it held
     * since the last reset.
     */
    fun onSadButtonClicked() {
        environmentRatingData.rate.value = Rating.BAD
        environmentRatingData.timestamp = Date()
    }

    /** Goes on only with a choice made; otherwise the screen stays. */
    fun onOkButtonClicked() {
        if (environmentRatingData.rate.value == null) return
        emitEvent(NavigationEvent.Navigate(R.id.navigation_rating_environment))
    }

    /** Leaves the rating without submitting anything. */
    fun onSkipButtonClicked() {
        environmentRatingData.reset()
        emitEvent(NavigationEvent.GoBack)
    }

    override fun registerObservers() {
        environmentRatingData.reset()
    }

    override fun unregisterObservers() {}
}
