/*
 * Backs a developer screen that lists pending data-lake log files and stored metadata entries,
 * runs health or monitoring data collection, clears either store, and uploads the pending
 * payloads. Both lists are Compose snapshot lists that are cleared and refilled from the
 * DatalakeLogHandler on every reload. isLoading is switched around each operation. Upload counts
 * are exposed through a StateFlow. The init block loads both lists once, when the instance is
 * built.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.datalogging

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.DatalakeLogHandler
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.health.service.health.HealthManagerWrapper
import com.galvemex.mobileapps.userinterface.analytics.MonitoringAnalyticsRepository
import com.galvemex.mobileapps.userinterface.analytics.UploadLogsRepository
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DataLoggingViewModel @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val healthManagerWrapper: HealthManagerWrapper,
    private val monitoringAnalyticsRepository: MonitoringAnalyticsRepository,
    private val datalakeLogHandler: DatalakeLogHandler,
    private val uploadLogsRepository: UploadLogsRepository,
    private val analyticsLogger: AnalyticsLogger
) : PermissionViewModelBase(), BluetoothConnectRequestProvider {
    val logEntriesToDisplay = mutableStateListOf<LogEntry>()
    /**
     * Starts true, so the screen shows loading until the first reload in init finishes.
     */
    var isLoading by mutableStateOf(true)
    val metaDataEntriesToDisplay = mutableStateListOf<MetaData>()
    /**
     * Holds the default PayloadsSendState until the first upload completes.
     */
    private val _sendPayloadsState = MutableStateFlow(PayloadsSendState())
    val sendPayloadsState: StateFlow<PayloadsSendState> = _sendPayloadsState.asStateFlow()

    init {
        reloadEntries()
    }

    fun loading(value: Boolean) {
        isLoading = value
    }

    /**
     * Log entries are reloaded before metadata, and each reload ends by setting isLoading to
     * false.
     */
    fun reloadEntries() {
        reloadLogEntries()
        reloadMetaDataEntries()
    }

    private fun reloadLogEntries() {
        loading(true)
        logEntriesToDisplay.clear()
        val pendingList = datalakeLogHandler.getPendingList()
        // getItem returns a Result; an entry whose read fails is skipped
        val list = pendingList.mapNotNull { fileName -> datalakeLogHandler.getItem(fileName).getOrNull()?.let { LogEntry(fileName, it) } }
        // Entries are sorted by file name, so the shown order does not depend on the order
        // getPendingList returns.
        logEntriesToDisplay.addAll(list.sortedBy { it.name })
        loading(false)
    }

    private fun reloadMetaDataEntries() {
        loading(true)
        metaDataEntriesToDisplay.clear()
        val allMetaData = datalakeLogHandler.getAllMetaData()
        // As with log entries, a metadata entry whose read fails is skipped.
        val list = allMetaData.mapNotNull { name -> datalakeLogHandler.getMetaDataItem(name).getOrNull()?.let { MetaData(name, it) } }
        // Metadata is shown oldest-first by timestamp rather than by name.
        metaDataEntriesToDisplay.addAll(list.sortedBy { it.timestamp })
        loading(false)
    }

    /**
     * Logs a start event, then either a success or a fail event. In both cases a metadata line
     * recording the outcome is saved.
     */
    fun triggerHealthDataCollection() {
        viewModelScope.launch {
            loading(true)
            analyticsLogger.logEvent(Event.healthDataLoggingStart, null)
            try {
                healthManagerWrapper.logDataToAnalyticsLogger()
                datalakeLogHandler.saveLogDataMetaData("Health Data Reading succeeded")
                reloadEntries()
                analyticsLogger.logEvent(Event.healthDataLoggingSuccess, null)
            } catch (e: Exception) {
                // The failure path skips reloadEntries, so this new metadata line appears only
                // after the next reload.
                datalakeLogHandler.saveLogDataMetaData("Health Data Reading failed: $e")
                analyticsLogger.logEvent(Event.healthDataLoggingFail, null)
            }
            // Runs after either branch, so isLoading is cleared even when collection fails.
            loading(false)
        }
    }

    /**
     * Follows the same sequence as triggerHealthDataCollection: metadata is saved on success or
     * failure, and the lists are reloaded only on success.
     */
    fun triggerMonitoringDataCollection() {
        viewModelScope.launch {
            loading(true)
            analyticsLogger.logEvent(Event.monitoringDataLoggingStart, null)
            try {
                monitoringAnalyticsRepository.generateMonitoringData()
                datalakeLogHandler.saveLogDataMetaData("Monitoring Data Reading succeeded")
                reloadEntries()
                analyticsLogger.logEvent(Event.monitoringDataLoggingSuccess, null)
            } catch (e: Exception) {
                datalakeLogHandler.saveLogDataMetaData("Monitoring Data Reading failed: $e")
                analyticsLogger.logEvent(Event.monitoringDataLoggingFail, null)
            }
            loading(false)
        }
    }

    fun clearLogs() {
        loading(true)
        // The list is reloaded only when deletion reports success. Otherwise isLoading is cleared.
        if (datalakeLogHandler.deleteAllLogs()) {
            reloadLogEntries()
        } else {
            loading(false)
        }
    }

    fun clearMetaData() {
        loading(true)
        if (datalakeLogHandler.deleteMetaData()) {
            reloadMetaDataEntries()
        } else {
            loading(false)
        }
    }

    fun sendPayloads() {
        // The upload runs on the injected ioDispatcher. Count keys missing from outputData default to 0.
        viewModelScope.launch {
            val payloadsSendRequest = withContext(ioDispatcher) { uploadLogsRepository.uploadPayloads() }
            _sendPayloadsState.value = PayloadsSendState(
                total = payloadsSendRequest.outputData.getInt("total", 0),
                successCount = payloadsSendRequest.outputData.getInt("successCount", 0),
                failedCount = payloadsSendRequest.outputData.getInt("failedCount", 0)
            )
            // Reloads both lists so they match the handler's contents after the upload.
            reloadEntries()
        }
    }

    /**
     * This screen registers no observers, so both hooks do nothing.
     */
    override fun registerObservers() {}

    override fun unregisterObservers() {}
}
