/*
 * The location permission step before the permission is granted: why the app needs location
 * (finding lost hearing devices), a button that asks for it and one that skips the step.
 */
package com.galvemex.mobileapps.userinterface.common.permission.backgroundlocation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.ButtonMainOnboarding
import com.galvemex.mobileapps.userinterface.common.composables.OnboardingCard
import com.galvemex.mobileapps.userinterface.common.composables.OnboardingContainerScreen
import com.galvemex.mobileapps.userinterface.common.permission.backgroundlocation.LocationPermissionFlowActions
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

/**
 * Holds no state of its own: it only forwards the two clicks to the given flow actions, so what
 * follows a click is decided by their implementation.
 */
@Composable
fun AskLocationPermissionScreen(locationPermissionFlowActions: LocationPermissionFlowActions) {
    OnboardingContainerScreen {
        OnboardingCard {
            // Column stacks the parts top to bottom, and its scope is what lets both buttons use
            // align to center horizontally.
            Column {
                Text(text = stringResource(R.string.location_permission_title), style = localTextStyle.current.title)
                // A Spacer with padding is an empty box padded on every side, so the vertical gap
                // is twice the margin: a margin of 8dp leaves 16dp.
                Spacer(Modifier.padding(dimensionResource(R.dimen.all_small_margin)))
                Text(text = stringResource(R.string.location_permission_message), style = localTextStyle.current.descriptionSmall)
                // The same doubling with the medium margin separates the text from the buttons.
                Spacer(Modifier.padding(dimensionResource(R.dimen.all_medium_margin)))
                // Its trailing lambda asks for the permission through onAlwaysAllowButtonClicked.
                ButtonMainOnboarding(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.location_permission_allow)
                ) { locationPermissionFlowActions.onAlwaysAllowButtonClicked() }
                TextButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    onClick = { locationPermissionFlowActions.onNextButtonClicked() }
                ) {
                    // An explicit color on the Text overrides the content color the TextButton
                    // would otherwise give its label.
                    Text(text = stringResource(R.string.location_permission_not_now), color = localColors.current.brandPrimary)
                }
            }
        }
    }
}
