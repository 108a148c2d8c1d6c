/*
 * Shows the rating details screen. In onCreate, the injected RatingDetailsViewModel becomes the
 * fragment's viewModel and its navigation events are processed. onCreateView then renders
 * RatingScreenDetails in a themed Compose view, wired to that model's data, translators, submit
 * state and callbacks. The composable reads this.viewModel, so onCreate must run before
 * onCreateView, which the Android fragment lifecycle ensures.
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
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components.RatingScreenDetails
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RatingDetailsFragment : Hilt_RatingDetailsFragment<RatingDetailsViewModel>() {

    companion object {
        /**
         * Held in the companion object, so it belongs to the class rather than to each instance;
         * it carries the rating title string resource.
         */
        val navigationObject = NavigationObject(
            nameResourceId = R.string.rating_title
        )
    }

    override fun getManualScreenName() = ManualScreenName.RATING_DETAILS

    @Inject
    lateinit var ratingDetailsViewModel: RatingDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before processNavigationEvents so that events are taken from this model;
        // onCreateView reads the same property later.
        this.viewModel = this.ratingDetailsViewModel
        this.processNavigationEvents(this.viewModel)
    }

    /** @inheritdoc */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        optimaThemeComposeView(inflater, container) {
            // The callbacks are method references, so comment edits and submit clicks go straight
            // to the view model. submitRatingActive is a StateFlow, which lets the button follow
            // the service's can-execute state as it changes.
            RatingScreenDetails(
                environmentRating = this.viewModel.environmentRatingData,
                translateEnvironment = this.viewModel::translateEnvironment,
                translateIssue = this.viewModel::translateIssue,
                submitRatingCanExecute = this.viewModel.submitRatingCanExecute,
                onSubmit = this.viewModel::onSubmitButtonClicked,
                onCommentChanged = this.viewModel::onCommentChanged,
            )
        }
}
