/*
 * The notification center screen. In its content state it shows the coach notifications switch,
 * an advice to allow notifications while the permission is missing, an advice to turn the coach on
 * in the Insights settings (with a button that opens them), and a banner with the latest failed
 * change. In its error state it shows a message and a retry button.
 */
package com.galvemex.mobileapps.userinterface.settings.notifications

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.BannerError
import com.galvemex.mobileapps.userinterface.settings.composables.SettingsSwitchRow

/**
 * NotificationCenterScreen picks the content or the error view from the state's class;
 * NotificationCenterContent turns the NotificationCenter state's flows into Compose state and
 * renders the banner, the coach switch and the two advices, while NotificationCenterError offers a
 * retry. The screen does not navigate itself: opening the Insights settings is left to the
 * caller's callback. This public tag marks the coach switch so tests can find it.
 */
const val COACH_NOTIFICATIONS_SWITCH_TAG = "coach_notifications_switch"

@Composable
fun NotificationCenterScreen(
    state: NotificationCenterScreenState,
    onNavigateToInsightsSettings: () -> Unit,
) {
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        when (state) {
            is NotificationCenterScreenState.NotificationCenter -> NotificationCenterContent(state, onNavigateToInsightsSettings)
            is NotificationCenterScreenState.Error -> NotificationCenterError(state)
        }
    }
}

@Composable
private fun NotificationCenterContent(
    state: NotificationCenterScreenState.NotificationCenter,
    onNavigateToInsightsSettings: () -> Unit,
) {
    // Keyed on state, unlike a plain remember: a new state object clears the banner, so an error
    // from an older state is not carried over.
    var bannerError by remember(state) { mutableStateOf<BannerError?>(null) }
    // Restarts with each state, dropping the old errors flow; each error that arrives replaces the
    // one shown.
    LaunchedEffect(state) {
        state.errors.collect { bannerError = it }
    }
    val toggle = state.coachNotificationsToggleState
    val enabled by toggle.enabled.collectAsStateWithLifecycle()
    val checked by toggle.checked.collectAsStateWithLifecycle()
    // The two advice flags are independent, so none, one or both advices can show below the
    // switch.
    val showNotificationAdvice by state.showEnableNotificationAdvice.collectAsStateWithLifecycle()
    val showCoachAdvice by state.showEnableCoachAdvice.collectAsStateWithLifecycle()

    Column {
        // The banner sits above the switch and carries its own test tag; its text comes from the
        // error's string resource id.
        bannerError?.let { error ->
            Text(
                text = stringResource(error.messageId),
                color = MaterialTheme.colorScheme.onErrorContainer,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("notification_center_error_banner"),
            )
        }
        // A toggle without a description id passes null, and a tap goes straight to the toggle's
        // onCheckedChanged rather than through a screen callback.
        SettingsSwitchRow(
            title = stringResource(toggle.nameStringId),
            description = toggle.descriptionStringId?.let { stringResource(it) },
            checked = checked,
            enabled = enabled,
            onCheckedChange = toggle::onCheckedChanged,
            switchTestTag = COACH_NOTIFICATIONS_SWITCH_TAG,
        )
        if (showNotificationAdvice) {
            Text(
                text = stringResource(R.string.notification_center_enable_notifications_advice),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            )
        }
        if (showCoachAdvice) {
            Text(
                text = stringResource(R.string.notification_center_enable_coach_advice),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            )
            // Only the coach advice has a button, and it just calls onNavigateToInsightsSettings.
            TextButton(onClick = onNavigateToInsightsSettings, modifier = Modifier.padding(horizontal = 8.dp)) {
                Text(stringResource(R.string.notification_center_open_insights_settings))
            }
        }
    }
}

@Composable
private fun NotificationCenterError(state: NotificationCenterScreenState.Error) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = stringResource(R.string.notification_center_load_failed), style = MaterialTheme.typography.bodyMedium)
        // The error state carries its own retry, so this view needs no callback from the screen.
        Button(onClick = state::retry, modifier = Modifier.padding(top = 16.dp)) {
            Text(stringResource(R.string.notification_center_retry))
        }
    }
}
