/*
 * The lifestyle usage screen: the devices' average daily wearing time, today's steps and active
 * minutes with their progress towards the goals (a tap opens the goal's settings), and the share of
 * wearing time spent in each listening environment, grouped by sound category (a tap opens the
 * environment's details). Environments the devices did not report are left out.
 */
package com.galvemex.mobileapps.userinterface.usage.lifestyle.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle
import com.galvemex.mobileapps.userinterface.usage.lifestyle.data.Category
import com.galvemex.mobileapps.userinterface.usage.lifestyle.data.Environment
import com.galvemex.mobileapps.userinterface.usage.lifestyle.data.EnvironmentsMapData
import com.galvemex.mobileapps.userinterface.usage.lifestyle.data.UsageInfo

/**
 * Stateless: the wearing time arrives already formatted, the counters' click actions come inside
 * usageInfo, and an environment tap reports both the environment and its category.
 */
@Composable
fun UsageView(
    hiUsage: EnvironmentsMapData,
    averageWearingTime: String,
    usageInfo: UsageInfo,
    onEnvironmentClick: (Environment, Category) -> Unit,
) {
    val textStyle = LocalTextStyle.current
    // The padding follows verticalScroll, so it scrolls with the content while the background
    // covers the whole screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.background)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 16.dp),
    ) {
        Text(stringResource(R.string.usage_wearing_time_title), style = textStyle.primaryDark15sp)
        Spacer(Modifier.height(4.dp))
        // Shows the text as given; the tag lets UI tests read it.
        Text(averageWearingTime, style = textStyle.title, modifier = Modifier.testTag("usage_wearing_time"))
        Spacer(Modifier.height(24.dp))

        // Both counters are drawn unconditionally; the availability flags in UsageInfo play no
        // part in this view.
        HealthCounter(
            title = R.string.steps_counter_title,
            value = usageInfo.stepsCount,
            progress = usageInfo.stepsCountPercentage,
            onClick = usageInfo.openStepsSettings,
        )
        Spacer(Modifier.height(12.dp))
        HealthCounter(
            title = R.string.activity_minutes_counter_title,
            value = usageInfo.activityMinutesCount,
            progress = usageInfo.activeMinutesCountPercentage,
            onClick = usageInfo.openActiveMinutesSettings,
        )
        Spacer(Modifier.height(24.dp))

        // Looping over Category.entries fixes the section order to the enum's declaration order
        // (CONVERSATION, NO_CONVERSATION, MUSIC), whatever the map's order. A category missing
        // from the map becomes an empty list through orEmpty.
        Category.entries.forEach { category ->
            val environments = hiUsage.environmentsMap[category].orEmpty().filterNotNull()
            // A category whose list is empty or holds only nulls gets no header at all; for
            // example, MUSIC mapped to [null, null] leaves no trace on screen.
            if (environments.isNotEmpty()) {
                Text(stringResource(category.nameRes), style = textStyle.primaryDark15sp)
                Spacer(Modifier.height(8.dp))
                // Each row's click lambda captures both the environment and its category, so the
                // callback needs no lookup.
                environments.forEach { environment ->
                    EnvironmentRow(environment) { onEnvironmentClick(environment, category) }
                    Spacer(Modifier.height(8.dp))
                }
                // Adds to the 8 dp after the last row, giving 24 dp between sections.
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

/** A counter of today's activity: its title, the value and the progress towards the goal. */
@Composable
private fun HealthCounter(title: Int, value: String, progress: Float, onClick: () -> Unit) {
    // clip comes before background and clickable, so both the fill and the press ripple follow the
    // rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(LocalColors.current.itemBackground)
            .clickable(onClick = onClick)
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(title), style = LocalTextStyle.current.primaryDark15sp, modifier = Modifier.weight(1f))
            Text(value, style = LocalTextStyle.current.buttonTitle)
        }
        Spacer(Modifier.height(8.dp))
        // Progress is kept in 0..1: for example, 1.3 after the goal is exceeded draws a full bar,
        // and a negative value draws an empty one.
        LinearProgressIndicator(
            progress = { progress.coerceIn(0f, 1f) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Same rounded, clickable card style as the counters, showing one environment's icon, name and
 * share.
 */
@Composable
private fun EnvironmentRow(environment: Environment, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(LocalColors.current.itemBackground)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(environment.drawable), contentDescription = null, modifier = Modifier.size(32.dp))
        Spacer(Modifier.width(12.dp))
        // weight(1f) lets the name take the free width, pushing the percentage to the row's end.
        Text(stringResource(environment.name), style = LocalTextStyle.current.buttonTitle, modifier = Modifier.weight(1f))
        // Uses the same format resource as the details screen, so both show the share identically.
        Text(
            stringResource(R.string.usage_percentage, environment.usagePercentage),
            style = LocalTextStyle.current.buttonDescription,
        )
    }
}
