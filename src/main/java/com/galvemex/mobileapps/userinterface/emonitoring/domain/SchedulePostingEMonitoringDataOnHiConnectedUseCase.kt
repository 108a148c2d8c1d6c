/*
 * Posts the e-monitoring data when a hearing instrument connects while the app is in the
 * foreground, at most once a day (the last post's time is in the storage). Nothing is posted in
 * demo mode, without paired devices, during unpairing, or with stay-connected on (the devices then
 * stay connected in the background, where the periodic job posts). A failed post is logged and
 * tried again at the next connection.
 */
package com.galvemex.mobileapps.userinterface.emonitoring.domain

import com.galvemex.hdfinder.usecase.location.AppStateProvider
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.demo.isDemoModeEnabledStateFlow
import com.galvemex.mobileapps.application.monitoring.MonitoringManager
import com.galvemex.mobileapps.application.pairing.PairingManager
import com.galvemex.mobileapps.userinterface.common.utility.runCatchingWithLogging
import com.galvemex.mobileapps.userinterface.emonitoring.data.local.EMonitoringStorage
import com.galvemex.mobileapps.userinterface.settings.connection.StayConnectedState
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingService
import com.galvemex.mobilesdk.services.common.DeviceState
import javax.inject.Inject
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SchedulePostingEMonitoringDataOnHiConnectedUseCase @Inject constructor(
    private val eMonitoringStorage: EMonitoringStorage,
    private val monitoringManager: MonitoringManager,
    private val postEMonitoringDataUseCase: PostEMonitoringDataUseCase,
    private val appStateProvider: AppStateProvider,
    private val stayConnectedState: StayConnectedState,
    private val demoService: DemoService,
    private val pairingService: PairingService,
    private val pairingManager: PairingManager,
) {
    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            val isDemoModeEnabled = demoService.isDemoModeEnabledStateFlow(this)
            var connected = false
            monitoringManager.deviceStates.collect { states ->
                val wasConnected = connected
                connected = states.values.any { it == DeviceState.RUNNING }
                if (connected && !wasConnected && !isDemoModeEnabled.value && isPostingDue()) {
                    runCatchingWithLogging { postEMonitoringDataUseCase() }
                }
            }
        }
    }

    private suspend fun isPostingDue(): Boolean =
        stayConnectedState.isStayConnectedEnabled().value != true &&
            !pairingService.isUnpairing.value &&
            pairingManager.getPairedDevices().isNotEmpty() &&
            appStateProvider.isAppInForegroundFlow.first() &&
            eMonitoringStorage.lastPostTimestamp.let { it == null || System.currentTimeMillis() - it >= POSTING_INTERVAL.inWholeMilliseconds }

    private companion object {
        val POSTING_INTERVAL = 1.days
    }
}
