/*
 * Stands for one listening environment in the rating's environment list: its translated name and
 * its picture. On a click it records the environment in the shared EnvironmentRatingData and asks
 * its owner to navigate on: a happy rating goes straight to the details screen, any other to the
 * issue screen, where the problem is chosen.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import android.view.View

import androidx.databinding.Bindable

import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.patientinsights.Rating
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class RatingEnvironmentListItemViewModel @AssistedInject constructor(
        @Assisted val environment: Environment,
        private val environmentRatingData: EnvironmentRatingData,
        private val translationManager: TranslationManager,
        @Assisted private val updateViewModelList: (Int) -> Unit
) : ViewModelBase() {

    @AssistedFactory
    interface Factory {
        fun create(environment: Environment, updateViewModelList: (Int) -> Unit): RatingEnvironmentListItemViewModel
    }

    @get:Bindable
    val environmentName: String
        get() = translationManager.translate(environment.hiEvaluationFeedbackSituation)

    @get:Bindable
    val environmentImageResourceId: Int
        get() = environment.imageResourceId

    /** The list item layout's click handler. */
    fun onEnvironmentListItemClicked(@Suppress("UNUSED_PARAMETER") view: View) = onEnvironmentListItemClicked()

    fun onEnvironmentListItemClicked() {
        // The environment is stored before navigating, so the next screen already finds it.
        environmentRatingData.environment = environment

        // Only a GOOD rating with no problem leads to details. Any other rating leads to the issue
        // screen.
        if (environmentRatingData.rate.value == Rating.GOOD && environmentRatingData.issue.value == null) {
            updateViewModelList(R.id.navigation_rating_details)
        } else {
            updateViewModelList(R.id.navigation_rating_issue)
        }
    }
}
