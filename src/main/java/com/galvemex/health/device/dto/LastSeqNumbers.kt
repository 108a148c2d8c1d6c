package com.galvemex.health.device.dto

/**
 * The sequence numbers of the last health-log and diagnostics-log records read from a device.
 */
data class LastSeqNumbers(
    val healthLogsLastSeqNumber: Int,
    val diagnosticsLogsLastSeqNumber: Int,
)
