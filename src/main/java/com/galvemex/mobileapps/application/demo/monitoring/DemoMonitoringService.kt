/*
 * Supplies canned monitoring data in demo mode. Device lists and states come from a delegate built
 * on the same DemoModeInfo as the per-device battery and feature-state maps. Those maps are
 * computed once at construction and emitted as single-value flows. RSSI and wearing time come from
 * companion constants. HI usage is read from the demo info on each call. Stop and
 * analytics calls do nothing, and E-monitoring always throws.
 */
package com.galvemex.mobileapps.application.demo.monitoring

import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.demo.DemoDeviceServiceDelegate
import com.galvemex.mobileapps.application.demo.DemoModeInfo
import com.galvemex.mobileapps.application.demo.devicesMappedTo
import com.galvemex.mobileapps.application.demo.toAsyncResultState
import com.galvemex.mobileapps.application.demo.toFeatureState
import com.galvemex.mobileapps.application.devices.DeviceProperties
import com.galvemex.mobileapps.application.monitoring.DeviceKeyRssiEvent
import com.galvemex.mobileapps.application.monitoring.StartedMonitoringService
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.monitoring.WearingTime

import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.UUID

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class DemoMonitoringService(
    private val state: State,
) : StartedMonitoringService,
    DeviceProperties {
    /**
     * The delegate shares demoModeInfo, so the devices it lists match the keys of the per-device
     * maps below.
     */
    private val deviceServiceDelegate = DemoDeviceServiceDelegate(state.demoModeInfo)

    override val deviceStates = deviceServiceDelegate.deviceStates
    override val devices = deviceServiceDelegate.devices

    private val batteryStates =
        flowOf(
            state.demoModeInfo.devicesMappedTo {
                batteryState.toAsyncResultState()
            },
        )

    override fun getBatteryStates() = batteryStates

    private val batteryFeatureStates =
        flowOf(
            state.demoModeInfo.devicesMappedTo {
                batteryFeatureState.toFeatureState()
            },
        )

    override fun getBatteryFeatureStates() = batteryFeatureStates

    private val wearingTimeFeatureStates =
        flowOf(
            state.demoModeInfo.devicesMappedTo {
                wearingTimeFeatureState.toFeatureState()
            },
        )

    override fun getWearingTimeFeatureStates() = wearingTimeFeatureStates

    /**
     * Emits one event with a fresh random UUID. Only the first and last keys of the set get
     * entries, both with the same value. A one-element set yields a single entry because both keys
     * coincide, and an empty set makes first() throw NoSuchElementException.
     */
    override fun getRssiState(
        devices: Set<DeviceKey>,
        readIntervalInMillis: Int,
    ): Flow<DeviceKeyRssiEvent> =
        flowOf(
            DeviceKeyRssiEvent(
                UUID.randomUUID(),
                mapOf(
                    devices.first() to AsyncResult.Success(RSSI_SIGNAL_GOOD),
                    devices.last() to AsyncResult.Success(RSSI_SIGNAL_GOOD),
                ),
            ),
        )

    /**
     * Always reports 151200 seconds (7 days × 6 hours = 42 hours) with a reset date 7 days before
     * now.
     */
    override suspend fun readWearingTime(deviceKey: DeviceKey): WearingTime =
        WearingTime(
            secondsSinceLastReset.toInt(),
            getLastResetDate(),
        )

    override suspend fun triggerAnalyticsLogging() {}

    override suspend fun stop() {}

    /**
     * The return type Nothing means every call throws IllegalStateException through error().
     */
    override suspend fun readEMonitoringData(): Nothing = error("Demo mode does not support reading E-Monitoring data")

    /**
     * Devices whose hiUsage is null are dropped, so the returned map holds only devices that have
     * usage data.
     */
    override suspend fun getHiUsage() =
        state.demoModeInfo
            .devicesMappedTo { hiUsage }
            .mapNotNull { (key, value) ->
                value?.let { key to it }
            }.toMap()

    data class State(
        val demoModeInfo: DemoModeInfo,
    )

    private companion object {
        const val DAYS_SINCE_RESET = 7L
        const val WEARING_HOURS_PER_DAY = 6L
        const val RSSI_SIGNAL_GOOD = -86
        /**
         * Evaluated once when the companion is initialised: 7 × 6 = 42 hours, which is 151200
         * seconds.
         */
        val secondsSinceLastReset = Duration.ofHours(DAYS_SINCE_RESET * WEARING_HOURS_PER_DAY).seconds

        /**
         * A new Date is built on each call, so the reset date moves with the clock while the
         * elapsed seconds stay fixed.
         */
        fun getLastResetDate(): Date = Date.from(Instant.now().minus(DAYS_SINCE_RESET, ChronoUnit.DAYS))
    }
}
