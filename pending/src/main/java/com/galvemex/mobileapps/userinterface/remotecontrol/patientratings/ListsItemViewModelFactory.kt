package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.patientinsights.ProblemType
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager

/**
 * Every item view model made here gets the same EnvironmentRatingData instance passed to this
 * factory.
 */
internal class ListsItemViewModelFactory(private val activityManager: ActivityManager,
                                         private val translationManager: TranslationManager,
                                         private val environmentRatingData: EnvironmentRatingData) {
    fun createEnvironmentListItemViewModel(environment: Environment) : RatingEnvironmentListItemViewModel {
        return RatingEnvironmentListItemViewModel(environment, activityManager, environmentRatingData, translationManager)
    }

    fun createIssueListItemViewModel(issue: ProblemType) : RatingIssueListItemViewModel {
        // The argument order differs from the environment item: translationManager comes before
        // environmentRatingData.
        return RatingIssueListItemViewModel(issue, activityManager, translationManager, environmentRatingData)
    }
}
