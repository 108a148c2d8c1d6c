/*
 * Hosts the issue-choosing step of the rating flow. onCreate builds the view model from the
 * injected assisted factory, hands it the list item factory, and routes the view model's
 * navigation events to this fragment. onCreateView then draws the view model's item list in a
 * themed Compose view, so it depends on onCreate having set viewModel first.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components.RatingScreenIssues

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class RatingIssueFragment : Hilt_RatingIssueFragment<RatingIssueViewModel>() {

    @Inject
    lateinit var ratingIssueViewModelFactory: RatingIssueViewModel.Factory

    @Inject
    lateinit var ratingIssueListItemViewModelFactory: RatingIssueListItemViewModel.Factory

    override fun getManualScreenName() = ManualScreenName.RATING_ISSUE

    companion object {

        /**
         * Navigation reads these screen settings: no back button, and the shared rating title.
         */
        val navigationObject = NavigationObject(backButtonVisibility = false, nameResourceId = R.string.rating_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list item factory is passed through so that the view model can build one item for
        // each problem type it loads.
        viewModel = ratingIssueViewModelFactory.create(ratingIssueListItemViewModelFactory)

        processNavigationEvents(this, viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return optimaThemeComposeView(inflater, container) {
            // Receives the StateFlow itself rather than a snapshot, so the screen follows each
            // list the view model publishes.
            RatingScreenIssues(viewModel.ratingIssueListItemViewModels)
        }
    }
}
