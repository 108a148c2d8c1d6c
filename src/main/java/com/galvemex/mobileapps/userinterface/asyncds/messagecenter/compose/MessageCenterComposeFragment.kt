/*
 * Hosts the message center screen in a Compose view: onCreate installs the injected view model and
 * wires its navigation events, and onCreateView renders the screen from the view model's state and
 * offline flag, passing user actions back to it as method references.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MessageCenterComposeFragment : Hilt_MessageCenterComposeFragment<MessageCenterComposeViewModel>() {
    companion object {
        val navigationObject = NavigationObject(
            nameResourceId = R.string.ads_messagecenter_title,
        )
    }

    @Inject
    lateinit var messageCenterComposeViewModel: MessageCenterComposeViewModel

    override fun getManualScreenName(): ManualScreenName =
        ManualScreenName.ADS_MESSAGE_CENTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The injected instance becomes the inherited view model here so that
        // processNavigationEvents and the Compose content below both use it.
        viewModel = messageCenterComposeViewModel
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return optimaThemeComposeView(inflater, container) {
            // Both flows are collected only while the lifecycle is at least started, and each new
            // value recomposes the screen.
            val isOfflineDialogVisible by viewModel.showOfflineError.collectAsStateWithLifecycle()
            val screenState by viewModel.state.collectAsStateWithLifecycle()

            MessageCenterScreen(
                messageCenterScreenState = screenState,
                isOfflineDialogVisible = isOfflineDialogVisible,
                onCreate = viewModel::create,
                onRetry = viewModel::retryConnection,
                onSelectMessage = viewModel::onClickFitting,
                onDismissOfflineDialog = viewModel::dismissOfflineError,
            )
        }
    }
}
