/*
 * Shows a Compose wide-band settings screen driven by the injected view model. Three state flows
 * from the view model feed the screen, and switch changes and sheet dismissals go back to it as
 * method references. The view model must be assigned in onCreate, before navigation events are
 * wired and before onCreateView reads it.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@OptIn(ExperimentalMaterial3Api::class)
@AndroidEntryPoint
class WideBandFragment : Hilt_WideBandFragment<WideBandViewModel>() {
    override fun getManualScreenName(): ManualScreenName = ManualScreenName.WIDE_BAND

    @Inject
    lateinit var wideBandViewModel: WideBandViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hilt injects wideBandViewModel before onCreate, so it is ready here; assigning it first
        // lets processNavigationEvents and the composable below use viewModel.
        viewModel = wideBandViewModel
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = optimaThemeComposeView(inflater, container) {
        // Each flow is collected only while the lifecycle is at least STARTED, and every new value
        // recomposes WideBandScreen.
        val scifEnabled by viewModel.scifEnabled.collectAsStateWithLifecycle()
        val wideBandEnabled by viewModel.isWideBandEnabled.collectAsStateWithLifecycle()
        val canExecuteWideBand by viewModel.canExecuteWideBand.collectAsStateWithLifecycle()
        // With skipPartiallyExpanded set, the bottom sheet opens straight to its full height.
        val dialogSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        WideBandScreen(
            scifEnabled = scifEnabled,
            wideBandEnabled = wideBandEnabled,
            canExecuteWideBand = canExecuteWideBand,
            sheetState = dialogSheetState,
            onWideBandEnabledChange = viewModel::onWideBandEnabledChanged,
            onDismissSheetRequest = viewModel::onCloseBottomSheet
        )
    }

    companion object {
        val navigationObject: NavigationObject = NavigationObject(nameResourceId = R.string.button_adaptive_bluetooth)
    }
}
