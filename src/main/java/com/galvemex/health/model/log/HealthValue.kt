package com.galvemex.health.model.log

import java.time.Duration

/**
 * A health measurement of type [T]. A device counts its values from boot, so the part of a value
 * not yet covered by logged intervals is the value minus the logged ones; differences never go
 * below zero.
 */
interface HealthValue<T : HealthValue<T>>

data class Distance(val meters: Long) : HealthValue<Distance> {
    operator fun minus(other: Distance) = Distance((meters - other.meters).coerceAtLeast(0))
}

data class Energy(val kilocalories: Long) : HealthValue<Energy> {
    operator fun minus(other: Energy) = Energy((kilocalories - other.kilocalories).coerceAtLeast(0))
}

data class StepCount(val steps: Long) : HealthValue<StepCount> {
    operator fun minus(other: StepCount) = StepCount((steps - other.steps).coerceAtLeast(0))
}

data class WearingTime(val duration: Duration) : HealthValue<WearingTime> {
    operator fun minus(other: WearingTime) = WearingTime(duration.minusAtLeastZero(other.duration))
}

/** Time spent at each activity level. */
data class ActivityLevelTime(val low: Duration, val moderate: Duration, val high: Duration) :
    HealthValue<ActivityLevelTime> {
    operator fun minus(other: ActivityLevelTime) = ActivityLevelTime(
        low.minusAtLeastZero(other.low),
        moderate.minusAtLeastZero(other.moderate),
        high.minusAtLeastZero(other.high),
    )
}

/** Time spent listening to the surroundings. */
data class AmbientTime(val duration: Duration) : HealthValue<AmbientTime> {
    operator fun minus(other: AmbientTime) = AmbientTime(duration.minusAtLeastZero(other.duration))
}

/** Time spent streaming audio. */
data class StreamingTime(val duration: Duration) : HealthValue<StreamingTime> {
    operator fun minus(other: StreamingTime) = StreamingTime(duration.minusAtLeastZero(other.duration))
}

/** Both halves of the wearing time as one reading; a half the device did not report is null. */
data class AmbientAndStreamingTime(
    val ambientTime: AmbientTime?,
    val streamingTime: StreamingTime?,
) : HealthValue<AmbientAndStreamingTime>

private fun Duration.minusAtLeastZero(other: Duration): Duration = (this - other).coerceAtLeast(Duration.ZERO)
