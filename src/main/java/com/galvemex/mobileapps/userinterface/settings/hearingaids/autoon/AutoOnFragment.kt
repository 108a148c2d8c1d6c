/*
 * Shows the auto-on settings screen (Compose) driven by the injected view model: the switch reads
 * the view model's state flows and sends changes back to it. The view model is assigned in
 * onCreate, before navigation events are wired and before onCreateView reads it. The companion
 * holds the chrome (toolbar title) of this destination for the app's navigation.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AutoOnFragment : Hilt_AutoOnFragment<AutoOnViewModel>() {

    @Inject
    lateinit var autoOnViewModel: AutoOnViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = autoOnViewModel
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = optimaThemeComposeView(inflater, container) {
        val autoOnEnabled by viewModel.isAutoOnEnabled.collectAsStateWithLifecycle()
        val canExecuteAutoOn by viewModel.canExecuteAutoOn.collectAsStateWithLifecycle()

        AutoOnScreen(
            autoOnEnabled = autoOnEnabled,
            canExecuteAutoOn = canExecuteAutoOn,
            onAutoOnEnabledChange = viewModel::onAutoOnEnabledChanged,
        )
    }

    companion object {
        val navigationObject: NavigationObject = NavigationObject(nameResourceId = R.string.auto_on_title)
    }
}
