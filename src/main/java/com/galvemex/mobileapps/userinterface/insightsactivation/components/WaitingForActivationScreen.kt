/*
 * A screen that waits: a centred progress indicator on the theme's background, shown while what
 * the screen needs (an activation, a device's features) is not known yet.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.galvemex.mobileapps.userinterface.designsystem.ThemePreviews
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors

@Composable
fun WaitingForActivationScreen(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(localColors.current.background),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = localColors.current.brandPrimary)
    }
}

@ThemePreviews
@Composable
fun WaitingForActivationScreenPreview() {
    WaitingForActivationScreen()
}
