package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import android.view.View

import androidx.databinding.Bindable

import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.patientinsights.Rating
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager

class RatingEnvironmentListItemViewModel(
        private val environment: Environment,
        private val activityManager: ActivityManager,
        private val environmentRatingData: EnvironmentRatingData,
        private val translationManager: TranslationManager
) : ViewModelBase() {

    @get:Bindable
    val environmentName: String
        get() = translationManager.translate(environment.hiEvaluationFeedbackSituation)

    @get:Bindable
    val environmentImageResourceId: Int
        get() = environment.imageResourceId

    fun onEnvironmentListItemClicked(view: View) {
        // The environment is stored before either activity starts, so environmentRatingData
        // already holds it when the next screen opens.
        environmentRatingData.environment = environment

        // Only a GOOD rating with no problem leads to details. Any other rating, or GOOD with a
        // problem set, leads to the issue screen.
        if (environmentRatingData.patientRating.rating == Rating.GOOD &&
            environmentRatingData.patientRating.problem == null) {
            activityManager.startActivity(RatingDetailsActivity::class.java)
        } else {
            activityManager.startActivity(RatingIssueActivity::class.java)
        }
    }
}
