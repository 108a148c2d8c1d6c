/*
 * The insights settings screen: a toggle per insights feature of this app (ratings, coach, success
 * check) and the entry to deactivate insights, with its confirmation dialog. The injected view model
 * is installed in onCreate; onCreateView renders its state in a themed Compose view.
 */
package com.galvemex.mobileapps.userinterface.settings.insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InsightsSettingsFragment : Hilt_InsightsSettingsFragment<InsightsSettingsViewModel>() {

    @Inject
    lateinit var insightsSettingsViewModel: InsightsSettingsViewModel

    override fun getManualScreenName() = ManualScreenName.INSIGHTS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = insightsSettingsViewModel
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        optimaThemeComposeView(inflater, container) {
            InsightsSettingsScreen(state = viewModel.state, onAction = viewModel::onAction)
        }
}
