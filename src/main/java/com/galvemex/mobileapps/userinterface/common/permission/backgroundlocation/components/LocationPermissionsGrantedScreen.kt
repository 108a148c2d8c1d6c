/*
 * Shows the location-permission flow's step for when location access is already granted: a
 * bottom-aligned onboarding card holding a message and a continue button, a smaller hint beneath
 * it, then a fixed bottom gap. Clicks leave only through the supplied
 * LocationPermissionFlowActions, and only onNextButtonClicked is ever called here. Text colours
 * and styles come from the localColors and localTextStyle composition locals, so they must be
 * provided above these composables.
 */
package com.galvemex.mobileapps.userinterface.common.permission.backgroundlocation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.ButtonMainOnboarding
import com.galvemex.mobileapps.userinterface.common.composables.OnboardingCard
import com.galvemex.mobileapps.userinterface.common.composables.OnboardingContainerScreen
import com.galvemex.mobileapps.userinterface.common.permission.backgroundlocation.LocationPermissionFlowActions
import com.galvemex.mobileapps.userinterface.designsystem.ThemePreviews
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

@Composable
fun LocationPermissionsGrantedScreen(actions: LocationPermissionFlowActions) {
    OnboardingContainerScreen {
        Column {
            Box {
                // The card is wrapped in a Box because align(Alignment.BottomCenter) is a BoxScope
                // modifier.
                OnboardingCard(modifier = Modifier.align(Alignment.BottomCenter)) {
                    LocationPermissionGrantedCardContent(actions)
                }
            }
            // Centered through ColumnScope alignment and pushed below the card by the extra-large
            // margin.
            EditLaterText(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = dimensionResource(R.dimen.all_extralarge_margin))
            )
            // Keeps a fixed gap below the hint.
            Spacer(Modifier.size(dimensionResource(R.dimen.location_granted_bottom_margin)))
        }
    }
}

@Composable
fun LocationPermissionGrantedCardContent(actions: LocationPermissionFlowActions) {
    Column {
        Text(
            text = stringResource(id = R.string.location_services_already_granted),
            style = localTextStyle.current.descriptionSmall,
            lineHeight = 25.sp
        )
        // Padding on an empty Spacer applies to every side, so the gap is twice the medium margin;
        // a 16dp margin gives a 32dp gap.
        Spacer(modifier = Modifier.padding(dimensionResource(R.dimen.all_medium_margin)))
        ButtonMainOnboarding(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.all_continue)
        ) {
            // Continuing hands control back to the flow through this single callback.
            actions.onNextButtonClicked()
        }
    }
}

@Composable
fun EditLaterText(modifier: Modifier = Modifier) {
    // The AnnotatedString carries no spans; size is fixed at 13sp rather than taken from the
    // theme's text styles.
    Text(
        text = AnnotatedString(stringResource(id = R.string.location_services_change_settings)),
        modifier = modifier,
        style = TextStyle(color = localColors.current.primaryText, fontSize = 13.sp)
    )
}

@ThemePreviews
@Composable
fun LocationPermissionsGrantedScreenPreview() {
    // No-op actions, so the preview's button does nothing.
    LocationPermissionsGrantedScreen(
        object : LocationPermissionFlowActions {
            override fun onAlwaysAllowButtonClicked() {}
            override fun onNextButtonClicked() {}
        }
    )
}
