/*
 * Builds the header for rating screens: an optional step label, a title and a description, stacked
 * and centered on the themed background. Colors and text styles come from the localColors and
 * localTextStyle composition locals, so these composables must run where those are provided.
 * RatingScreenHeader hands the step id to RatingScreenHeaderStep, and the preview functions render
 * it with sample strings, with and without a step.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

@Composable
fun RatingScreenHeader(
    @StringRes stepResId: Int?,
    @StringRes titleResId: Int,
    @StringRes descriptionResId: Int,
    modifier: Modifier = Modifier,
) {
    val colors = localColors.current

    Column(
        modifier = modifier
            .background(colors.background)
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Gaps are Spacers sized only by padding: vertical 6.dp gives a 12.dp gap here, and the
        // later 10.dp spacers give 20.dp each.
        Spacer(Modifier.padding(vertical = 6.dp))
        // Both spacers around the step text get this 3.dp padding, so there is 6.dp above and
        // below it; with a null id none of this space appears and the title moves up.
        RatingScreenHeaderStep(
            stepResId = stepResId,
            modifier = Modifier.padding(vertical = 3.dp),
        )

        Text(
            text = stringResource(titleResId),
            style = localTextStyle.current.ratingTitle,
        )
        Spacer(Modifier.padding(vertical = 10.dp))
        // Unlike the title, this Text fills the width, so the column's centering does not place it
        // and its line alignment comes from the ratingDescription style.
        Text(
            text = stringResource(descriptionResId),
            modifier = Modifier.fillMaxWidth(),
            style = localTextStyle.current.ratingDescription,
        )
        Spacer(Modifier.padding(vertical = 10.dp))
    }
}

@Composable
fun RatingScreenHeaderPreview() {
    RatingScreenHeader(
        stepResId = R.string.ratingsubmitteddialog_message_submitted,
        titleResId = R.string.ratingdetails_title,
        descriptionResId = R.string.ratingsubmitteddialog_message_description,
    )
}

@Composable
fun RatingScreenHeaderPreviewWithoutStep() {
    RatingScreenHeader(
        stepResId = null,
        titleResId = R.string.ratingdetails_title,
        descriptionResId = R.string.ratingdetails_commentheader_happy,
    )
}

// Shows nothing when no step text is given.
@Composable
private fun RatingScreenHeaderStep(
    @StringRes stepResId: Int?,
    modifier: Modifier = Modifier,
) {
    stepResId?.let { step ->
        Spacer(modifier)
        Text(
            text = stringResource(step),
            style = localTextStyle.current.ratingStep,
        )
        Spacer(modifier)
    }
}

@Composable
fun RatingScreenHeaderStepPreview() {
    RatingScreenHeaderStep(stepResId = R.string.rating_step_three_of_three)
}
