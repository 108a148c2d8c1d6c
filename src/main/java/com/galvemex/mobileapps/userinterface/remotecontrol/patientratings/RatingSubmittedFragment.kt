/*
 * Shows the rating-completed screen as a Compose view and forwards its done action to
 * RatingSubmittedViewModel. onCreate resolves the view model and subscribes to its navigation
 * events. Android calls onCreate before onCreateView, so viewModel is already set when the Compose
 * content captures it. A done click reaches onDoneClicked, whose emitted event the subscription
 * then handles.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components.RatingScreenCompleted
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RatingSubmittedFragment : Hilt_RatingSubmittedFragment<RatingSubmittedViewModel>() {

    /**
     * Navigation metadata for this screen: it needs no Bluetooth and uses the rating title string.
     */
    companion object {
        val navigationObject = NavigationObject(
            backButtonVisibility = false,
            nameResourceId = R.string.rating_title
        )
    }

    override fun getManualScreenName(): ManualScreenName {
        return ManualScreenName.RATING_SUBMITTED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelResolver.resolve(RatingSubmittedViewModel::class.java)
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return optimaThemeComposeView(inflater, container) {
            // remember keyed on viewModel keeps one function reference across recompositions, so
            // RatingScreenCompleted gets a new callback only if viewModel changes.
            RatingScreenCompleted(
                onDoneClicked = remember(viewModel) { viewModel::onDoneClicked },
            )
        }
    }
}
