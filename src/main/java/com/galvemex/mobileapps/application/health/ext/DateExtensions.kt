/*
 * Midnight (local time) of a date's day.
 */
package com.galvemex.mobileapps.application.health.ext

import java.util.Calendar
import java.util.Date

/**
 * Uses the default time zone from Calendar.getInstance(). Each read builds a new Calendar, so the
 * receiver Date stays unchanged.
 */
val Date.startOfDay: Date
    get() = Calendar.getInstance().apply {
        // Inside apply, this is the Calendar, so the Date has to be named with this@startOfDay.
        time = this@startOfDay
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time
