/*
 * Turns per-device wearing-time counters into one localized string for the average daily wearing
 * time. Each counter is normalised to a single day, and the per-device values are averaged. The
 * result is formatted as hours and minutes, or as an empty-state text when it is zero.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.utils

import android.content.Context
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobilesdk.services.monitoring.WearingTime
import java.time.Duration
import java.time.Instant

internal fun List<Pair<DeviceKey, WearingTime>>.toWearingTimeString(context: Context) =
    calculateAverageDailyWearingTime(this).formatWearingTime(context)

private fun calculateAverageDailyWearingTime(list: List<Pair<DeviceKey, WearingTime>>): Duration {
    if (list.isEmpty()) {
        return Duration.ZERO
    }

    val now = Instant.now()
    val durationADay = Duration.ofDays(1)
    val durationWearingTimePerDeviceInADay = list.map { (_, usageTime) ->
        val durationSinceLastReset = Duration.between(usageTime.lastResetDate.toInstant(), now)
        if (durationSinceLastReset.seconds <= 0) {
            // if the last reset is right now or in the future, we just say no wearing time
            0.0
        } else {
            // Wearing time is capped at the elapsed time, so 8 h reported 6 h after a reset counts
            // as 6 h.
            val wearingTime = Duration.ofSeconds(usageTime.secondsSinceLastReset)
                .coerceAtMost(durationSinceLastReset)

            // scale the wearing time down to the share of a single day
            if (durationSinceLastReset.seconds > durationADay.seconds) {
                // For example, 20 h worn over 2 days gives 72000 / 172800 of 86400 s, which is
                // 36000 s or 10 h. Periods under a day keep their raw seconds.
                val timePortion =
                    wearingTime.seconds.toDouble() / durationSinceLastReset.seconds.toDouble()
                durationADay.seconds.toDouble() * timePortion
            } else {
                wearingTime.seconds.toDouble()
            }
        }
    }

    // The mean is truncated to whole seconds.
    return Duration.ofSeconds(durationWearingTimePerDeviceInADay.average().toLong())
}

private fun Duration.formatWearingTime(context: Context): String {
    if (isZero) {
        return context.getString(R.string.wearing_time_empty)
    }
    val hours = toHours()
    // Minutes are what remains after whole hours, so 3725 s gives 1 hour and 2 minutes, and
    // leftover seconds are dropped.
    val minutes = minus(Duration.ofHours(hours)).toMinutes()
    return context.resources.run {
        "${getQuantityString(R.plurals.formatted_wearing_time_hours, hours.toInt(), hours.toInt())}" +
                " ${
                    getQuantityString(
                        R.plurals.formatted_wearing_time_minutes,
                        minutes.toInt(),
                        minutes.toInt()
                    )
                }"
    }
}
