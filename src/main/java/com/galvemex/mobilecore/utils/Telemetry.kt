package com.galvemex.mobilecore.utils

import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.TimeSource

/** Measures how long operations take: start gives an id, end the time since, stopTracking forgets it */
class Telemetry @Inject constructor() {
    private val started = HashMap<Long, TimeSource.Monotonic.ValueTimeMark>()
    private var nextId = 0L

    @Synchronized
    fun start(): Long = nextId++.also { started[it] = TimeSource.Monotonic.markNow() }

    /** Zero for an id that is not tracked */
    @Synchronized
    fun end(trackingId: Long): Duration = started[trackingId]?.elapsedNow() ?: Duration.ZERO

    @Synchronized
    fun stopTracking(trackingId: Long) {
        started.remove(trackingId)
    }
}
