/*
 * How long a device was worn since its counter was last reset, and when that was.
 */
package com.galvemex.mobilesdk.services.monitoring

import java.util.Date

data class WearingTime(val secondsSinceLastReset: Long, val lastResetDate: Date) {
    constructor(secondsSinceLastReset: Int, lastResetDate: Date) : this(secondsSinceLastReset.toLong(), lastResetDate)
}
