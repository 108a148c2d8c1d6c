/*
 * Stands for one problem type in the issue list. It shows the translated name of that type. On a
 * click, it records the chosen issue in the shared EnvironmentRatingData and then asks its owner
 * to navigate to the rating details screen.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import androidx.databinding.Bindable

import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.patientinsights.ProblemType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class RatingIssueListItemViewModel @AssistedInject constructor(
    @Assisted private val issue: ProblemType,
    private val translationManager: TranslationManager,
    private val environmentRatingData: EnvironmentRatingData,
    @Assisted private val onItemClicked: (Int) -> Unit
) : ViewModelBase() {

    /**
     * Recomputed through translationManager on every read; nothing is cached.
     */
    @get:Bindable
    val issueName: String
        get() = translationManager.translate(issue)

    @AssistedFactory
    interface Factory {

        fun create(
            issue: ProblemType,
            onItemClicked: (Int) -> Unit
        ): RatingIssueListItemViewModel
    }

    fun onIssueListItemClicked() {
        // Stored before the callback runs, so the shared data already holds the issue when
        // navigation is requested.
        environmentRatingData.issue.value = issue
        onItemClicked(R.id.navigation_rating_details)
    }
}
