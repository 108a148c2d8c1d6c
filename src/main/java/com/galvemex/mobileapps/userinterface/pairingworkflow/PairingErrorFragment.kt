/*
 * The screen shown when pairing did not succeed: the reason, Retry and continuing without
 * pairing. The injected view model is copied into viewModel in onCreate, before onCreateView
 * reads it.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.pairingworkflow.components.PairingStepScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt_PairingErrorFragment injects this fragment once in onAttach, so pairingErrorViewModel is
 * already set when onCreate runs.
 */
@AndroidEntryPoint
class PairingErrorFragment : Hilt_PairingErrorFragment<PairingErrorViewModel>() {

    @Inject
    lateinit var pairingErrorViewModel: PairingErrorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This assignment must happen before onCreateView, whose Compose content reads viewModel.
        viewModel = pairingErrorViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = optimaThemeComposeView(inflater, container) {
        // This stays null until the pairing observer reports a failed side whose error code is not
        // NONE, and it is collected only while the view is started.
        val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()
        // The generic error text is shown whenever errorMessage is null. Retry makes the workflow
        // search again, and the secondary button continues without pairing.
        PairingStepScreen(
            title = stringResource(R.string.pairing_error_title),
            text = errorMessage ?: stringResource(R.string.pairing_error_text),
            primaryButtonText = stringResource(R.string.pairing_retry),
            onPrimaryClick = viewModel::onRetryButtonClicked,
            secondaryButtonText = stringResource(R.string.pairing_continue_without_pairing),
            onSecondaryClick = viewModel::onNextButtonClicked,
        )
    }
}
