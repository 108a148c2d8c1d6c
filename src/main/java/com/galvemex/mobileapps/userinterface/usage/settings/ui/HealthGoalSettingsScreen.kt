/*
 * The health goal settings screen: what the goal is for, the goal itself in large figures with its
 * unit, and buttons to lower and raise it by the rule's step.
 */
package com.galvemex.mobileapps.userinterface.usage.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle
import com.galvemex.mobileapps.userinterface.usage.settings.data.HealthSettingsRule
import java.text.DecimalFormat
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps no state of its own. The goal comes in as a flow and clicks go out as callbacks, so the
 * figure shown changes only when the caller emits a new goal after handling a click.
 */
@Composable
fun HealthGoalSettingsScreen(
    rule: HealthSettingsRule,
    goal: StateFlow<Int>,
    onDecreaseClicked: () -> Unit,
    onIncreaseClicked: () -> Unit,
) {
    // Collection follows the lifecycle. While the screen is below the started state, updates are
    // not collected and the last collected goal stays on screen.
    val currentGoal by goal.collectAsStateWithLifecycle()
    // Only STEPS_RULE selects the step texts. Every other rule gets the activity-minutes
    // description and unit.
    val isSteps = rule == HealthSettingsRule.STEPS_RULE
    val textStyle = LocalTextStyle.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.background)
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(if (isSteps) R.string.healthgoal_steps_description else R.string.healthgoal_activityminutes_description),
            style = textStyle.descriptionMedium,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(32.dp))
        // The pattern "#,##0" groups thousands and drops decimals: 10000 shows as "10,000"
        // (grouping sign from the default locale) and 0 as "0". The test tag lets UI tests find
        // this figure.
        Text(
            text = DecimalFormat("#,##0").format(currentGoal.toLong()),
            style = textStyle.title,
            modifier = Modifier.testTag("health_goal_value"),
        )
        Text(
            text = stringResource(if (isSteps) R.string.healthgoal_steps_unit else R.string.healthgoal_activityminutes_unit),
            style = textStyle.descriptionSmall,
        )
        Spacer(Modifier.height(32.dp))
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // Enabled only while the goal is above minimumGoal. With a minimum of 1000 and a goal
            // of 1000, the button is disabled. The screen only disables the button and leaves any
            // limit on the new value to onDecreaseClicked.
            OutlinedButton(onClick = onDecreaseClicked, enabled = currentGoal > rule.minimumGoal) {
                Text(stringResource(R.string.healthgoal_decrease))
            }
            Spacer(Modifier.width(24.dp))
            // Mirrors the decrease button: enabled only while the goal is strictly below
            // maximumGoal.
            OutlinedButton(onClick = onIncreaseClicked, enabled = currentGoal < rule.maximumGoal) {
                Text(stringResource(R.string.healthgoal_increase))
            }
        }
    }
}
