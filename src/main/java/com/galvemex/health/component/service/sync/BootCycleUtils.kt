package com.galvemex.health.component.service.sync

import com.galvemex.health.device.model.ExtBootCycleState
import com.galvemex.health.model.bootcycle.BootCycle
import java.time.Instant

/**
 * Builds the current boot cycle from the state a device reports. A boot cycle starts at the
 * device's boot timestamp when one is known; otherwise at the time since boot counted back from now.
 */
object BootCycleUtils {
    /** Keeps the stored cycle's id and start, and takes the device's fresh time since boot and charging state. */
    fun updateCurrentBootCycle(
        currentBootCycle: BootCycle,
        deviceBootCycleState: ExtBootCycleState,
        bootTimestamp: Instant?,
    ): BootCycle = currentBootCycle.copy(
        startTime = bootTimestamp ?: currentBootCycle.startTime,
        timeSinceBoot = deviceBootCycleState.timeSinceBoot,
        chargingState = deviceBootCycleState.chargingState,
    )

    fun createCurrentBootCycle(
        deviceBootCycleState: ExtBootCycleState,
        bootTimestamp: Instant?,
        now: Instant,
    ): BootCycle = BootCycle(
        id = deviceBootCycleState.bootCycleId,
        startTime = bootTimestamp ?: (now - deviceBootCycleState.timeSinceBoot),
        timeSinceBoot = deviceBootCycleState.timeSinceBoot,
        chargingState = deviceBootCycleState.chargingState,
    )
}
