/*
 * Shows the lifestyle usage summary and passes environment taps on to the view model. onCreate
 * sets the base class view model from the injected instance and starts navigation event handling.
 * While the fragment is resumed, it also runs syncWhenConnected. onCreateView then renders three
 * view model flows as Compose state.
 */
package com.galvemex.mobileapps.userinterface.usage.lifestyle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.usage.lifestyle.presentation.UsageViewModel
import com.galvemex.mobileapps.userinterface.usage.lifestyle.ui.UsageView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class UsageFragment : Hilt_UsageFragment<UsageViewModel>() {

    @Inject
    lateinit var usageViewModel: UsageViewModel

    override fun getManualScreenName(): ManualScreenName = ManualScreenName.STATISTICS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = usageViewModel
        processNavigationEvents(viewModel)

        // repeatOnLifecycle starts the block each time the fragment reaches RESUMED and cancels it
        // when the fragment leaves that state. So syncWhenConnected runs again after every resume
        // and is stopped when the fragment pauses.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.syncWhenConnected()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return optimaThemeComposeView(inflater, container) {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
            // Each new value recomposes UsageView with the latest hiUsage, usageInfo and average
            // wearing time.
            val hiUsage = viewModel.hiUsageFlow.collectAsStateWithLifecycle().value
            val usageInfo = viewModel.usageInfoFlow.collectAsStateWithLifecycle().value
            val averageWearingTime = viewModel.averageWearingTime.collectAsStateWithLifecycle().value

            UsageView(
                hiUsage = hiUsage,
                averageWearingTime = averageWearingTime,
                usageInfo = usageInfo,
                onEnvironmentClick = viewModel::navigateToDetailsScreen,
            )
        }
    }

    companion object {
        /**
         * Unlike the details screen's navigation object, this one turns off the settings button.
         */
        val navigationObject = NavigationObject(
            actionButtonVisibility = false,
            nameResourceId = R.string.navigation_title_lifestyle,
        )
    }

}
