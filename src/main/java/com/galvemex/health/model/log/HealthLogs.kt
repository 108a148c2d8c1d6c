package com.galvemex.health.model.log

/**
 * The logged intervals read from a device in one synchronisation.
 */
data class HealthLogs(val items: List<HealthLogItem>)
