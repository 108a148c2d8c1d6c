/*
 * The first step of a rating: the user says whether the hearing devices work well (happy) or not
 * (sad). The chosen button is marked; OK goes on only once a choice is made (it stays disabled
 * before), and skip leaves the rating. The choice itself lives in the caller's state flow, so the
 * screen only draws it and reports the taps.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.patientinsights.Rating
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.ButtonWithOptionalLeadingAndTrailingIcons
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle
import kotlinx.coroutines.flow.StateFlow

/**
 * Its only state is the collected flow. Each tap goes straight to its callback, and the frames and
 * the OK button change only after the caller updates selectedRating.
 */
@Composable
fun RatingScreenSelection(
    selectedRating: StateFlow<Rating?>,
    onHappyButtonClicked: () -> Unit,
    onSadButtonClicked: () -> Unit,
    onOkButtonClicked: () -> Unit,
    onSkipButtonClicked: () -> Unit,
) {
    // null means nothing is chosen yet: both choice buttons stay unframed and OK stays disabled
    // until the caller sets a rating.
    val selected by selectedRating.collectAsStateWithLifecycle()

    // The outer column holds two groups: the header with the two choices, and the OK and skip
    // buttons. The column scrolls vertically so that every part stays reachable on short screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.background)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // stepResId is null, so this first screen passes no step label; the numbered labels
            // start at the environment step.
            RatingScreenHeader(
                stepResId = null,
                titleResId = R.string.ratingselection_title,
                descriptionResId = R.string.ratingselection_description,
            )
            // The happy button maps to Rating.GOOD and the sad one to Rating.BAD. Each is marked
            // by equality with selected, so at most one of them can be framed at a time.
            RatingChoiceButton(R.drawable.feedback_positive, R.string.ratingselection_happy, selected == Rating.GOOD, onHappyButtonClicked)
            // 16 dp between the two choices; the 20 dp spacer further down separates them from the
            // bottom group.
            Spacer(Modifier.height(16.dp))
            RatingChoiceButton(R.drawable.feedback_negative, R.string.ratingselection_sad, selected == Rating.BAD, onSadButtonClicked)
            Spacer(Modifier.height(20.dp))
        }

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // enabled is selected != null. For example, on first show selected is null and OK
            // cannot be pressed; after a sad tap the caller sets BAD, selected is no longer null,
            // and OK becomes enabled.
            RatingScreenFooter(
                iconResource = null,
                textResource = R.string.all_ok,
                onClick = onOkButtonClicked,
                modifier = Modifier.padding(horizontal = 24.dp),
                enabled = selected != null,
            )
            // Skip is always enabled, whatever the selection. Its text uses the brand text style
            // and sits 12 dp above the bottom.
            TextButton(onClick = onSkipButtonClicked, modifier = Modifier.padding(bottom = 12.dp)) {
                Text(stringResource(R.string.ratingselection_skip), style = LocalTextStyle.current.brandPrimaryDark17sp)
            }
        }
    }
}

/** One of the two choices; the chosen one gets a frame in the brand colour. */
@Composable
private fun RatingChoiceButton(@DrawableRes image: Int, @StringRes text: Int, isSelected: Boolean, onClick: () -> Unit) {
    // The frame colour is the only thing that differs between the two states. Transparent keeps
    // the same 2 dp border width, so the buttons do not shift when the selection changes.
    val frame = if (isSelected) LocalColors.current.brandPrimary else Color.Transparent
    // The selected semantics lets accessibility services announce which choice is marked, matching
    // the visual frame; the click goes to the caller's callback unchanged.
    ButtonWithOptionalLeadingAndTrailingIcons(
        leadingIconResId = image,
        text = stringResource(text),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .border(2.dp, frame, RoundedCornerShape(12.dp))
            .semantics { selected = isSelected }
            .clickable(onClick = onClick),
    )
}
