/*
 * Keeps the daily background posting of the e-monitoring data (EMonitoringPostingWorker, unique
 * work that keeps its schedule when planned again) planned while devices are paired and demo mode
 * is off, and cancels it otherwise, following both for as long as the given scope lives.
 */
package com.galvemex.mobileapps.userinterface.emonitoring.domain

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.demo.isDemoModeEnabledStateFlow
import com.galvemex.mobileapps.application.pairing.PairingManager
import com.galvemex.mobileapps.userinterface.background.utils.createNetworkConstraints
import com.galvemex.mobileapps.userinterface.emonitoring.platform.EMonitoringPostingWorker
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class SchedulePeriodicEMonitoringPostingInBackgroundUseCase @Inject constructor(
    private val context: Context,
    private val demoService: DemoService,
    private val pairingManager: PairingManager,
) {
    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            combine(demoService.isDemoModeEnabledStateFlow(this), pairingManager.pairedDevices) { demo, paired -> !demo && paired.isNotEmpty() }
                .distinctUntilChanged()
                .collect { planned ->
                    val workManager = WorkManager.getInstance(context)
                    if (planned) {
                        val request = PeriodicWorkRequestBuilder<EMonitoringPostingWorker>(1, TimeUnit.DAYS)
                            .setConstraints(createNetworkConstraints()).addTag(WORK_NAME).build()
                        workManager.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
                    } else {
                        workManager.cancelUniqueWork(WORK_NAME)
                    }
                }
        }
    }

    companion object {
        const val WORK_NAME = "emonitoring_posting"
    }
}
