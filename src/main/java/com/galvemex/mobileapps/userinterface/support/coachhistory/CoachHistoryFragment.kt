/*
 * Shows the coach message history as a Compose screen. The fragment registers its injected view
 * model and starts navigation event handling. It then binds the view model's message list, loading
 * state and load-failure state to CoachHistory, and sends message taps and reload requests back to
 * the view model's handlers.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class CoachHistoryFragment : Hilt_CoachHistoryFragment<CoachHistoryViewModel>() {
    @Inject
    lateinit var coachHistoryViewModel: CoachHistoryViewModel

    companion object {
        /**
         * Navigation entry whose title comes from the coach history string resource. It lives in
         * the companion, so it exists without any fragment instance.
         */
        val navigationObject: NavigationObject = NavigationObject(
            nameResourceId = R.string.coach_history_title
        )
    }

    override fun getManualScreenName(): ManualScreenName = ManualScreenName.COACH_HISTORY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the next line passes viewModel to processNavigationEvents.
        viewModel = coachHistoryViewModel
        processNavigationEvents(this, viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.optimaThemeComposeView(container) {
        // Method references are bound to the current view model, so taps and reloads call its
        // handlers directly.
        CoachHistory(
            messages = viewModel.coachMessagesList,
            isLoading = viewModel.loading,
            onMessageClick = viewModel::onCoachMessageClicked,
            notificationsLoadFailed = viewModel.loadFailed,
            onReloadCoachHistoryClicked = viewModel::onReloadCoachHistoryClicked
        )
    }
}
