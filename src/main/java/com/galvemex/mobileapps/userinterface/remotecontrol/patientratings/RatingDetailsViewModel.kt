/*
 * Backs the rating details screen. It fills the injected EnvironmentRatingData with a timestamp, a
 * UTC offset and the user's comment, then submits it through PatientRatingService.
 * registerObservers stamps the time and subscribes an observer whose callback feeds
 * submitRatingCanExecute, which enables or disables the submit button. unregisterObservers removes
 * that same observer instance. On submit, the rating is built from the data and sent, and only
 * after that is a navigation event to the submitted screen emitted.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.patientinsights.PatientRatingService
import com.galvemex.mobileapps.patientinsights.ProblemType
import com.galvemex.mobileapps.patientinsights.Situation
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.serviceobservers.PatientRatingServiceObserver
import com.galvemex.mobileapps.userinterface.common.utility.launchCatching
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RatingDetailsViewModel @Inject constructor(
    private val translationManager: TranslationManager,
    val environmentRatingData: EnvironmentRatingData,
    private val patientRatingService: PatientRatingService,
) : NavigationViewModelBase(), BluetoothConnectRequestProvider {

    /**
     * Declared above _submitRatingCanExecute, but its lambda reads that field only when invoked,
     * which happens after registration and so after construction.
     */
    private var patientRatingServiceObserver = PatientRatingServiceObserver(
        onSubmitPatientRatingCanExecuteChanged = { _canExecute ->
            this._submitRatingCanExecute.value = _canExecute
        },
    )

    /**
     * Starts false, so submit stays disabled until the service reports that a rating can be
     * submitted.
     */
    private val _submitRatingCanExecute = MutableStateFlow(false)
    val submitRatingCanExecute: StateFlow<Boolean> = this._submitRatingCanExecute

    override fun registerObservers() {
        // Stamping on every registration records when the screen became active, before any
        // submission can occur.
        this.setPatientRatingTimestamp()
        this.patientRatingService.registerObserverAsync(this.patientRatingServiceObserver)
    }

    override fun unregisterObservers() {
        this.patientRatingService.unregisterObserverAsync(this.patientRatingServiceObserver)
    }

    fun onSubmitButtonClicked() {
        // The steps run in order inside the coroutine, so if building or submitting the rating
        // throws, the navigation below is never reached.
        this.viewModelScope.launchCatching {
            val patientRating = this.environmentRatingData.getPatientRating()
            this.patientRatingService.submitPatientRatingAsync(patientRating)

            this.emitEvent(NavigationEvent.Navigate(R.id.navigation_rating_submitted))
        }
    }

    fun onCommentChanged(comment: String) {
        // Stored on every change, so the rating built on submit holds the latest text.
        this.environmentRatingData.comment = comment
    }

    fun translateIssue(issue: ProblemType): String = this.translationManager.translate(issue)

    /** No environment chosen gives an empty name. */
    fun translateEnvironment(environment: Situation?): String =
        environment?.let { this.translationManager.translate(it) } ?: ""


    private fun setPatientRatingTimestamp() {
        val now = Date()
        this.environmentRatingData.timestamp = now

        val rawOffset = TimeZone.getDefault().getOffset(now.time)
        // rawOffset is in milliseconds and includes daylight saving in effect at the timestamp.
        // For example, UTC+1 gives 3,600,000 ms, which is stored as 3600 seconds.
        this.environmentRatingData.timezone = rawOffset / 1000 // convert to seconds
    }

}
