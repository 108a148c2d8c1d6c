/*
 * Time stamps for captured data.
 */
package com.galvemex.logandevicesupport.utilities

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The current local date and time in ISO 8601 with its zone offset, e.g. 2024-05-01T10:15:30.000+02:00. */
fun getCurrentDateTimeWithZone(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).format(Date())
