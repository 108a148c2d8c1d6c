/*
 * Shows the notification center as a Hilt-injected fragment that draws a Compose screen from its
 * view model's state. onCreate installs the injected view model and starts handling its navigation
 * events. onCreateView then collects the state and passes it, with the view model's update
 * callback, to the screen. viewModel must be assigned in onCreate before onCreateView reads it.
 */
package com.galvemex.mobileapps.userinterface.settings.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NotificationCenterFragment : Hilt_NotificationCenterFragment<NotificationCenterViewModel>(), ManualTracking {

    override fun getManualScreenName(): ManualScreenName =
        ManualScreenName.APP_SETTINGS

    @Inject
    lateinit var notificationCenterViewModel: NotificationCenterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The injected instance becomes the fragment's view model before navigation events are observed
        viewModel = notificationCenterViewModel
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.optimaThemeComposeView(container) {
            // Collection pauses while the lifecycle is below started, so the screen only
            // recomposes from fresh state while visible.
            val state by viewModel.state.collectAsStateWithLifecycle()
            NotificationCenterScreen(state, viewModel::navigateToInsightsSettings)
        }
}
