/*
 * Draws the insights settings: for each feature a row with its name, description and switch (busy
 * while a change is sent), a banner with the last error, and a deactivate button that opens the
 * deactivation dialog. When the features could not be loaded, an error text with a retry button
 * stands instead.
 */
package com.galvemex.mobileapps.userinterface.settings.insights

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.BannerError
import com.galvemex.mobileapps.userinterface.common.composables.OptimaButton
import com.galvemex.mobileapps.userinterface.common.utility.ToggleState
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle
import kotlinx.coroutines.flow.StateFlow

/**
 * State flows down and actions flow up: InsightsSettingsScreen collects the screen state and picks
 * the settings content or the load-error view, SettingsContent turns the Settings object's flows
 * into Compose state and lays out the banner, toggle rows, deactivate button and dialog, and
 * ToggleRow renders one ToggleState. Every input, the dialog's events included, reaches the view
 * model through onAction, except a switch change, which ToggleRow hands to the toggle's own
 * onCheckedChanged.
 */
@Composable
fun InsightsSettingsScreen(
    state: StateFlow<InsightsSettingsScreenState>,
    onAction: (InsightsActions) -> Unit,
) {
    // Collection runs only while the lifecycle is at least started, and each new state recomposes
    // the branch below.
    val screenState by state.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.background)
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
    ) {
        // Binding the value to current smart-casts it to Settings in the first branch.
        when (val current = screenState) {
            is InsightsSettingsScreenState.Settings -> SettingsContent(current, onAction)
            InsightsSettingsScreenState.Error -> {
                Text(stringResource(R.string.insights_settings_load_error), style = LocalTextStyle.current.error)
                Spacer(Modifier.height(16.dp))
                OptimaButton(
                    text = stringResource(R.string.all_retry),
                    color = Colors.brandPrimaryColor,
                    onClick = { onAction(InsightsActions.Retry) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

@Composable
private fun SettingsContent(settings: InsightsSettingsScreenState.Settings, onAction: (InsightsActions) -> Unit) {
    // Not keyed on settings, so while this content stays on screen the last error text survives a
    // new Settings object until a later error replaces it.
    var lastError by remember { mutableStateOf<BannerError?>(null) }
    // Keyed on settings: a new Settings object cancels collecting the old errors flow and starts
    // on the new one, keeping only the latest error.
    LaunchedEffect(settings) {
        settings.errors.collect { lastError = it }
    }
    // Each read of deactivateEnabled starts a new flow (false until it hears): read it once
    val deactivateEnabled by remember(settings) { settings.deactivateEnabled }.collectAsStateWithLifecycle()
    val deactivationState by settings.deactivationState.collectAsStateWithLifecycle()

    lastError?.let {
        Text(stringResource(it.messageId), style = LocalTextStyle.current.error)
        Spacer(Modifier.height(12.dp))
    }
    // One row per toggle in list order, each followed by 16 dp; with the extra spacer below, the
    // last row ends 32 dp above the button.
    settings.toggleStates.forEach { toggle ->
        ToggleRow(toggle)
        Spacer(Modifier.height(16.dp))
    }
    Spacer(Modifier.height(16.dp))
    // Pressing only sends StartDeactivation; what the dialog shows comes from the deactivation
    // state the view model then emits, and the button stays disabled while deactivateEnabled is
    // false.
    OptimaButton(
        text = stringResource(R.string.ratingsettings_deactivate),
        color = Colors.brandPrimaryColor,
        onClick = { onAction(InsightsActions.StartDeactivation) },
        modifier = Modifier.fillMaxWidth(),
        enabled = deactivateEnabled,
    )
    // Composed on every pass with the current dialog state; its events go through the same
    // onAction as the rest of the screen.
    InsightsDeactivationDialog(state = deactivationState, onEvent = onAction)
}

@Composable
private fun ToggleRow(toggle: ToggleState) {
    val checked by toggle.checked.collectAsStateWithLifecycle()
    val enabled by toggle.enabled.collectAsStateWithLifecycle()
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(stringResource(toggle.nameStringId), style = LocalTextStyle.current.buttonTitle)
            toggle.descriptionStringId?.let { Text(stringResource(it), style = LocalTextStyle.current.descriptionSmall) }
        }
        // The switch is controlled: a tap passes the new value to onCheckedChanged, and it shows
        // that value only once the toggle's checked flow emits it.
        Switch(
            checked = checked,
            onCheckedChange = toggle::onCheckedChanged,
            enabled = enabled,
        )
    }
}
