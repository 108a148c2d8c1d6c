/*
 * The coach message screen: title, body, the action button (labelled by the view model, shown only
 * when the message has an action), the feedback buttons (the chosen one marked) and delete.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

/**
 * The screen keeps only the chosen feedback as its own state; everything else comes from the
 * message and the callbacks.
 */
@Composable
fun CoachMessageScreen(
    coachMessage: CoachMessageItem,
    @StringRes actionStringId: Int,
    onAction: () -> Unit,
    onFeedback: (CoachFeedback) -> Unit,
    onDelete: () -> Unit,
) {
    // rememberSaveable keeps the chosen answer across recreation such as rotation; it starts as
    // null and is not read from the message, so no button is marked until the user picks one.
    var feedback by rememberSaveable { mutableStateOf<CoachFeedback?>(null) }

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(coachMessage.title, style = localTextStyle.current.title)
        Text(coachMessage.body, style = localTextStyle.current.body2Regular)
        // The action button shows only when actionValue has non-whitespace text; null, empty or
        // blank hides it.
        if (!coachMessage.actionValue.isNullOrBlank()) {
            Button(onClick = onAction, modifier = Modifier.fillMaxWidth().testTag("coach_message_action")) {
                Text(stringResource(actionStringId))
            }
        }
        Text(stringResource(R.string.coach_message_feedback_question), style = localTextStyle.current.titleSmall)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The local state is set before reporting, so the mark moves at once whatever
            // onFeedback does; tapping the marked answer again reports it again.
            FeedbackButton(R.string.coach_message_feedback_positive, feedback == CoachFeedback.Positive) {
                feedback = CoachFeedback.Positive
                onFeedback(CoachFeedback.Positive)
            }
            FeedbackButton(R.string.coach_message_feedback_negative, feedback == CoachFeedback.Negative) {
                feedback = CoachFeedback.Negative
                onFeedback(CoachFeedback.Negative)
            }
        }
        // Delete calls onDelete directly, with no confirmation step on this screen.
        TextButton(onClick = onDelete, modifier = Modifier.testTag("coach_message_delete")) {
            Text(stringResource(R.string.coach_message_delete))
        }
    }
}

/**
 * Selected answers get a filled button, others an outlined one; both run the same click handler.
 */
@Composable
private fun FeedbackButton(@StringRes label: Int, selected: Boolean, onClick: () -> Unit) =
    if (selected) {
        Button(onClick = onClick) { Text(stringResource(label)) }
    } else {
        OutlinedButton(onClick = onClick) { Text(stringResource(label)) }
    }
