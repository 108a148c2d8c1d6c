/*
 * Builds the details step of a rating flow: a scrolling screen that shows the chosen feedback, the
 * environment and, for negative ratings, the issue as buttons, then a free-text comment box and a
 * submit footer. RatingScreenDetails collects the rating, issue and submit-enabled flows as
 * lifecycle-aware state and derives one positive-rating flag. Child composables use that flag to
 * pick their strings, images and step counter. Comment text is held inside
 * RatingScreenDetailsComment and reported upward through onCommentChanged. Submission reaches the
 * caller only through onSubmit from the footer.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.galvemex.mobileapps.patientinsights.ProblemType
import com.galvemex.mobileapps.patientinsights.Rating
import com.galvemex.mobileapps.patientinsights.Situation
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.ButtonWithOptionalLeadingAndTrailingIcons
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.EnvironmentRatingData
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle

import kotlinx.coroutines.flow.StateFlow

@Composable
fun RatingScreenDetails(
    environmentRating: EnvironmentRatingData,
    translateEnvironment: (Situation?) -> String,
    translateIssue: (ProblemType) -> String,
    submitRatingCanExecute: StateFlow<Boolean>,
    onSubmit: () -> Unit,
    onCommentChanged: (String) -> Unit,
) {
    // The footer's isActive follows the caller's StateFlow, so the caller alone decides when
    // submitting is allowed.
    val isActive by submitRatingCanExecute.collectAsStateWithLifecycle()
    // Rate and issue are null until their flows emit, so the first frames treat the rating as not
    // positive and the issue as absent.
    val rating = environmentRating.rate.collectAsStateWithLifecycle(initialValue = null).value
    val issue = environmentRating.issue.collectAsStateWithLifecycle(initialValue = null).value
    // This is keyed on rating so each new emission rebuilds the derived value; only Rating.GOOD
    // counts as positive, so null or any other rating takes the negative layout.
    val isPositiveRating by remember(rating) { derivedStateOf { rating == Rating.GOOD } }
    // Without an issue the label falls back to the all_empty string instead of calling
    // translateIssue.
    val environmentName = issue?.let { translateIssue(issue) } ?: stringResource(id = R.string.all_empty)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.background)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The step counter depends on the rating: positive shows step three of three,
            // otherwise four of four.
            RatingScreenHeader(
                if (isPositiveRating) R.string.rating_step_three_of_three else R.string.rating_step_four_of_four,
                R.string.ratingdetails_title,
                R.string.ratingissue_description,
                Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.padding(vertical = 4.dp))
            // The arguments are positional: the translated situation fills environmentName and the
            // issue label fills issue. A missing environment gives a null image and passes null to
            // translateEnvironment.
            RatingScreenDetailsButtons(
                isPositiveRating, environmentRating.environment?.imageResourceId, translateEnvironment(environmentRating.environment?.hiEvaluationFeedbackSituation), environmentName
            )

            Spacer(modifier = Modifier.padding(vertical = 4.dp))
            RatingScreenDetailsComment(isPositiveRating, onCommentChanged)
            Spacer(modifier = Modifier.padding(vertical = 10.dp))
        }

        // SpaceBetween on the outer column pushes this footer to the bottom when the content is
        // shorter than the screen.
        RatingScreenFooter(
            iconResource = null, textResource = R.string.ratingdetails_submit, onClick = onSubmit,
            modifier = Modifier.padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 20.dp), enabled = isActive
        )
    }
}

/**
 * Each button receives the caller's modifier plus full width and 24dp horizontal padding, and
 * padding sets the vertical gap between buttons.
 */
@Composable
fun RatingScreenDetailsButtons(
    positiveRating: Boolean, environmentImageRes: Int?, environmentName: String, issue: String, modifier: Modifier = Modifier, padding: Dp = 16.dp
) {
    val feedbackImage = if (positiveRating) R.drawable.feedback_positive else R.drawable.feedback_negative
    val feedback = if (positiveRating) R.string.ratingdetails_header_happy else R.string.ratingdetails_header_sad

    ButtonWithOptionalLeadingAndTrailingIcons(feedbackImage, stringResource(feedback), modifier.fillMaxWidth().padding(horizontal = 24.dp))

    Spacer(modifier = Modifier.height(padding))

    ButtonWithOptionalLeadingAndTrailingIcons(environmentImageRes, environmentName, modifier.fillMaxWidth().padding(horizontal = 24.dp))

    // The issue is only shown for a negative rating
    if (positiveRating.not()) {
        Spacer(modifier = Modifier.height(padding))

        // The issue row has no leading icon, unlike the feedback and environment rows.
        ButtonWithOptionalLeadingAndTrailingIcons(null, issue, modifier.fillMaxWidth().padding(horizontal = 24.dp))
    }
}


@PreviewNexus5
@Composable
fun RatingScreenDetailsButtonsPreview() {
    // The preview uses a positive rating, so the issue string is passed but never drawn.
    RatingScreenDetailsButtons(true, R.drawable.ic_360_car, stringResource(R.string.enum_programtype_dynamic_car_v2), stringResource(R.string.enum_problemtype_car_understanding_radio))
}

@Composable
fun RatingScreenDetailsComment(positiveRating: Boolean, onCommentChanged: (String) -> Unit, modifier: Modifier = Modifier) {
    // The text is remembered without a key, so it survives recomposition but starts empty whenever
    // this composable enters composition; the parent sees it only through onCommentChanged.
    var value by remember { mutableStateOf("") }
    // The caller's modifier is not applied here but to the text field below.
    Column(Modifier.padding(horizontal = 20.dp, vertical = 10.dp)) {
        Text(
            stringResource(R.string.ratingdetails_commentheader), modifier = Modifier.padding(vertical = 6.dp), style = LocalTextStyle.current.buttonDescription
        )

        // Every edit is reported to the parent before local state updates, so the parent always
        // holds the latest full text.
        BasicTextField(value = value, onValueChange = { newText ->
            onCommentChanged(newText)
            value = newText
        }, modifier = modifier
            .background(
                color = LocalColors.current.itemBackground, shape = RoundedCornerShape(dimensionResource(R.dimen.oval_radius_very_small))
            )
            .fillMaxWidth()
            .height(150.dp), textStyle = LocalTextStyle.current.titleSmall, decorationBox = { innerTextField ->
            Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
                // Hint text while no comment has been entered
                if (value.isEmpty()) {
                    // The hint wording follows the rating so it matches the happy or sad header
                    // above.
                    Text(
                        if (positiveRating) stringResource(R.string.ratingdetails_commenthint_happy)
                        else stringResource(R.string.ratingdetails_commenthint_sad), color = LocalColors.current.placeholder
                    )
                }
                // The field is drawn after the hint, so typed text and cursor sit in the same
                // padded box on top of it.
                innerTextField()
            }
        })
    }
}

@PreviewNexus5
@Composable
fun RatingScreenDetailsCommentPreview() {
    // The empty lambda discards comment changes, so only local typing shows in the preview.
    RatingScreenDetailsComment(true, {})
}
