/*
 * The environment step of a rating: one button per listening environment, with its picture and
 * translated name. Tapping one records it and goes on (the item view model decides where). The
 * environment recorded before is marked, so coming back shows the earlier choice.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.patientinsights.Rating
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.ButtonWithOptionalLeadingAndTrailingIcons
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.EnvironmentRatingData
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingEnvironmentListItemViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors

/**
 * Gets the item view models already built by the caller; each one carries its environment,
 * picture, name and click handler, so this composable only lays them out and frames the chosen
 * one.
 */
@Composable
fun RatingScreenEnvironment(
    listItemViewModels: List<RatingEnvironmentListItemViewModel>,
    environmentData: EnvironmentRatingData,
) {
    // rate is collected with the lifecycle, so the step label follows the rating picked on the
    // first step and updates only while the screen is at least started.
    val rating by environmentData.rate.collectAsStateWithLifecycle()
    // Unlike rate, environment is read straight from the data rather than collected from a flow;
    // below, each item's environment is compared with it by equality to pick the frame.
    val chosen = environmentData.environment

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.background)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The step label depends on the rating. Rating.GOOD gives the two-of-three label; any
        // other value, null included, gives two-of-four, which lines up with the issue screen's
        // fixed three-of-four.
        RatingScreenHeader(
            stepResId = if (rating == Rating.GOOD) R.string.rating_step_two_of_three else R.string.rating_step_two_of_four,
            titleResId = R.string.ratingenvironment_title,
            descriptionResId = R.string.ratingenvironment_description,
        )
        // Items appear in list order. An empty list leaves only the header and the closing spacer.
        listItemViewModels.forEach { item ->
            val frame = if (item.environment == chosen) LocalColors.current.brandPrimary else Color.Transparent
            // Every button gets a border of the same 2 dp width, and only its colour changes, so
            // framed and unframed buttons keep the same size. Any item whose environment equals
            // the chosen one is framed.
            ButtonWithOptionalLeadingAndTrailingIcons(
                leadingIconResId = item.environmentImageResourceId,
                text = item.environmentName,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .border(2.dp, frame, RoundedCornerShape(12.dp))
                    .clickable { item.onEnvironmentListItemClicked() },
            )
            // Leaves 12 dp after each button; together with the 8 dp spacer below, the last button
            // ends 20 dp above the bottom of the scrolling content.
            Spacer(Modifier.height(12.dp))
        }
        Spacer(Modifier.height(8.dp))
    }
}
