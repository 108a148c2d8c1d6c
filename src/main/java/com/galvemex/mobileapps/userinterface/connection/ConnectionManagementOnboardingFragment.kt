/*
 * Shows the connection-management onboarding step as a Compose screen inside a Hilt fragment. The
 * injected view model is assigned to the base class's viewModel in onCreate. onCreateView then
 * wires the screen's continue action to that view model.
 */
package com.galvemex.mobileapps.userinterface.connection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class ConnectionManagementOnboardingFragment :
    Hilt_ConnectionManagementOnboardingFragment<ConnectionManagementOnboardingViewModel>() {

    override fun getManualScreenName(): ManualScreenName = ManualScreenName.ONBOARDING_CONNECTION_MANAGEMENT

    @Inject
    lateinit var connectionManagementOnboardingViewModel: ConnectionManagementOnboardingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateView, which reads viewModel to bind the continue callback.
        viewModel = connectionManagementOnboardingViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return inflater.optimaThemeComposeView(container) {
            // The bound reference captures the current viewModel, so a continue tap calls its
            // onClickContinue.
            ConnectionManagementOnboardingScreen(viewModel::onClickContinue)
        }
    }
}
