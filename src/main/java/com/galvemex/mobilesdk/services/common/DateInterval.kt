/*
 * A date span whose end may equal its start but never precede it.
 */
package com.galvemex.mobilesdk.services.common

import java.util.Date

data class DateInterval(val startDate: Date, val endDate: Date) {
    init {
        require(!endDate.before(startDate)) { "endDate $endDate is before startDate $startDate" }
    }
}
