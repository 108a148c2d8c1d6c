/*
 * Shows the screen shown when insights could not be activated (the cloud refused or could not be reached): a message and a close button. Its view model is the insights' empty view model from the
 * app's container, whose close goes back.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.insightsactivation.components.InsightsMessageScreen
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InsightsActivationFailedFragment : Hilt_InsightsActivationFailedFragment<InsightsEmptyViewModel>() {

    override fun getManualScreenName() = ManualScreenName.INSIGHTS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelResolver.resolve(InsightsEmptyViewModel::class.java)
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        optimaThemeComposeView(inflater, container) {
            InsightsMessageScreen(titleResId = R.string.insights_activation_failed_title, onCloseClicked = viewModel::onCloseButtonClicked)
        }
}
