/*
 * The layout the pairing steps share: an onboarding card at the bottom of the screen with a
 * title, an explanation, optional step content (a list, a progress indicator), a main button and
 * up to two text buttons under it (back, demo mode, later). Buttons with a null text are left out.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.ButtonMainOnboarding
import com.galvemex.mobileapps.userinterface.common.composables.OnboardingCard
import com.galvemex.mobileapps.userinterface.common.composables.OnboardingContainerScreen
import com.galvemex.mobileapps.userinterface.designsystem.ThemePreviews
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

/**
 * Each button is drawn only when its text is non-null. Every click lambda defaults to doing
 * nothing, so a text passed without a handler gives a button that does nothing. primaryButtonText
 * has no default value and must always be passed, even if it is null.
 */
@Composable
fun PairingStepScreen(
    title: String,
    text: String,
    primaryButtonText: String?,
    onPrimaryClick: () -> Unit = {},
    secondaryButtonText: String? = null,
    onSecondaryClick: () -> Unit = {},
    tertiaryButtonText: String? = null,
    onTertiaryClick: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit = {},
) {
    OnboardingContainerScreen {
        // The card is aligned to the bottom centre of the container, so the step sits at the foot
        // of the screen.
        OnboardingCard(modifier = Modifier.align(Alignment.BottomCenter)) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(text = title, style = localTextStyle.current.title)
                Spacer(Modifier.height(dimensionResource(R.dimen.all_medium_margin)))
                Text(text = text, style = localTextStyle.current.descriptionSmall)
                Spacer(Modifier.height(dimensionResource(R.dimen.all_medium_margin)))
                // Step content goes between the explanation and the buttons. With the default
                // empty content nothing is drawn here, and the spacer above still separates the
                // text from what follows.
                content()
                if (primaryButtonText != null) {
                    // This spacer sits inside the check, so with no main button the text buttons
                    // follow the content directly.
                    Spacer(Modifier.height(dimensionResource(R.dimen.all_medium_margin)))
                    ButtonMainOnboarding(text = primaryButtonText, onClick = onPrimaryClick)
                }
                // The text buttons stack in a fixed order under the main button: secondary first,
                // then tertiary.
                if (secondaryButtonText != null) {
                    PairingTextButton(secondaryButtonText, onSecondaryClick)
                }
                if (tertiaryButtonText != null) {
                    PairingTextButton(tertiaryButtonText, onTertiaryClick)
                }
            }
        }
    }
}

@Composable
private fun ColumnScope.PairingTextButton(text: String, onClick: () -> Unit) {
    // align is available because this is a ColumnScope extension. It centres the button in the
    // full-width column, while the title and the explanation stay at the start.
    TextButton(onClick = onClick, modifier = Modifier.align(Alignment.CenterHorizontally)) {
        Text(text = text, color = localColors.current.brandPrimary, textAlign = TextAlign.Center)
    }
}

@ThemePreviews
@Composable
fun PairingStepScreenPreview() {
    // Only Next and Back appear here. The tertiary text is left null, and every click keeps its
    // empty default.
    PairingStepScreen(
        title = "Title",
        text = "Explanation of the step.",
        primaryButtonText = "Next",
        secondaryButtonText = "Back",
    )
}
