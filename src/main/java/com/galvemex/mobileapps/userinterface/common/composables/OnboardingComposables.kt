/*
 * Building blocks of the onboarding screens: a full-screen container on the theme background, a
 * rounded card for a step's content, and the step's main (brand coloured) button.
 */
package com.galvemex.mobileapps.userinterface.common.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors

/**
 * Screens place an OnboardingCard and a ButtonMainOnboarding inside the container, which stacks
 * them at the bottom centre. The same all_medium_margin dimension pads the screen edge and the
 * card's inside, so card content lines up with the screen margin.
 */
@Composable
fun OnboardingContainerScreen(content: @Composable BoxScope.() -> Unit) {
    // Background before padding colours the whole screen while content is inset by the margin;
    // BoxScope lets children realign themselves away from BottomCenter.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(localColors.current.background)
            .padding(dimensionResource(R.dimen.all_medium_margin)),
        contentAlignment = Alignment.BottomCenter,
        content = content
    )
}

@Composable
fun OnboardingCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // fillMaxWidth is appended to the caller's modifier, so the card spans its parent whatever the
    // caller passes.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = localColors.current.itemBackground),
        border = BorderStroke(1.dp, localColors.current.cardBorder)
    ) {
        // Inner Box supplies the padding that Card itself does not add.
        Box(Modifier.padding(dimensionResource(R.dimen.all_medium_margin))) { content() }
    }
}

@Composable
fun ButtonMainOnboarding(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    // Like the card, the button always fills the width it is given, coloured with the brand
    // colour.
    OptimaButton(
        text = text,
        color = localColors.current.brandPrimary,
        onClick = onClick,
        modifier = modifier.fillMaxWidth()
    )
}
