/*
 * The insights not activated screen: a title, what insights offer, and the activate button, which
 * shows a progress indicator while the activation runs.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.OptimaButton
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle
import kotlinx.coroutines.flow.StateFlow

/**
 * Takes the StateFlow itself and collects it here, so the caller passes the view model's flow
 * unchanged.
 */
@Composable
fun InsightsNotActivatedScreen(isActivating: StateFlow<Boolean>, onActivateClicked: () -> Unit) {
    // Collects only while the lifecycle is at least STARTED, starts from the flow's current value
    // and recomposes on each change.
    val activating by isActivating.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.background)
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.insights_not_activated_title), style = LocalTextStyle.current.title)
        Spacer(Modifier.height(16.dp))
        // Uses the smaller description style under the title style.
        Text(stringResource(R.string.insights_not_activated_description), style = LocalTextStyle.current.descriptionMedium)
        Spacer(Modifier.height(32.dp))
        // Swapping the button for the indicator removes the tap target during activation. For
        // example, a tap sets true and shows the indicator; the workflow's result sets false and
        // brings the button back.
        if (activating) {
            CircularProgressIndicator()
        } else {
            // The click goes straight to the caller, whose handler ignores taps while an
            // activation is running.
            OptimaButton(
                text = stringResource(R.string.insights_not_activated_activate),
                color = Colors.brandPrimaryColor,
                onClick = onActivateClicked,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
