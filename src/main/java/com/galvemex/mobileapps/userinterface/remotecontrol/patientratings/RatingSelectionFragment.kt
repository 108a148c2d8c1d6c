/*
 * Hosts the rating selection screen. In onCreate, the injected RatingSelectionViewModel becomes
 * this fragment's view model, and its navigation events are routed to this fragment. onCreateView
 * draws a themed Compose view whose OK and skip buttons call straight into that view model. No
 * assisted factory is used here, because the view model is injected as it stands.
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
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components.RatingScreenSelection

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class RatingSelectionFragment : Hilt_RatingSelectionFragment<RatingSelectionViewModel>() {

    @Inject
    lateinit var ratingSelectionViewModel: RatingSelectionViewModel

    companion object {

        /**
         * Same navigation settings as the issue screen: no back button, and the rating title.
         */
        val navigationObject = NavigationObject(backButtonVisibility = false, nameResourceId = R.string.rating_title)
    }

    override fun getManualScreenName() = ManualScreenName.RATING_SELECTION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before onCreateView runs, because the button callbacks there are bound to
        // this view model.
        viewModel = ratingSelectionViewModel

        processNavigationEvents(this, viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return optimaThemeComposeView(inflater, container) {
            // These are method references on the current viewModel, so each click goes straight to
            // the view model with no fragment logic in between.
            RatingScreenSelection(
                selectedRating = viewModel.selectedRating,
                onHappyButtonClicked = viewModel::onHappyButtonClicked,
                onSadButtonClicked = viewModel::onSadButtonClicked,
                onOkButtonClicked = viewModel::onOkButtonClicked,
                onSkipButtonClicked = viewModel::onSkipButtonClicked,
            )
        }
    }
}
