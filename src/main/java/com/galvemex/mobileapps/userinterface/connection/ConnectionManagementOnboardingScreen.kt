/*
 * The onboarding step about staying connected: the app keeps the connection to the hearing
 * devices in the background (it can be changed later in the settings), and continue.
 */
package com.galvemex.mobileapps.userinterface.connection

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.ThemePreviews
import com.galvemex.mobileapps.userinterface.pairingworkflow.components.PairingStepScreen

@Composable
fun ConnectionManagementOnboardingScreen(onContinueClicked: () -> Unit) {
    PairingStepScreen(
        title = stringResource(R.string.connection_management_onboarding_title),
        text = stringResource(R.string.connection_management_onboarding_text),
        primaryButtonText = stringResource(R.string.all_continue),
        onPrimaryClick = onContinueClicked,
    )
}

@ThemePreviews
@Composable
fun ConnectionManagementOnboardingScreenPreview() {
    ConnectionManagementOnboardingScreen {}
}
