/*
 * WearingTimeService over the monitoring service: each time the wearing time feature states change,
 * the wearing time of every device whose feature is available is read. A side's wearing time is
 * the hours worn since its counter was reset, per day since then (at least one day); a side
 * without a device, without the feature or whose read failed gets null.
 */
package com.galvemex.mobileapps.application.impl

import com.galvemex.mobileapps.application.WearingTime
import com.galvemex.mobileapps.application.WearingTimeService
import com.galvemex.mobileapps.application.WearingTimeServiceObserver
import com.galvemex.mobileapps.application.monitoring.MonitoringManager
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.FeatureState
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.galvemex.mobilesdk.services.monitoring.WearingTime as DeviceWearingTime

class WearingTimeServiceImpl(private val monitoringManager: MonitoringManager) : WearingTimeService() {
    private val scope = serviceScope("WearingTimeService")

    private val observers = ObserverHub<WearingTimeServiceObserver, Pair<WearingTime?, WearingTime?>>(
        scope,
        monitoringManager.getWearingTimeFeatureStates().map { featureStates ->
            suspend fun wearingTimeOf(side: Side) = featureStates.entries
                .firstOrNull { it.key.side == side && it.value == FeatureState.Available }
                ?.let { (device, _) -> runCatching { monitoringManager.whileStarted { readWearingTime(device) } }.getOrNull() }
                ?.let(::averageOf)
            wearingTimeOf(Side.LEFT) to wearingTimeOf(Side.RIGHT)
        },
    ) { observer, (left, right) -> observer.onStateChanged(left, right) }

    private fun averageOf(wearingTime: DeviceWearingTime): WearingTime {
        val days = maxOf(1.0, (System.currentTimeMillis() - wearingTime.lastResetDate.time) / MILLIS_PER_DAY)
        return WearingTime(wearingTime.secondsSinceLastReset / SECONDS_PER_HOUR / days)
    }

    override fun registerObserverAsync(observer: WearingTimeServiceObserver) {
        scope.launch { observers.register(observer) }
    }

    override fun unregisterObserverAsync(observer: WearingTimeServiceObserver) {
        scope.launch { observers.unregister(observer) }
    }

    private companion object {
        const val SECONDS_PER_HOUR = 3_600.0
        const val MILLIS_PER_DAY = 86_400_000.0
    }
}
