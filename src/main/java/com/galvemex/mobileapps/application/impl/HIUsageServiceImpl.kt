/*
 * HIUsageService over the monitoring service's usage by sound category. A device's conversation in
 * noise is the share of its conversation programs made for noise (a noise or loud program type),
 * its conversation in quiet the share of its other conversation programs, counting only programs
 * the device supports; without a conversation category both are NaN. The receiver is told once per
 * request: null for a side without usage, both null when the read fails (devices that do not log
 * usage refuse it).
 */
package com.galvemex.mobileapps.application.impl

import android.util.Log
import com.galvemex.mobileapps.application.HIUsage
import com.galvemex.mobileapps.application.HIUsageReceiver
import com.galvemex.mobileapps.application.HIUsageService
import com.galvemex.mobileapps.application.monitoring.MonitoringManager
import com.galvemex.mobileapps.application.monitoring.data.HiUsage
import com.galvemex.mobilesdk.common.Side
import kotlinx.coroutines.launch

class HIUsageServiceImpl(private val monitoringManager: MonitoringManager) : HIUsageService() {
    private val scope = serviceScope("HIUsageService")

    override fun getAsync(receiver: HIUsageReceiver) {
        scope.launch {
            val usage = runCatching { monitoringManager.whileStarted { getHiUsage() } }
                .onFailure { Log.w(TAG, "Usage not read", it) }
                .getOrDefault(emptyMap())
            fun usageOf(side: Side) = usage.entries.firstOrNull { it.key.side == side }?.value?.let(::toHIUsage)
            receiver.receive(usageOf(Side.LEFT), usageOf(Side.RIGHT))
        }
    }

    private fun toHIUsage(usage: HiUsage): HIUsage {
        val programs = usage.soundCategory.conversation?.programs?.filter { it.isSupported }
            ?: return HIUsage(Double.NaN, Double.NaN)
        val (noise, quiet) = programs.partition { program -> NOISE_WORDS.any { it in program.programType.name } }
        return HIUsage(quiet.sumOf { it.percentage }, noise.sumOf { it.percentage })
    }

    private companion object {
        const val TAG = "HIUsageService"
        val NOISE_WORDS = listOf("NOISE", "LOUD")
    }
}
