package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.patientinsights.ProblemType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager

/**
 * Every item view model made here gets the same EnvironmentRatingData instance passed to this
 * factory. It serves the activity-based rating screens: an item's next step is opened as the
 * activity that hosts that step's fragment.
 */
internal class ListsItemViewModelFactory(private val activityManager: ActivityManager,
                                         private val translationManager: TranslationManager,
                                         private val environmentRatingData: EnvironmentRatingData) {
    fun createEnvironmentListItemViewModel(environment: Environment) : RatingEnvironmentListItemViewModel {
        return RatingEnvironmentListItemViewModel(environment, environmentRatingData, translationManager, ::startStep)
    }

    fun createIssueListItemViewModel(issue: ProblemType) : RatingIssueListItemViewModel {
        // The argument order differs from the environment item: translationManager comes before
        // environmentRatingData.
        return RatingIssueListItemViewModel(issue, translationManager, environmentRatingData, ::startStep)
    }

    /** Opens the activity of the rating step that an item names by its destination id. */
    private fun startStep(destinationId: Int) {
        when (destinationId) {
            R.id.navigation_rating_details -> activityManager.startActivity(RatingDetailsActivity::class.java)
            R.id.navigation_rating_issue -> activityManager.startActivity(RatingIssueActivity::class.java)
        }
    }
}
