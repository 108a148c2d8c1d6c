/*
 * BatteryStateService over the monitoring service's battery levels: a side's level, when its
 * device read one, is both its battery state and its state of charge; a side without a device or
 * whose read failed gets null.
 */
package com.galvemex.mobileapps.application.impl

import com.galvemex.mobileapps.application.BatteryState
import com.galvemex.mobileapps.application.BatteryStateOfCharge
import com.galvemex.mobileapps.application.BatteryStateService
import com.galvemex.mobileapps.application.BatteryStateServiceObserver
import com.galvemex.mobileapps.application.Percent
import com.galvemex.mobileapps.application.monitoring.MonitoringManager
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.AsyncResult
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class BatteryStateServiceImpl(monitoringManager: MonitoringManager) : BatteryStateService() {
    private val scope = serviceScope("BatteryStateService")

    private val observers = ObserverHub<BatteryStateServiceObserver, Pair<Percent?, Percent?>>(
        scope,
        monitoringManager.getBatteryStates().map { levels ->
            fun levelOf(side: Side) = levels.entries.firstOrNull { it.key.side == side }
                ?.let { (it.value as? AsyncResult.Success)?.result }?.let { Percent(it) }
            levelOf(Side.LEFT) to levelOf(Side.RIGHT)
        },
    ) { observer, (left, right) ->
        observer.onStateChanged(left?.let { BatteryState(it) }, right?.let { BatteryState(it) },
            left?.let { BatteryStateOfCharge(it) }, right?.let { BatteryStateOfCharge(it) })
    }

    override fun registerObserverAsync(observer: BatteryStateServiceObserver) {
        scope.launch { observers.register(observer) }
    }

    override fun unregisterObserverAsync(observer: BatteryStateServiceObserver) {
        scope.launch { observers.unregister(observer) }
    }
}
