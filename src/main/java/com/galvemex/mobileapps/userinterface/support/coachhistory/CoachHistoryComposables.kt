/*
 * The coach history list: one row a message (title, the start of its body, a mark while unread),
 * tapping one opens it; a progress indicator while loading, an empty line when there is none, and
 * a reload button when the history could not be read.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects the three flows and picks one of four states in a fixed order, so that when several
 * hold at once the earlier branch decides what is shown.
 */
@Composable
fun CoachHistory(
    messages: StateFlow<List<CoachMessageListItem>>,
    isLoading: StateFlow<Boolean>,
    onMessageClick: (CoachMessageListItem) -> Unit,
    notificationsLoadFailed: StateFlow<Boolean>,
    onReloadCoachHistoryClicked: () -> Unit,
) {
    // All three flows are collected with the lifecycle, so they are read only while the screen is
    // at least started.
    val items by messages.collectAsStateWithLifecycle()
    val loading by isLoading.collectAsStateWithLifecycle()
    val loadFailed by notificationsLoadFailed.collectAsStateWithLifecycle()

    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        when {
            // The spinner shows only while loading with nothing to show, so a reload over an
            // existing list keeps the list visible; loading with 3 items shows the rows.
            loading && items.isEmpty() -> CircularProgressIndicator(color = localColors.current.brandPrimary)
            // Failure comes before the empty text and the list, so items still held from an
            // earlier load are hidden behind the error and reload button.
            loadFailed -> {
                Text(stringResource(R.string.coach_history_load_failed), style = localTextStyle.current.body2Regular)
                Button(onClick = onReloadCoachHistoryClicked) { Text(stringResource(R.string.coach_history_reload)) }
            }
            // Reached only without a failure, and with no items the loading case is already taken,
            // so this text means a finished load found nothing or no load has started.
            items.isEmpty() -> Text(stringResource(R.string.coach_history_empty), style = localTextStyle.current.body2Regular)
            else -> LazyColumn {
                // Rows are keyed by message id, so Compose keeps each row with its message when
                // the list changes; the keys must be unique within the list.
                items(items, key = { it.coachMessage.id }) { item ->
                    CoachHistoryRow(item, onMessageClick)
                    // A divider follows every row, the last one included.
                    HorizontalDivider()
                }
            }
        }
    }
}

/**
 * The whole row takes the tap, and its test tag is built from the message id.
 */
@Composable
private fun CoachHistoryRow(item: CoachMessageListItem, onMessageClick: (CoachMessageListItem) -> Unit) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .clickable { onMessageClick(item) }
        .padding(vertical = 12.dp)
        .testTag("coach_message_${item.coachMessage.id}"),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
) {
    // Weight 1 gives the text column the width left after the unread mark, which keeps the mark at
    // the row's end.
    Column(modifier = Modifier.weight(1f)) {
        Text(item.coachMessage.title, style = localTextStyle.current.programTitle)
        // The body is cut to two lines with an ellipsis, so long messages keep the rows short.
        Text(
            item.coachMessage.body,
            style = localTextStyle.current.descriptionSmall,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
    // Only Unread messages show the mark; Read ones show nothing there.
    if (item.coachMessage.status == CoachHistoryStatus.Unread) {
        Text(stringResource(R.string.coach_history_unread), style = localTextStyle.current.brandPrimaryDark13sp)
    }
}
