/*
 * The issue step of a negative rating: one button per problem type that fits the chosen
 * environment, each with its translated name. Tapping one records it and goes on to the details.
 * The list follows the caller's state flow, which is rebuilt whenever the screen starts.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.ButtonWithOptionalLeadingAndTrailingIcons
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingIssueListItemViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import kotlinx.coroutines.flow.StateFlow

/**
 * Takes the flow itself rather than a list, so the buttons are redrawn whenever the caller
 * publishes a new list, without the composable being set up again.
 */
@Composable
fun RatingScreenIssues(ratingIssueListItemViewModels: StateFlow<List<RatingIssueListItemViewModel>>) {
    // Collection runs only while the lifecycle is at least started. The first frame uses the
    // flow's current value, so the list shows at once instead of starting empty.
    val items by ratingIssueListItemViewModels.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.background)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The step label is fixed here, while the environment step picks between three and four
        // steps from the rating.
        RatingScreenHeader(
            stepResId = R.string.rating_step_three_of_four,
            titleResId = R.string.ratingissue_title,
            descriptionResId = R.string.ratingissue_description,
        )
        // Unlike the environment and selection steps, these buttons get no frame and no icon, so
        // no earlier choice is marked. A tap only calls onIssueListItemClicked, and an empty list
        // shows just the header.
        items.forEach { item ->
            ButtonWithOptionalLeadingAndTrailingIcons(
                leadingIconResId = null,
                text = item.issueName,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .clickable { item.onIssueListItemClicked() },
            )
            // 12 dp after each button, plus the 8 dp spacer below, leaves 20 dp under the last
            // one.
            Spacer(Modifier.height(12.dp))
        }
        Spacer(Modifier.height(8.dp))
    }
}
