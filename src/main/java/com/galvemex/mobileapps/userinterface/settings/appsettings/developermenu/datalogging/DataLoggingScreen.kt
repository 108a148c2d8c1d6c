/*
 * The data logging developer screen in Compose: buttons that collect health or monitoring data,
 * clear the pending logs or the metadata and upload the pending payloads, the counts of the last
 * upload, a progress bar while an operation runs, and the two lists (pending log files with their
 * content, stored metadata lines). Everything shown is read from the view model's snapshot state
 * and flow, so the screen follows each reload.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.datalogging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R

@Composable
fun DataLoggingScreen(viewModel: DataLoggingViewModel) {
    val sendState by viewModel.sendPayloadsState.collectAsState()

    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        item {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                ActionButton(stringResource(R.string.developermenu_datalogging_health), viewModel::triggerHealthDataCollection)
                ActionButton(stringResource(R.string.developermenu_datalogging_monitoring), viewModel::triggerMonitoringDataCollection)
                ActionButton(stringResource(R.string.developermenu_datalogging_clear_logs), viewModel::clearLogs)
                ActionButton(stringResource(R.string.developermenu_datalogging_clear_metadata), viewModel::clearMetaData)
                ActionButton(stringResource(R.string.developermenu_datalogging_send), viewModel::sendPayloads)
                Text(
                    stringResource(
                        R.string.developermenu_datalogging_sent,
                        sendState.successCount, sendState.total, sendState.failedCount
                    )
                )
                if (viewModel.isLoading) {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                }
                Text(stringResource(R.string.developermenu_datalogging_pending), style = MaterialTheme.typography.titleMedium)
            }
        }
        items(viewModel.logEntriesToDisplay.toList()) { entry ->
            Text(entry.name, style = MaterialTheme.typography.labelLarge)
            Text(entry.content, style = MaterialTheme.typography.bodySmall)
            HorizontalDivider()
        }
        item {
            Text(stringResource(R.string.developermenu_datalogging_metadata), style = MaterialTheme.typography.titleMedium)
        }
        items(viewModel.metaDataEntriesToDisplay.toList()) { metaData ->
            Text(metaData.content, style = MaterialTheme.typography.bodySmall)
            HorizontalDivider()
        }
    }
}

@Composable
private fun ActionButton(text: String, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(text)
    }
}
