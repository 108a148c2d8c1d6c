/*
 * The screen shown while insights are not activated: what insights are and a button that starts
 * the activation. The injected view model runs the activation and navigates by its result.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.insightsactivation.components.InsightsNotActivatedScreen
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InsightsNotActivatedFragment : Hilt_InsightsNotActivatedFragment<InsightsNotActivatedViewModel>() {

    @Inject
    lateinit var insightsNotActivatedViewModel: InsightsNotActivatedViewModel

    override fun getManualScreenName() = ManualScreenName.INSIGHTS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = insightsNotActivatedViewModel
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        optimaThemeComposeView(inflater, container) {
            InsightsNotActivatedScreen(
                isActivating = viewModel.isActivating,
                onActivateClicked = viewModel::onActivateButtonClicked,
            )
        }
}
