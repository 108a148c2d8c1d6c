/*
 * Fixtures for running WorkManager workers and monitoring code directly in tests: worker
 * parameters whose executors run work on the calling thread, a sample DeviceKey, and
 * FakeMonitoring. FakeMonitoring and its actions delegate every member they do not override to
 * SignedInCloud.unused() proxies, so code touching anything beyond the device states, the
 * e-monitoring read or analytics logging fails with that method's name.
 */
package com.galvemex.mobileapps.userinterface

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.ProductId
import com.galvemex.mobileapps.application.monitoring.MonitoringActions
import com.galvemex.mobileapps.application.monitoring.MonitoringManager
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.PrivateLabel
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf

/** Parameters for a worker run directly by a test, on the calling thread. */
fun testWorkerParameters(): WorkerParameters {
    // Runs each task inline, so work handed to this executor finishes before the call that
    // submitted it returns.
    val direct = Executor { it.run() }
    return WorkerParameters(
        UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
        Dispatchers.Unconfined, WorkManagerTaskExecutor(direct), object : WorkerFactory() {
            // Creates no workers: tests construct the worker they run themselves.
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
        },
        { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() }
    )
}

/**
 * Fixed test values; only the side varies, LEFT by default.
 */
fun testDeviceKey(side: Side = Side.LEFT) = DeviceKey("123", side, ProductId("1.0", "TEST"), "Left", PrivateLabel.NO, "Left")

/** A monitoring service with fixed device states; its reads give the e-monitoring text, its analytics logging may fail. */
class FakeMonitoring(
    states: Map<DeviceKey, DeviceState>,
    private val eMonitoringData: String = "{}",
    private val analyticsFailure: Exception? = null,
) : MonitoringManager by SignedInCloud.unused() {
    // Emits the given states once, then completes.
    override val deviceStates = flowOf(states)

    // Runs the block on the calling coroutine against actions built for this call, with no start
    // or stop step around it.
    override suspend fun <T> whileStarted(performActions: suspend MonitoringActions.() -> T): T =
        object : MonitoringActions by SignedInCloud.unused<MonitoringActions>() {
            override suspend fun readEMonitoringData() = eMonitoringData
            override suspend fun triggerAnalyticsLogging() {
                analyticsFailure?.let { throw it }
            }
        }.performActions()
}
