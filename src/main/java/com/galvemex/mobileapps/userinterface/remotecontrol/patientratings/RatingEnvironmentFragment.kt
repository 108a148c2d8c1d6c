/*
 * Shows the rating environment screen and is built the same way as the details screen. The
 * injected RatingEnvironmentViewModel is installed in onCreate and its navigation events are
 * processed. onCreateView then renders RatingScreenEnvironment with the model's list item view
 * models and its EnvironmentRatingData.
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
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components.RatingScreenEnvironment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RatingEnvironmentFragment : Hilt_RatingEnvironmentFragment<RatingEnvironmentViewModel>() {

    companion object {
        /**
         * Held in the companion object, so it belongs to the class rather than to each instance;
         * it uses the same rating title resource as the details screen.
         */
        val navigationObject = NavigationObject(
            nameResourceId = R.string.rating_title
        )
    }

    override fun getManualScreenName() = ManualScreenName.RATING_ENVIRONMENT

    @Inject
    lateinit var ratingEnvironmentViewModel: RatingEnvironmentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must be set before onCreateView, which reads viewModel while composing;
        // processNavigationEvents relies on it too.
        this.viewModel = this.ratingEnvironmentViewModel
        this.processNavigationEvents(this.viewModel)
    }

    /** @inheritdoc */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        optimaThemeComposeView(inflater, container) {
            // Unlike the details screen, no translators or callbacks are passed here. The
            // composable receives only the list item view models and the environment data object.
            RatingScreenEnvironment(
                listItemViewModels = this.viewModel.ratingEnvironmentListItemViewModels,
                environmentData = this.viewModel.environmentRatingData,
            )
        }
}
